/*
 * Binds the activity_complaint_users layout to a CoordinatorLayout root and six required children:
 * back button, list, search field, floating action button, search container and toolbar. inflate
 * builds the tree and bind resolves the children in a fixed order. bind throws for the first
 * missing ID, so a returned binding never has a null field.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torteno.mobile.R;

public final class ActivityComplaintUsersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final FloatingActionButton fabNewChat;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final CardView searchContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityComplaintUsersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView chatRecyclerView,
      @NonNull EditText editTextSearch, @NonNull FloatingActionButton fabNewChat,
      @NonNull CoordinatorLayout main, @NonNull CardView searchContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chatRecyclerView = chatRecyclerView;
    this.editTextSearch = editTextSearch;
    this.fabNewChat = fabNewChat;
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
  public static ActivityComplaintUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout parameters. The attach
    // below runs only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_complaint_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintUsersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.back_button;
      // back_button is the same ID name the complain page uses for its backButton. Each binding
      // still looks it up only within its own rootView.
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

      id = R.id.fabNewChat;
      FloatingActionButton fabNewChat = ViewBindings.findChildViewById(rootView, id);
      if (fabNewChat == null) {
        break missingId;
      }

      // main is the root cast, not a lookup. If the layout's top view is not a CoordinatorLayout,
      // bind fails here with ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.search_container;
      CardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view with this ID must be the androidx.appcompat Toolbar imported above. A different
      // Toolbar class under the same ID makes this assignment throw ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityComplaintUsersBinding((CoordinatorLayout) rootView, backButton,
          chatRecyclerView, editTextSearch, fabNewChat, main, searchContainer, toolbar);
    }
    // If toolbar is the only missing view, all earlier checks pass and id holds R.id.toolbar here.
    // The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
