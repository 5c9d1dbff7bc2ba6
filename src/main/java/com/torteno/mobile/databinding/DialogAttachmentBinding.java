/*
 * Binds the dialog_attachment layout, whose root is a LinearLayout, and exposes the four icon
 * ImageViews found beneath it. inflate creates the tree and delegates to bind. bind looks up each
 * icon by id and either builds the binding or throws an exception naming the first absent icon.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class DialogAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout attachmentDialog;

  @NonNull
  public final ImageView iconAudio;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final ImageView iconDocument;

  @NonNull
  public final ImageView iconGallery;

  private DialogAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentDialog, @NonNull ImageView iconAudio,
      @NonNull ImageView iconCamera, @NonNull ImageView iconDocument,
      @NonNull ImageView iconGallery) {
    this.rootView = rootView;
    this.attachmentDialog = attachmentDialog;
    this.iconAudio = iconAudio;
    this.iconCamera = iconCamera;
    this.iconDocument = iconDocument;
    this.iconGallery = iconGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so the parent here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_attachment, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // This cast runs before any icon is checked, so a root of another type throws
      // ClassCastException even when all icons are present.
      LinearLayout attachmentDialog = (LinearLayout) rootView;

      // Icons are checked in the order audio, camera, document, gallery; with camera and gallery
      // both absent, the message names icon_camera.
      id = R.id.icon_audio;
      ImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.icon_camera;
      ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.icon_document;
      ImageView iconDocument = ViewBindings.findChildViewById(rootView, id);
      if (iconDocument == null) {
        break missingId;
      }

      id = R.id.icon_gallery;
      ImageView iconGallery = ViewBindings.findChildViewById(rootView, id);
      if (iconGallery == null) {
        break missingId;
      }

      return new DialogAttachmentBinding((LinearLayout) rootView, attachmentDialog, iconAudio,
          iconCamera, iconDocument, iconGallery);
    }
    // The id left in id is the one that failed; its resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
