/*
 * Binds item_chat, a LinearLayout row holding two Space views around a message bubble that carries
 * message text and time text. inflate builds the tree and delegates to bind. bind resolves the
 * children by id and returns the binding, or throws an exception naming the first absent child.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final LinearLayout messageBubble;

  /**
   * Refers to the same object as rootView; bind takes it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTime;

  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull Space leftSpace,
      @NonNull LinearLayout messageBubble, @NonNull LinearLayout messageContainer,
      @NonNull Space rightSpace, @NonNull TextView textMessage, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.leftSpace = leftSpace;
    this.messageBubble = messageBubble;
    this.messageContainer = messageContainer;
    this.rightSpace = rightSpace;
    this.textMessage = textMessage;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached row without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, so the view
    // is added at most once.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null, so with both right_space and text_time absent, the message
      // names right_space.
      id = R.id.left_space;
      Space leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.message_bubble;
      LinearLayout messageBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageBubble == null) {
        break missingId;
      }

      // This cast sits between lookups: a missing left_space or message_bubble is reported first,
      // but otherwise a root that is not a LinearLayout throws ClassCastException before
      // right_space is checked.
      LinearLayout messageContainer = (LinearLayout) rootView;

      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemChatBinding((LinearLayout) rootView, leftSpace, messageBubble,
          messageContainer, rightSpace, textMessage, textTime);
    }
    // The id kept from the failed lookup becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
