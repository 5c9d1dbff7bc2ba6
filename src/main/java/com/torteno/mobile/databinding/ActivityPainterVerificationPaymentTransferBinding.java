/*
 * Binds the activity_painter_verification_payment_transfer layout, whose root is a LinearLayout.
 * The root holds an image button, three buttons, a text view, an image view and a progress bar.
 * The inflate overloads build the tree and pass its root to bind. bind finds each child by id,
 * reuses the root as mainLayout, and builds the holder. If any required child is missing, no
 * binding is produced; bind throws a NullPointerException that names the first missing id.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityPainterVerificationPaymentTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSelectImage;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TextView fee;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar uploadProgressBar;

  private ActivityPainterVerificationPaymentTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnNext, @NonNull Button btnSelectImage,
      @NonNull Button btnUpload, @NonNull TextView fee, @NonNull ImageView imagePreview,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnNext = btnNext;
    this.btnSelectImage = btnSelectImage;
    this.btnUpload = btnUpload;
    this.fee = fee;
    this.imagePreview = imagePreview;
    this.mainLayout = mainLayout;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterVerificationPaymentTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterVerificationPaymentTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching is done by addView only when requested.
    // That path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_painter_verification_payment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterVerificationPaymentTransferBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and id is updated before each one, so the error reports the first
    // absent view. For example, with image_preview missing, id equals R.id.image_preview when the
    // break runs, and uploadProgressBar is never checked.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSelectImage;
      Button btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // mainLayout is the root itself, not a child lookup. A root of another type throws
      // ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as mainLayout.
      return new ActivityPainterVerificationPaymentTransferBinding((LinearLayout) rootView,
          backButton, btnNext, btnSelectImage, btnUpload, fee, imagePreview, mainLayout,
          uploadProgressBar);
    }
    // The id is turned into its resource name to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
