/*
 * Binds the activity_painter_upload_image layout, whose LinearLayout root carries a back button,
 * two Buttons, an ImageView, a RecyclerView and a ProgressBar. Both inflate overloads end in bind,
 * which checks six child IDs in a fixed order and throws a NullPointerException naming the first
 * one missing. The root is held both as rootView, which getRoot returns, and as mainLayout, and
 * all fields are set once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityPainterUploadImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnSelectImage;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView imagePreview;

  /**
   * Set by bind to the root view itself rather than found by ID, so it is always the same object
   * as getRoot().
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final ProgressBar uploadProgressBar;

  private ActivityPainterUploadImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnSelectImage, @NonNull Button btnUpload,
      @NonNull ImageView imagePreview, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerImages, @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSelectImage = btnSelectImage;
    this.btnUpload = btnUpload;
    this.imagePreview = imagePreview;
    this.mainLayout = mainLayout;
    this.recyclerImages = recyclerImages;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind to cast, not the
    // parent; a null parent combined with attachToParent true fails in addView below.
    View root = inflater.inflate(R.layout.activity_painter_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterUploadImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      // The resource ID is image_preview while the field is imagePreview, so an error for this
      // view names image_preview.
      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The cast runs after four lookups have succeeded, so a root that is not a LinearLayout
      // throws a ClassCastException before recyclerImages and uploadProgressBar are checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.recyclerImages;
      RecyclerView recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView is cast again although mainLayout
      // already holds the same reference.
      return new ActivityPainterUploadImageBinding((LinearLayout) rootView, backButton,
          btnSelectImage, btnUpload, imagePreview, mainLayout, recyclerImages, uploadProgressBar);
    }
    // If btnUpload is the first view missing, for example, the message reads "Missing required
    // view with ID: com.torteno.mobile:id/btnUpload".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
