/*
 * Binds the item_message_received layout: a LinearLayout root and eleven required descendants that
 * make up an incoming message row, namely a text view, an image view, an audio group with play
 * button and duration, a file group with icon and name, and a video FrameLayout with thumbnail and
 * play icon. All of these exist in every row; this class only holds references and does not decide
 * which of them a row shows. inflate builds the tree and delegates to bind, which resolves each ID
 * in turn and throws on the first one missing, so callers either get every field or no object at
 * all.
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

public final class ItemMessageReceivedBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout holding audioPlayButtonReceived and audioDurationReceived; the layout must keep
   * this view type for the lookup below to succeed.
   */
  @NonNull
  public final LinearLayout audioContainerReceived;

  @NonNull
  public final TextView audioDurationReceived;

  @NonNull
  public final ImageView audioPlayButtonReceived;

  @NonNull
  public final LinearLayout fileContainerReceived;

  @NonNull
  public final ImageView fileIconReceived;

  @NonNull
  public final TextView fileNameReceived;

  @NonNull
  public final ImageView imageMessageReceived;

  @NonNull
  public final TextView textMessageReceived;

  /**
   * A FrameLayout, not a LinearLayout like the audio and file containers, so a change of view type
   * in the layout must be matched here.
   */
  @NonNull
  public final FrameLayout videoContainerReceived;

  @NonNull
  public final ImageView videoPlayIconReceived;

  @NonNull
  public final ImageView videoThumbnailReceived;

  /**
   * Private; bind constructs the object only after all eleven lookups succeed.
   */
  private ItemMessageReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioContainerReceived, @NonNull TextView audioDurationReceived,
      @NonNull ImageView audioPlayButtonReceived, @NonNull LinearLayout fileContainerReceived,
      @NonNull ImageView fileIconReceived, @NonNull TextView fileNameReceived,
      @NonNull ImageView imageMessageReceived, @NonNull TextView textMessageReceived,
      @NonNull FrameLayout videoContainerReceived, @NonNull ImageView videoPlayIconReceived,
      @NonNull ImageView videoThumbnailReceived) {
    this.rootView = rootView;
    this.audioContainerReceived = audioContainerReceived;
    this.audioDurationReceived = audioDurationReceived;
    this.audioPlayButtonReceived = audioPlayButtonReceived;
    this.fileContainerReceived = fileContainerReceived;
    this.fileIconReceived = fileIconReceived;
    this.fileNameReceived = fileNameReceived;
    this.imageMessageReceived = imageMessageReceived;
    this.textMessageReceived = textMessageReceived;
    this.videoContainerReceived = videoContainerReceived;
    this.videoPlayIconReceived = videoPlayIconReceived;
    this.videoThumbnailReceived = videoThumbnailReceived;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML get no container to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this row's root; parent still supplies the
    // layout parameter type.
    View root = inflater.inflate(R.layout.item_message_received, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Lookups run from root, so they stay inside this row after it joins parent.
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; a break leaves the block with id naming the view not
    // found, and views after it are not searched.
    missingId: {
      id = R.id.audio_container_received;
      // The snake_case ID maps to the camelCase field; renaming one side does not rename the
      // other.
      LinearLayout audioContainerReceived = ViewBindings.findChildViewById(rootView, id);
      if (audioContainerReceived == null) {
        break missingId;
      }

      id = R.id.audio_duration_received;
      TextView audioDurationReceived = ViewBindings.findChildViewById(rootView, id);
      if (audioDurationReceived == null) {
        break missingId;
      }

      id = R.id.audio_play_button_received;
      ImageView audioPlayButtonReceived = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayButtonReceived == null) {
        break missingId;
      }

      id = R.id.file_container_received;
      LinearLayout fileContainerReceived = ViewBindings.findChildViewById(rootView, id);
      if (fileContainerReceived == null) {
        break missingId;
      }

      id = R.id.file_icon_received;
      ImageView fileIconReceived = ViewBindings.findChildViewById(rootView, id);
      if (fileIconReceived == null) {
        break missingId;
      }

      id = R.id.file_name_received;
      TextView fileNameReceived = ViewBindings.findChildViewById(rootView, id);
      if (fileNameReceived == null) {
        break missingId;
      }

      id = R.id.image_message_received;
      ImageView imageMessageReceived = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageReceived == null) {
        break missingId;
      }

      id = R.id.text_message_received;
      TextView textMessageReceived = ViewBindings.findChildViewById(rootView, id);
      if (textMessageReceived == null) {
        break missingId;
      }

      id = R.id.video_container_received;
      FrameLayout videoContainerReceived = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerReceived == null) {
        break missingId;
      }

      id = R.id.video_play_icon_received;
      ImageView videoPlayIconReceived = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIconReceived == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_received;
      ImageView videoThumbnailReceived = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailReceived == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ItemMessageReceivedBinding((LinearLayout) rootView, audioContainerReceived,
          audioDurationReceived, audioPlayButtonReceived, fileContainerReceived, fileIconReceived,
          fileNameReceived, imageMessageReceived, textMessageReceived, videoContainerReceived,
          videoPlayIconReceived, videoThumbnailReceived);
    }
    // Example: if file_icon_received is absent, lookups for the six views before it in this order
    // have already succeeded, and the message reports the name for R.id.file_icon_received.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
