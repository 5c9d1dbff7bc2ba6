/*
 * Binds the verification confirmation layout, which has a single required button. bind checks only
 * btn_dashboard. It then wraps the root ConstraintLayout, storing it both as rootView and as main.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityPainterVerificationConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDashboard;

  @NonNull
  public final ConstraintLayout main;

  private ActivityPainterVerificationConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDashboard, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnDashboard = btnDashboard;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterVerificationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterVerificationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's root rather than the parent; attaching is done
    // separately below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_painter_verification_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterVerificationConfirmationBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block. A missing button throws at once, with
    // its resource name in the message.
    int id = R.id.btn_dashboard;
    Button btnDashboard = ViewBindings.findChildViewById(rootView, id);
    if (btnDashboard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // main is the root itself, taken by cast. A root that is not a ConstraintLayout throws
    // ClassCastException before the constructor runs.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityPainterVerificationConfirmationBinding((ConstraintLayout) rootView,
        btnDashboard, main);
  }
}
