/*
 * Wraps the intermediary file layout, whose only exposed view is its ConstraintLayout root,
 * available through both getRoot and main; inflate builds R.layout.activity_intermediary_file and
 * bind wraps the root without any child lookups.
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

public final class ActivityIntermediaryFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityIntermediaryFileBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityIntermediaryFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntermediaryFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intermediary_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntermediaryFileBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null root fail with a NullPointerException named rootView
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException; main and
    // rootView end up as the same object.
    ConstraintLayout main =
        (ConstraintLayout) rootView;
    return new ActivityIntermediaryFileBinding((ConstraintLayout) rootView, main);
  }
}
