/*
 * Binds the second verification form: a LinearLayout root holding a back button, image select and
 * upload buttons, a preview, an upload progress bar and a next button. Inflation passes the tree
 * to bind, which resolves six children by id in order and throws naming the first one absent.
 * mainLayout is the root itself. The ids match the first verification form's binding, except that
 * btnNext is used in place of buttonNxt.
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

public final class ActivityPainterVerificationForm2Binding implements ViewBinding {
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

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar uploadProgressBar;

  private ActivityPainterVerificationForm2Binding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityPainterVerificationForm2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params, and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterVerificationForm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this layout's root, which bind needs; parent only shapes
    // layout params here.
    View root = inflater.inflate(R.layout.activity_painter_verification_form2, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterVerificationForm2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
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

      // This is the root itself, taken by cast, not found by id. A non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      return new ActivityPainterVerificationForm2Binding((LinearLayout) rootView, backButton, btnNext,
          btnSelectImage, btnUpload, imagePreview, mainLayout, uploadProgressBar);
    }
    // Example: if btnNext and uploadProgressBar are both absent, the break happens at btnNext, so
    // only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
