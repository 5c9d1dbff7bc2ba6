/*
 * Binds the dialog_caption layout: an EditText for a caption, a progress bar with its text, and
 * three preview views, all under a LinearLayout root. inflate builds the tree from the layout and
 * passes the root to bind, which resolves the six children by id in a fixed order. bind returns a
 * binding only when all six are present, because the private constructor is reached only after
 * every check. On the first absent child it throws a NullPointerException naming that id.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class DialogCaptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText captionBox;

  @NonNull
  public final ProgressBar captionProgressBar;

  @NonNull
  public final TextView captionProgressText;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView previewText;

  private DialogCaptionBinding(@NonNull LinearLayout rootView, @NonNull EditText captionBox,
      @NonNull ProgressBar captionProgressBar, @NonNull TextView captionProgressText,
      @NonNull ImageView previewIcon, @NonNull ImageView previewImage,
      @NonNull TextView previewText) {
    this.rootView = rootView;
    this.captionBox = captionBox;
    this.captionProgressBar = captionProgressBar;
    this.captionProgressText = captionProgressText;
    this.previewIcon = previewIcon;
    this.previewImage = previewImage;
    this.previewText = previewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.dialog_caption, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id holding the failed one; with
      // preview_image and preview_text both missing, the message names preview_image.
      id = R.id.caption_box;
      EditText captionBox = ViewBindings.findChildViewById(rootView, id);
      if (captionBox == null) {
        break missingId;
      }

      id = R.id.caption_progress_bar;
      ProgressBar captionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (captionProgressBar == null) {
        break missingId;
      }

      id = R.id.caption_progress_text;
      TextView captionProgressText = ViewBindings.findChildViewById(rootView, id);
      if (captionProgressText == null) {
        break missingId;
      }

      id = R.id.preview_icon;
      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type surfaces as
      // ClassCastException only once every child has been found.
      return new DialogCaptionBinding((LinearLayout) rootView, captionBox, captionProgressBar,
          captionProgressText, previewIcon, previewImage, previewText);
    }
    // getResourceName yields the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
