/*
 * Mirrors the received-message binding for outgoing rows: it binds item_message_sent, with a
 * LinearLayout root and eleven required descendants covering text, image, audio, file and video
 * content, each ID ending in _sent. Call inflate to create the tree, which then calls bind, or
 * call bind on a row that already exists. bind fetches each view by ID in a fixed order and
 * returns a complete binding or throws at the first missing ID. References are final, so a binding
 * stays tied to one row for its lifetime.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ItemMessageSentBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioContainerSent;

  @NonNull
  public final TextView audioDurationSent;

  @NonNull
  public final ImageView audioPlayButtonSent;

  /**
   * A LinearLayout grouping fileIconSent and fileNameSent.
   */
  @NonNull
  public final LinearLayout fileContainerSent;

  @NonNull
  public final ImageView fileIconSent;

  @NonNull
  public final TextView fileNameSent;

  @NonNull
  public final ImageView imageMessageSent;

  @NonNull
  public final TextView textMessageSent;

  /**
   * A FrameLayout; its lookup in bind fails with ClassCastException if the layout uses another
   * type under this ID.
   */
  @NonNull
  public final FrameLayout videoContainerSent;

  @NonNull
  public final ImageView videoPlayIconSent;

  @NonNull
  public final ImageView videoThumbnailSent;

  /**
   * Only bind calls this, once every view has been found.
   */
  private ItemMessageSentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioContainerSent, @NonNull TextView audioDurationSent,
      @NonNull ImageView audioPlayButtonSent, @NonNull LinearLayout fileContainerSent,
      @NonNull ImageView fileIconSent, @NonNull TextView fileNameSent,
      @NonNull ImageView imageMessageSent, @NonNull TextView textMessageSent,
      @NonNull FrameLayout videoContainerSent, @NonNull ImageView videoPlayIconSent,
      @NonNull ImageView videoThumbnailSent) {
    this.rootView = rootView;
    this.audioContainerSent = audioContainerSent;
    this.audioDurationSent = audioDurationSent;
    this.audioPlayButtonSent = audioPlayButtonSent;
    this.fileContainerSent = fileContainerSent;
    this.fileIconSent = fileIconSent;
    this.fileNameSent = fileNameSent;
    this.imageMessageSent = imageMessageSent;
    this.textMessageSent = textMessageSent;
    this.videoContainerSent = videoContainerSent;
    this.videoPlayIconSent = videoPlayIconSent;
    this.videoThumbnailSent = videoThumbnailSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root, not parent, comes back.
    View root = inflater.inflate(R.layout.item_message_sent, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true cannot be attached here.
      parent.addView(root);
    }
    // bind searches from root, so IDs are resolved only within this row.
    return bind(root);
  }

  @NonNull
  public static ItemMessageSentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id still set to that view's ID, used after the block
    // to build the error.
    missingId: {
      id = R.id.audio_container_sent;
      LinearLayout audioContainerSent = ViewBindings.findChildViewById(rootView, id);
      if (audioContainerSent == null) {
        break missingId;
      }

      id = R.id.audio_duration_sent;
      TextView audioDurationSent = ViewBindings.findChildViewById(rootView, id);
      if (audioDurationSent == null) {
        break missingId;
      }

      id = R.id.audio_play_button_sent;
      ImageView audioPlayButtonSent = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayButtonSent == null) {
        break missingId;
      }

      id = R.id.file_container_sent;
      LinearLayout fileContainerSent = ViewBindings.findChildViewById(rootView, id);
      if (fileContainerSent == null) {
        break missingId;
      }

      id = R.id.file_icon_sent;
      ImageView fileIconSent = ViewBindings.findChildViewById(rootView, id);
      if (fileIconSent == null) {
        break missingId;
      }

      id = R.id.file_name_sent;
      TextView fileNameSent = ViewBindings.findChildViewById(rootView, id);
      if (fileNameSent == null) {
        break missingId;
      }

      id = R.id.image_message_sent;
      ImageView imageMessageSent = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageSent == null) {
        break missingId;
      }

      id = R.id.text_message_sent;
      TextView textMessageSent = ViewBindings.findChildViewById(rootView, id);
      if (textMessageSent == null) {
        break missingId;
      }

      id = R.id.video_container_sent;
      FrameLayout videoContainerSent = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerSent == null) {
        break missingId;
      }

      id = R.id.video_play_icon_sent;
      ImageView videoPlayIconSent = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIconSent == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_sent;
      ImageView videoThumbnailSent = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailSent == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout root must be that type.
      return new ItemMessageSentBinding((LinearLayout) rootView, audioContainerSent,
          audioDurationSent, audioPlayButtonSent, fileContainerSent, fileIconSent, fileNameSent,
          imageMessageSent, textMessageSent, videoContainerSent, videoPlayIconSent,
          videoThumbnailSent);
    }
    // Example: if video_container_sent is absent, id equals R.id.video_container_sent, so the
    // exception names it and the two video views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
