/*
 * Binds the item_uploaded_video layout, whose root is a FrameLayout holding an ImageButton, an
 * ImageView and a TextView. Both inflate overloads produce the root, optionally attach it to a
 * parent, and delegate to bind. bind resolves the three ids in order and returns a binding only
 * when all exist; otherwise it throws with the first missing id's resource name.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ItemUploadedVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final TextView videotitle;

  private ItemUploadedVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnPlayPause, @NonNull ImageView videoThumbnail,
      @NonNull TextView videotitle) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.videoThumbnail = videoThumbnail;
    this.videotitle = videotitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the FrameLayout root itself, so bind never receives the parent.
    // Attachment happens only in the next step, if requested.
    View root = inflater.inflate(R.layout.item_uploaded_video, parent, false);
    // True with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadedVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnPlayPause;
      // The lookup result is cast to ImageButton by the assignment. A view with this id of another
      // class throws ClassCastException rather than counting as missing.
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.videotitle;
      TextView videotitle = ViewBindings.findChildViewById(rootView, id);
      if (videotitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; a different root type throws after all three
      // lookups succeed.
      return new ItemUploadedVideoBinding((FrameLayout) rootView, btnPlayPause, videoThumbnail,
          videotitle);
    }
    // Example: with videoThumbnail and videotitle both absent, the search stops at videoThumbnail,
    // so the message names that id only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
