/*
 * Binds the activity_complain_page layout under a CoordinatorLayout root: a toolbar area with back
 * button and contact texts, a list, a message input row and a no-internet overlay. inflate creates
 * the tree and bind resolves thirteen child IDs in order. bind returns a binding only when every
 * one of them is present. The root appears both as getRoot() and as the public main field.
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

public final class ActivityComplainPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout chatToolbar;

  @NonNull
  public final RecyclerView complainRecyclerView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactStatus;

  @NonNull
  public final LinearLayout inputLayout;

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

  private ActivityComplainPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout chatToolbar,
      @NonNull RecyclerView complainRecyclerView, @NonNull TextView contactName,
      @NonNull TextView contactStatus, @NonNull LinearLayout inputLayout,
      @NonNull CoordinatorLayout main, @NonNull EditText messageInput,
      @NonNull ImageView noInternetImage, @NonNull RelativeLayout noInternetLayout,
      @NonNull TextView noInternetText, @NonNull ShapeableImageView profileImage,
      @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chatToolbar = chatToolbar;
    this.complainRecyclerView = complainRecyclerView;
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
  public static ActivityComplainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. The attach is done by the check below
    // so that attachToParent controls it, and a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_complain_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      // Snake-case IDs map to camel-case fields: back_button fills backButton, and chat_toolbar,
      // complain_recycler_view, contact_name and contact_status follow the same rule.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chat_toolbar;
      RelativeLayout chatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatToolbar == null) {
        break missingId;
      }

      id = R.id.complain_recycler_view;
      // Each lookup's declared type is enforced at the assignment. A view with this ID that is not
      // a RecyclerView throws ClassCastException here instead of reaching the null check.
      RecyclerView complainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (complainRecyclerView == null) {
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

      // main is not looked up but cast from the root. The layout's top view must therefore be a
      // CoordinatorLayout, or this line throws ClassCastException before the remaining lookups
      // run.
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

      // The constructor receives the root twice, as rootView and as main. It assigns fields only,
      // so the null checks above are what keep every field non-null.
      return new ActivityComplainPageBinding((CoordinatorLayout) rootView, backButton, chatToolbar,
          complainRecyclerView, contactName, contactStatus, inputLayout, main, messageInput,
          noInternetImage, noInternetLayout, noInternetText, profileImage, sendButton);
    }
    // Example: with send_button missing but all earlier views present, id still holds
    // R.id.send_button here. The message names that resource rather than any earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
