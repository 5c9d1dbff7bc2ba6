/*
 * Binds the training amount layout. inflate creates the views and passes the root to bind. bind
 * finds the back button, the dashboard button and the amount text by id and stores them in one
 * binding with final fields. bind throws at the first view it cannot find, so a binding it returns
 * has no null fields; main is the root itself.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityPainterTrainingAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnDashboard;

  /**
   * This is the same object as rootView and getRoot(). It is filled by a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView trainingamount;

  private ActivityPainterTrainingAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnDashboard,
      @NonNull ConstraintLayout main, @NonNull TextView trainingamount) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnDashboard = btnDashboard;
    this.main = main;
    this.trainingamount = trainingamount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterTrainingAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterTrainingAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated root and not the parent. A given parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_painter_training_amount, parent, false);
    // A true value needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterTrainingAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in order: back_button, btn_dashboard, then trainingamount. id keeps whichever of
    // them failed first.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_dashboard;
      Button btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
        break missingId;
      }

      // The cast runs between lookups, after both buttons are found. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.trainingamount;
      TextView trainingamount = ViewBindings.findChildViewById(rootView, id);
      if (trainingamount == null) {
        break missingId;
      }

      return new ActivityPainterTrainingAmountBinding((ConstraintLayout) rootView, backButton,
          btnDashboard, main, trainingamount);
    }
    // For example, a missing trainingamount view is reported as
    // "com.torteno.mobile:id/trainingamount".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so a returned binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
