/*
 * Holds typed references to the followed-painters list layout: a back button, a header layout, a
 * search field, a search card, a bottom input layout and a RecyclerView. inflate loads the layout
 * and passes the root to bind. bind resolves seven fields, six by id lookup and one, main, by
 * casting the root, and throws for the first absent id. getRoot and main return the same
 * ConstraintLayout.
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

public final class ActivityPainterGetPainterFollowedListBinding implements ViewBinding {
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

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView painterslist;

  @NonNull
  public final CardView searchContainer;

  private ActivityPainterGetPainterFollowedListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPainterGetPainterFollowedListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterGetPainterFollowedListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by addView so bind always
    // receives the inflated root, which inflating with attach true would not return. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_painter_get_painter_followed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterGetPainterFollowedListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches among the root's descendants, not the root itself;
      // the first null jumps to the exception below.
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

      // main needs no lookup because it is the root; the cast fails with ClassCastException if the
      // layout root is some other type.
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

      return new ActivityPainterGetPainterFollowedListBinding((ConstraintLayout) rootView,
          backButton, bottomInputLayout, editTextSearch, headerLayout, main, painterslist,
          searchContainer);
    }
    // id was last set by the failing lookup, so with editTextSearch and search_container both
    // missing the message names editTextSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
