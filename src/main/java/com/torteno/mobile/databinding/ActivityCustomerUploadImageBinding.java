/*
 * Holds direct references to the image upload screen's views: a back button, buttons to choose,
 * upload and view saved images, an image preview, a progress bar and a percentage label. The
 * inflate overloads build R.layout.activity_customer_upload_image and pass the root to bind, which
 * looks up each child by ID and throws a NullPointerException naming the first one it cannot find.
 * The root must be a ConstraintLayout; it is exposed by getRoot and again as uploadProfileLayout.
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

/**
 * Fields are final and all non-null once bind returns, so the binding can be kept as long as its
 * view tree.
 */
public final class ActivityCustomerUploadImageBinding implements ViewBinding {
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

  private ActivityCustomerUploadImageBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCustomerUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only on request, so bind always receives the
    // layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerUploadImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first null breaks out with id still holding that view's ID,
    // so only one missing view is reported even if several are absent.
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

      // uploadProfileLayout is the root cast, not a looked-up child, so it is the same object as
      // getRoot().
      ConstraintLayout uploadProfileLayout = (ConstraintLayout) rootView;

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      return new ActivityCustomerUploadImageBinding((ConstraintLayout) rootView, backButton,
          btnChooseImage, btnUpload, btnViewSaved, imagePreview, progressPercentage,
          uploadProfileLayout, uploadProgressBar);
    }
    // Converts the failing integer ID into its resource name and reports it as a
    // NullPointerException, keeping the @NonNull return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
