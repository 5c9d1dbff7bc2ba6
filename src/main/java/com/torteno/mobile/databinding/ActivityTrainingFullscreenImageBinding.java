/*
 * Gives typed access to a constraint-layout screen with a back button and a full-screen image
 * view. Both inflate methods create the tree from its layout resource and pass the root to bind.
 * bind requires btnBack and fullscreenImage, in that order, and reuses the root as main. The first
 * id not found is reported in a NullPointerException instead of producing a binding.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityTrainingFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView fullscreenImage;

  /**
   * bind casts the root view into this field, so it and getRoot refer to the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityTrainingFullscreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageView fullscreenImage,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fullscreenImage = fullscreenImage;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; placing getRoot is left to the caller.
   */
  @NonNull
  public static ActivityTrainingFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only for layout parameters. The root is attached by the
    // addView below, and only when attachToParent is true, in which case the parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_training_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingFullscreenImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is set before each lookup, so a missing fullscreenImage leaves id at
    // R.id.fullscreenImage, while a missing btnBack stops the search before fullscreenImage is
    // tried.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fullscreenImage;
      ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root of another type throws ClassCastException only
      // when both children exist.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityTrainingFullscreenImageBinding((ConstraintLayout) rootView, btnBack,
          fullscreenImage, main);
    }
    // The resource name of the failing id makes the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
