/*
 * Binds the complaint-response chat screen's layout to typed view references, so callers never
 * call findViewById themselves. Either inflate overload builds the view tree from the layout
 * resource and hands it to bind. bind looks up every required child by id and passes them to the
 * private constructor, and it can also be called directly on a tree inflated elsewhere. The
 * resulting object is immutable, and getRoot returns the top CoordinatorLayout that an activity
 * would pass to setContentView. A missing child stops binding with an exception that names the
 * first absent id.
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

/**
 * Every public field is final and non-null once constructed. The only path to the private
 * constructor is bind, which aborts on the first missing view.
 */
public final class ActivitySuperAdminComplainResponseBinding implements ViewBinding {
  /**
   * Same object as main, kept separately so getRoot can return it with the narrower
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton attachmentButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton cameraButton;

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
   * Not looked up by id: bind fills it with the root view itself, cast to CoordinatorLayout.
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

  private ActivitySuperAdminComplainResponseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton attachmentButton, @NonNull ImageButton backButton,
      @NonNull ImageButton cameraButton, @NonNull RecyclerView chatRecyclerView,
      @NonNull RelativeLayout chatToolbar, @NonNull TextView contactName,
      @NonNull TextView contactStatus, @NonNull LinearLayout inputLayout,
      @NonNull CoordinatorLayout main, @NonNull EditText messageInput,
      @NonNull ImageView noInternetImage, @NonNull RelativeLayout noInternetLayout,
      @NonNull TextView noInternetText, @NonNull ShapeableImageView profileImage,
      @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.attachmentButton = attachmentButton;
    this.backButton = backButton;
    this.cameraButton = cameraButton;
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

  /**
   * Returns the view passed to bind, which for the inflate overloads is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to the window
   * or a container itself.
   */
  @NonNull
  public static ActivitySuperAdminComplainResponseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAdminComplainResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while parent
    // (when given) still supplies the layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_super_admin_complain_response, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperAdminComplainResponseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before the check. When a lookup returns null, the
    // break leaves the block with id naming that view. Lookups run in field order, so only the
    // first missing one is reported.
    missingId: {
      id = R.id.attachment_button;
      ImageButton attachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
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

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout. No
      // null check is needed because rootView is the root itself.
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

      // Reached only when all fourteen lookups succeeded.
      return new ActivitySuperAdminComplainResponseBinding((CoordinatorLayout) rootView,
          attachmentButton, backButton, cameraButton, chatRecyclerView, chatToolbar, contactName,
          contactStatus, inputLayout, main, messageInput, noInternetImage, noInternetLayout,
          noInternetText, profileImage, sendButton);
    }
    // getResourceName returns package:type/entry, e.g. the message "Missing required view with ID:
    // com.torteno.mobile:id/send_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means a caller never receives a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
