/*
 * Binds the activity_painter_verification_transfer_confirmation layout, whose LinearLayout root
 * holds an image button, a button, an image view and a progress bar. The inflate methods create
 * the views and forward the root to bind. bind checks the three child ids in order, reuses the
 * root as mainLayout, and returns a holder of final fields. It throws a NullPointerException
 * naming the first id it cannot find.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityPainterVerificationTransferConfirmationBinding implements ViewBinding {
  /**
   * Same object as mainLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar uploadProgressBar;

  private ActivityPainterVerificationTransferConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnUpload, @NonNull ImageView imagePreview,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnUpload = btnUpload;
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
  public static ActivityPainterVerificationTransferConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterVerificationTransferConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; only the flag below adds the root, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_painter_verification_transfer_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterVerificationTransferConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break carries the failing id out of the block. For
    // example, if btnUpload resolves but image_preview does not, the message names image_preview.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The root doubles as mainLayout. This cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      return new ActivityPainterVerificationTransferConfirmationBinding((LinearLayout) rootView,
          backButton, btnUpload, imagePreview, mainLayout, uploadProgressBar);
    }
    // Only reached after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
