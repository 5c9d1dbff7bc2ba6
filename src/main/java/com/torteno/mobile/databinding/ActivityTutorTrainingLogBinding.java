/*
 * Binds the tutor training log layout, whose root is a CoordinatorLayout, to typed fields for a
 * back button, a RecyclerView, a search EditText, a CardView and a Toolbar. Both inflate overloads
 * inflate R.layout.activity_tutor_training_log and pass the root to bind. bind looks up five
 * children in order and throws on the first one missing, so every field of a returned binding is
 * set.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityTutorTrainingLogBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; main holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final CardView searchContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTutorTrainingLogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView chatRecyclerView,
      @NonNull EditText editTextSearch, @NonNull CoordinatorLayout main,
      @NonNull CardView searchContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chatRecyclerView = chatRecyclerView;
    this.editTextSearch = editTextSearch;
    this.main = main;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorTrainingLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorTrainingLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off the inflater returns the layout root itself for bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tutor_training_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorTrainingLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out with id still on the missing view's id, which the error path
    // below turns into the message.
    missingId: {
      // Field names are the ids in camel case, so back_button becomes backButton and
      // search_container becomes searchContainer.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chatRecyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      // No lookup and no change to id: a root that is not a CoordinatorLayout throws
      // ClassCastException here instead of the missing-view exception.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.search_container;
      CardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTutorTrainingLogBinding((CoordinatorLayout) rootView, backButton,
          chatRecyclerView, editTextSearch, main, searchContainer, toolbar);
    }
    // For example, a missing toolbar leaves id at R.id.toolbar, and the message ends with a name
    // of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
