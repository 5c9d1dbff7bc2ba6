/*
 * Binds the activity_participant_training_transactions layout, a ConstraintLayout root. It holds
 * an image button, two linear layouts, an edit text, a RecyclerView and a CardView. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves the six child ids in a
 * fixed order and treats the root as main. It returns a holder of final references, or throws a
 * NullPointerException naming the first id it could not resolve.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityParticipantTrainingTransactionsBinding implements ViewBinding {
  /**
   * Same instance as main; exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout bottomInputLayout;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView painterslist;

  /**
   * Bound as a CardView, so the layout must use that type at search_container for callers to use
   * it as one.
   */
  @NonNull
  public final CardView searchContainer;

  private ActivityParticipantTrainingTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout bottomInputLayout,
      @NonNull EditText editTextSearch, @NonNull LinearLayout headerLayout,
      @NonNull ConstraintLayout main, @NonNull RecyclerView painterslist,
      @NonNull CardView searchContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomInputLayout = bottomInputLayout;
    this.editTextSearch = editTextSearch;
    this.headerLayout = headerLayout;
    this.main = main;
    this.painterslist = painterslist;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParticipantTrainingTransactionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParticipantTrainingTransactionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching under the flag's control. A true flag with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_participant_training_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParticipantTrainingTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break leaves id on the first view not found. If
    // header_layout is absent, the lookups for painterslist and search_container never run, and
    // only header_layout is reported.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_input_layout;
      LinearLayout bottomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputLayout == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Cast of the root itself; a root of another type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.painterslist;
      RecyclerView painterslist = ViewBindings.findChildViewById(rootView, id);
      if (painterslist == null) {
        break missingId;
      }

      id = R.id.search_container;
      CardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as main.
      return new ActivityParticipantTrainingTransactionsBinding((ConstraintLayout) rootView,
          backButton, bottomInputLayout, editTextSearch, headerLayout, main, painterslist,
          searchContainer);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
