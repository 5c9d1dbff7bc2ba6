/*
 * Binds a coordinator-layout screen with a toolbar, a back button, a search field inside a card,
 * and a recycler view to typed fields. inflate builds the tree from its layout resource and passes
 * the root to bind. bind finds the five child views in field order, takes the root as main, and
 * only then builds the binding. The first missing id ends the search with a NullPointerException
 * naming it.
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

public final class ActivityTrainingLogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final EditText editTextSearch;

  /**
   * Same object as the private root, because bind casts the root view rather than looking it up.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final CardView searchContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every binding comes from bind with all views present.
   */
  private ActivityTrainingLogBinding(@NonNull CoordinatorLayout rootView,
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

  /**
   * No parent and no attachment, so the caller places getRoot.
   */
  @NonNull
  public static ActivityTrainingLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A parent, when given, only lends layout parameters, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_training_log, parent, false);
    // Asking to attach with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // For example, if search_container is missing, back_button, chatRecyclerView and
    // editTextSearch are found and the root is cast. id then holds R.id.search_container at the
    // break, and toolbar is never searched.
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

      // A root that is not a CoordinatorLayout throws ClassCastException here, only after the
      // three lookups above succeed.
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

      return new ActivityTrainingLogBinding((CoordinatorLayout) rootView, backButton,
          chatRecyclerView, editTextSearch, main, searchContainer, toolbar);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
