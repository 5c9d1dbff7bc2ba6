/*
 * Wraps one inflated chat_item layout and holds typed references to its six id'd child views, so
 * callers can fill them without repeated lookups. Instances come only from the static factories.
 * inflate builds the view tree and hands its root to bind, which resolves every child by id and
 * then either returns a fully populated binding or throws. All fields are final, so a binding
 * stays tied to one fixed view tree.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ChatItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView UnreadMessageCount;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView userName;

  private ChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView UnreadMessageCount, @NonNull LinearLayout container,
      @NonNull TextView lastMessage, @NonNull TextView messageTime,
      @NonNull ImageView profileImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.UnreadMessageCount = UnreadMessageCount;
    this.container = container;
    this.lastMessage = lastMessage;
    this.messageTime = messageTime;
    this.profileImage = profileImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but it still gets the parent so the root's layout params
    // suit that container; attaching happens below, so the view is added at most once.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.UnreadMessageCount;
      // Lookups run in a fixed order and stop at the first null, so if both lastMessage and
      // userName are absent, the error names lastMessage.
      TextView UnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (UnreadMessageCount == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view error.
      return new ChatItemBinding((ConstraintLayout) rootView, UnreadMessageCount, container,
          lastMessage, messageTime, profileImage, userName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // an entry such as userName instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
