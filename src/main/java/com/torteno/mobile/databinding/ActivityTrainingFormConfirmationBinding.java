/*
 * Binds a constraint-layout screen holding one confirmation button, exposing the button and the
 * root as typed fields. inflate builds the tree from its layout resource and hands it to bind.
 * bind must find btn_confirmation, or it throws a NullPointerException naming that id.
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

public final class ActivityTrainingFormConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmation;

  /**
   * The root view itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityTrainingFormConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmation, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnConfirmation = btnConfirmation;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingFormConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingFormConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching, when asked, happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_training_form_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingFormConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // With only one lookup, a failed search always reports R.id.btn_confirmation.
    missingId: {
      id = R.id.btn_confirmation;
      Button btnConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmation == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the button was
      // found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityTrainingFormConfirmationBinding((ConstraintLayout) rootView,
          btnConfirmation, main);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
