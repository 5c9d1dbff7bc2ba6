/*
 * Binds the tutor training log transactions layout to the same five child fields, with the same
 * types and ids, as ActivityTutorTrainingLogBinding, but inflates
 * R.layout.activity_tutor_training_log_transactions. That layout must therefore have a
 * CoordinatorLayout root containing back_button, chatRecyclerView, editTextSearch,
 * search_container and toolbar, or bind throws. Both inflate overloads end in bind, the only
 * caller of the private constructor, so a returned binding has every field set.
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

public final class ActivityTutorTrainingLogTransactionsBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; it is also stored in main.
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

  private ActivityTutorTrainingLogTransactionsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityTutorTrainingLogTransactionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorTrainingLogTransactionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the step below so that
    // bind receives the layout root rather than the parent, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_tutor_training_log_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorTrainingLogTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this block with id still set to that view's id,
    // so one error path reports whichever view was missing first.
    missingId: {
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

      // main is rootView cast, not looked up; a root of another type throws ClassCastException
      // here, not the missing-view exception.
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

      return new ActivityTutorTrainingLogTransactionsBinding((CoordinatorLayout) rootView,
          backButton, chatRecyclerView, editTextSearch, main, searchContainer, toolbar);
    }
    // For example, a missing editTextSearch leaves id at R.id.editTextSearch, and the message ends
    // with a name of the form package:id/editTextSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
