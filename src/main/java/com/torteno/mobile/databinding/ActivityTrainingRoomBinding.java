/*
 * Holds typed references to the views of the activity_training_room layout, whose root is a
 * CoordinatorLayout. A caller gets an instance either from an inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind on a root it already has. bind looks up
 * each required child by id and throws on the first one it cannot find, so a returned instance has
 * every field set. The private constructor only stores the views it is given, and getRoot returns
 * the same root object that main also holds.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torteno.mobile.R;

public final class ActivityTrainingRoomBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot hands it back unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final RelativeLayout chatToolbar;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactStatus;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView noInternetImage;

  @NonNull
  public final RelativeLayout noInternetLayout;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final ImageButton sendButton;

  private ActivityTrainingRoomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView chatRecyclerView,
      @NonNull RelativeLayout chatToolbar, @NonNull TextView contactName,
      @NonNull TextView contactStatus, @NonNull LinearLayout inputLayout,
      @NonNull CoordinatorLayout main, @NonNull EditText messageInput,
      @NonNull ImageView noInternetImage, @NonNull RelativeLayout noInternetLayout,
      @NonNull TextView noInternetText, @NonNull ShapeableImageView profileImage,
      @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chatRecyclerView = chatRecyclerView;
    this.chatToolbar = chatToolbar;
    this.contactName = contactName;
    this.contactStatus = contactStatus;
    this.inputLayout = inputLayout;
    this.main = main;
    this.messageInput = messageInput;
    this.noInternetImage = noInternetImage;
    this.noInternetLayout = noInternetLayout;
    this.noInternetText = noInternetText;
    this.profileImage = profileImage;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater cannot derive layout params for the root from a container;
    // the caller adds getRoot to its hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent still lets the inflater build
    // the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_training_room, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingRoomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; the block
    // ends in a return, so the error path runs only after a break.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns a generic type, so a view of a different class under this id
      // fails with ClassCastException on assignment, not with the missing-id error.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.chat_toolbar;
      RelativeLayout chatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatToolbar == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_status;
      TextView contactStatus = ViewBindings.findChildViewById(rootView, id);
      if (contactStatus == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Skips any lookup and cannot fail as missing; if the root is not a CoordinatorLayout this
      // cast throws ClassCastException instead.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.noInternetImage;
      ImageView noInternetImage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImage == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      RelativeLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.noInternetText;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned non-null views.
      return new ActivityTrainingRoomBinding((CoordinatorLayout) rootView, backButton,
          chatRecyclerView, chatToolbar, contactName, contactStatus, inputLayout, main,
          messageInput, noInternetImage, noInternetLayout, noInternetText, profileImage,
          sendButton);
    }
    // Gives the full resource name, for example com.torteno.mobile:id/contact_status when the
    // contact_status lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so when several views are absent only the earliest one in that
    // order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
