/*
 * Gives typed access to the back button and the image view of the activity_chat_fullscreen_image2
 * layout. inflate builds the tree from that layout and passes it to bind. bind looks up both
 * children by id and either returns a binding or throws, naming the first one it could not find.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityChatFullscreenImage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView fullscreenImage;

  /**
   * Same object as the private root, filled by casting rather than by id.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityChatFullscreenImage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageView fullscreenImage,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fullscreenImage = fullscreenImage;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatFullscreenImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatFullscreenImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind always receives the layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_chat_fullscreen_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatFullscreenImage2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fullscreenImage;
      ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      // The root is cast because the child lookups would not match it. This runs only after both
      // lookups succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityChatFullscreenImage2Binding((ConstraintLayout) rootView, btnBack,
          fullscreenImage, main);
    }
    // If btnBack is missing, the check stops there, so the message names btnBack even when
    // fullscreenImage is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
