/*
 * Binds the activity_customer_change_image layout under a LinearLayout root: back button, select
 * and upload buttons, profile image, a percentage text and a progress bar. inflate builds the tree
 * and bind looks up six child IDs in order. bind throws for the first one missing, so a returned
 * binding has every field set. main and getRoot() both return the root.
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

public final class ActivityCustomerChangeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnSelectImage;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final ProgressBar uploadProgressBar;

  private ActivityCustomerChangeImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnSelectImage, @NonNull Button btnUpload,
      @NonNull LinearLayout main, @NonNull ImageView profileImage,
      @NonNull TextView progressPercentage, @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSelectImage = btnSelectImage;
    this.btnUpload = btnUpload;
    this.main = main;
    this.profileImage = profileImage;
    this.progressPercentage = progressPercentage;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerChangeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerChangeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only borrows parent's layout parameters. The optional attach
    // happens after inflation, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_customer_change_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerChangeImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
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

      // Unlike the other bindings here, the root must be a LinearLayout. A layout whose top view
      // is anything else throws ClassCastException at this cast.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.profile_image;
      // profileImage is typed as plain ImageView here, while the comment and complain pages use
      // ShapeableImageView. A ShapeableImageView under this ID still binds, since it is an
      // ImageView.
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progressPercentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      // A view with this ID that is not a ProgressBar throws ClassCastException at this assignment
      // rather than reaching the null check.
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      return new ActivityCustomerChangeImageBinding((LinearLayout) rootView, backButton,
          btnSelectImage, btnUpload, main, profileImage, progressPercentage, uploadProgressBar);
    }
    // For example, a layout lacking btnUpload passes the back button and select checks, then
    // breaks with id at R.id.btnUpload. The message names btnUpload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
