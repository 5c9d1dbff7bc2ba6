/*
 * Binds the activity_painter_training_payment_transfer layout, whose only bound view is its
 * ConstraintLayout root, exposed both through getRoot and as main. Both inflate overloads inflate
 * without attaching, add the root to the parent only on request, and pass it to bind, which does
 * no lookups by ID.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torteno.mobile.R;

public final class ActivityPainterTrainingPaymentTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityPainterTrainingPaymentTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterTrainingPaymentTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterTrainingPaymentTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_painter_training_payment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterTrainingPaymentTransferBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast unchanged and be stored in both fields; here
    // it fails at once, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException; main and
    // rootView end up as the same object.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityPainterTrainingPaymentTransferBinding((ConstraintLayout) rootView, main);
  }
}
