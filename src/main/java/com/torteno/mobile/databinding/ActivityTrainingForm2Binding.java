/*
 * Binds a linear-layout screen with a back button, three buttons, an image preview and a progress
 * bar to typed fields. inflate builds the tree from its layout resource and passes the root to
 * bind. bind looks up the six child views, uses the root itself as mainLayout, and builds the
 * binding only when none is missing. Otherwise it throws a NullPointerException naming the first
 * absent id.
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

public final class ActivityTrainingForm2Binding implements ViewBinding {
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
  public final ImageView imagePreview;

  /**
   * The root view itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar uploadProgressBar;

  /**
   * Reached only from bind, after every child lookup succeeded.
   */
  private ActivityTrainingForm2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnNext, @NonNull Button btnSelectImage,
      @NonNull Button btnUpload, @NonNull ImageView imagePreview, @NonNull LinearLayout mainLayout,
      @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnNext = btnNext;
    this.btnSelectImage = btnSelectImage;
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

  /**
   * No parent is given, so the caller must attach getRoot itself, for example as an activity's
   * content view.
   */
  @NonNull
  public static ActivityTrainingForm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingForm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters; attaching is done separately below,
    // so the returned root is always the layout's own top view.
    View root = inflater.inflate(R.layout.activity_training_form2, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingForm2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in field order. If image_preview is missing, the four before it succeed, id
    // holds R.id.image_preview when the break leaves the block, and uploadProgressBar is never
    // searched.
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

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The cast comes after five lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once those five views were found.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      return new ActivityTrainingForm2Binding((LinearLayout) rootView, backButton, btnNext,
          btnSelectImage, btnUpload, imagePreview, mainLayout, uploadProgressBar);
    }
    // Converts the failing numeric id into its resource name, so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
