/*
 * Binds item_comment_mesage, a LinearLayout row for one message with slots for text, image, video,
 * audio and file content, plus a sender name, a profile picture and a delete button. inflate
 * creates the tree and hands it to bind, which resolves fifteen children by id in a fixed order.
 * The sixteenth view reference, rootMessage, is the root itself. The constructor is private and is
 * called only after every lookup succeeds, so all sixteen public fields are non-null once a
 * binding exists. Every content container is looked up unconditionally, so bind requires all of
 * them to be present in the layout.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.torteno.mobile.R;

public final class ItemCommentMesageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioContainerSent;

  @NonNull
  public final TextView audioDurationSent;

  @NonNull
  public final ImageView audioPlayButtonSent;

  @NonNull
  public final ImageView btnDeleteMessage;

  @NonNull
  public final LinearLayout fileContainerSent;

  @NonNull
  public final ImageView fileIconSent;

  @NonNull
  public final TextView fileNameSent;

  @NonNull
  public final ImageView imageMessageSent;

  /**
   * A separate child found by the message_container id, unlike rootMessage, which is the root view
   * itself.
   */
  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView name;

  /**
   * Typed as the Material ShapeableImageView, so callers can use its shape features without
   * casting.
   */
  @NonNull
  public final ShapeableImageView profileImage;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout rootMessage;

  @NonNull
  public final TextView textMessageSent;

  @NonNull
  public final FrameLayout videoContainerSent;

  @NonNull
  public final ImageView videoPlayIconSent;

  @NonNull
  public final ImageView videoThumbnailSent;

  private ItemCommentMesageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioContainerSent, @NonNull TextView audioDurationSent,
      @NonNull ImageView audioPlayButtonSent, @NonNull ImageView btnDeleteMessage,
      @NonNull LinearLayout fileContainerSent, @NonNull ImageView fileIconSent,
      @NonNull TextView fileNameSent, @NonNull ImageView imageMessageSent,
      @NonNull LinearLayout messageContainer, @NonNull TextView name,
      @NonNull ShapeableImageView profileImage, @NonNull LinearLayout rootMessage,
      @NonNull TextView textMessageSent, @NonNull FrameLayout videoContainerSent,
      @NonNull ImageView videoPlayIconSent, @NonNull ImageView videoThumbnailSent) {
    this.rootView = rootView;
    this.audioContainerSent = audioContainerSent;
    this.audioDurationSent = audioDurationSent;
    this.audioPlayButtonSent = audioPlayButtonSent;
    this.btnDeleteMessage = btnDeleteMessage;
    this.fileContainerSent = fileContainerSent;
    this.fileIconSent = fileIconSent;
    this.fileNameSent = fileNameSent;
    this.imageMessageSent = imageMessageSent;
    this.messageContainer = messageContainer;
    this.name = name;
    this.profileImage = profileImage;
    this.rootMessage = rootMessage;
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
  public static ItemCommentMesageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached row without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentMesageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the inflater from attaching, so the
    // view is added at most once.
    View root = inflater.inflate(R.layout.item_comment_mesage, parent, false);
    // If true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentMesageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first null; with file_name_sent and
      // video_thumbnail_sent both absent, the message names file_name_sent.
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

      id = R.id.btn_delete_message;
      ImageView btnDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMessage == null) {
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

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root cast sits after eleven lookups, so a missing view among those is reported before
      // a root of the wrong type is detected.
      LinearLayout rootMessage = (LinearLayout) rootView;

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

      // Arguments must follow the constructor's parameter order; many of them share a type, such
      // as ImageView or LinearLayout, so swapping two would still compile but would bind the wrong
      // views.
      return new ItemCommentMesageBinding((LinearLayout) rootView, audioContainerSent,
          audioDurationSent, audioPlayButtonSent, btnDeleteMessage, fileContainerSent, fileIconSent,
          fileNameSent, imageMessageSent, messageContainer, name, profileImage, rootMessage,
          textMessageSent, videoContainerSent, videoPlayIconSent, videoThumbnailSent);
    }
    // Turns the id of the first failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
