/*
 * Binds the profile-image upload screen's layout to typed fields, so callers reach its views
 * without looking each one up. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required child by id, throws an exception naming the first one that is
 * absent, and otherwise stores every view in a final field. The root ConstraintLayout is also
 * stored as uploadProfileLayout, so both fields hold the same object. getRoot returns that root,
 * which callers need when inflate did not attach it.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityPainterUploadProfileImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnChooseImage;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final Button btnViewSaved;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final ConstraintLayout uploadProfileLayout;

  @NonNull
  public final ProgressBar uploadProgressBar;

  private ActivityPainterUploadProfileImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnChooseImage, @NonNull Button btnUpload,
      @NonNull Button btnViewSaved, @NonNull ImageView imagePreview,
      @NonNull TextView progressPercentage, @NonNull ConstraintLayout uploadProfileLayout,
      @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnChooseImage = btnChooseImage;
    this.btnUpload = btnUpload;
    this.btnViewSaved = btnViewSaved;
    this.imagePreview = imagePreview;
    this.progressPercentage = progressPercentage;
    this.uploadProfileLayout = uploadProfileLayout;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterUploadProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterUploadProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so parent only supplies layout params. With true the inflater would
    // return the parent, and bind would then search from the wrong view. Attaching is done by hand
    // below instead.
    View root = inflater.inflate(R.layout.activity_painter_upload_profile_image, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterUploadProfileImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_choose_image;
      Button btnChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseImage == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btn_view_saved;
      Button btnViewSaved = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSaved == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.progressPercentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      // This view is the layout's root, so it is taken by cast rather than searched for. If the
      // root is not a ConstraintLayout, a ClassCastException is thrown instead of the missing-view
      // error.
      ConstraintLayout uploadProfileLayout = (ConstraintLayout) rootView;

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      return new ActivityPainterUploadProfileImageBinding((ConstraintLayout) rootView, backButton,
          btnChooseImage, btnUpload, btnViewSaved, imagePreview, progressPercentage,
          uploadProfileLayout, uploadProgressBar);
    }
    // Example: if btn_upload and image_preview are both absent, the checks stop at btn_upload, so
    // only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
