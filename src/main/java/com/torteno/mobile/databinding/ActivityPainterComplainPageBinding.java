/*
 * Holds typed references to the complain page layout's views, so callers use fields instead of
 * repeated id lookups. A caller gets an instance from either inflate overload, which inflates the
 * layout and passes its root to bind, or calls bind directly on a view already inflated from that
 * layout. bind looks up each required child by id and builds the object only once every lookup has
 * returned a view. If any lookup fails, it throws and names the first missing id. getRoot and the
 * main field both give back the root CoordinatorLayout.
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

public final class ActivityPainterComplainPageBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, which passes nothing here until every lookup has
   * succeeded.
   */
  private ActivityPainterComplainPageBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityPainterComplainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent-derived layout params
    // and the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterComplainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without adding the view; adding happens only in the next step.
    View root = inflater.inflate(R.layout.activity_painter_complain_page, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterComplainPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in field order, and id is overwritten before each one, so at a break it
      // holds the id of the first view not found. For example, if back_button is found and
      // chat_toolbar is not, the error names chat_toolbar and the later views are never searched.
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

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException before the
      // message_input and later checks run.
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

      // Reached only when all twelve lookups have returned views.
      return new ActivityPainterComplainPageBinding((CoordinatorLayout) rootView, backButton,
          chatToolbar, complainRecyclerView, contactName, contactStatus, inputLayout, main,
          messageInput, noInternetImage, noInternetLayout, noInternetText, profileImage,
          sendButton);
    }
    // getResourceName gives the form package:type/entry, for example
    // com.torteno.mobile:id/send_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception, so no instance with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
