/*
 * Binds the first verification form: a LinearLayout root with a back button, image select and
 * upload buttons, a preview, an upload progress bar and a next button. Inflating hands the new
 * tree to bind, which resolves six children by id in order and throws naming the first one absent.
 * mainLayout is the root itself. On success, every public field points into the single inflated
 * tree.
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

public final class ActivityPainterVerificationFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnSelectImage;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final Button buttonNxt;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar uploadProgressBar;

  private ActivityPainterVerificationFormBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnSelectImage, @NonNull Button btnUpload,
      @NonNull Button buttonNxt, @NonNull ImageView imagePreview, @NonNull LinearLayout mainLayout,
      @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSelectImage = btnSelectImage;
    this.btnUpload = btnUpload;
    this.buttonNxt = buttonNxt;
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
  public static ActivityPainterVerificationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params and nothing is
    // attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterVerificationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this layout's root for bind to search. Attaching happens by
    // hand below, so the parent never becomes the bound root.
    View root = inflater.inflate(R.layout.activity_painter_verification_form, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterVerificationFormBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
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

      // The next button uses the id buttonNxt here, while the second form's layout uses btnNext,
      // so the two bindings are not interchangeable.
      id = R.id.buttonNxt;
      Button buttonNxt = ViewBindings.findChildViewById(rootView, id);
      if (buttonNxt == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup. A root of another type throws
      // ClassCastException rather than the missing-view error.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      return new ActivityPainterVerificationFormBinding((LinearLayout) rootView, backButton,
          btnSelectImage, btnUpload, buttonNxt, imagePreview, mainLayout, uploadProgressBar);
    }
    // Example: if btnUpload and image_preview are both absent, the checks stop at btnUpload, so
    // only that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
