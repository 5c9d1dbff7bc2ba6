/*
 * Binds a constraint-layout form with four text fields, a spinner, a register button and a back
 * button to typed, non-null fields. inflate builds the view tree and hands the root to bind. bind
 * finds each of the seven child views in field order, takes the root itself as main, and only then
 * calls the private constructor. The first missing id ends the search with a NullPointerException
 * that names it.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityTrainingFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps the capitalised name of its id as it stands, so callers reference it as
   * binding.TrainingDate.
   */
  @NonNull
  public final EditText TrainingDate;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etTrainingTitle;

  @NonNull
  public final EditText etVenue;

  /**
   * Not found by id: bind casts the root view itself, so this and getRoot are the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner moneyimplication;

  /**
   * Private, so every instance comes from bind with all eight views present.
   */
  private ActivityTrainingFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText TrainingDate, @NonNull ImageButton backButton, @NonNull Button btnRegister,
      @NonNull EditText etAmount, @NonNull EditText etTrainingTitle, @NonNull EditText etVenue,
      @NonNull ConstraintLayout main, @NonNull Spinner moneyimplication) {
    this.rootView = rootView;
    this.TrainingDate = TrainingDate;
    this.backButton = backButton;
    this.btnRegister = btnRegister;
    this.etAmount = etAmount;
    this.etTrainingTitle = etTrainingTitle;
    this.etVenue = etVenue;
    this.main = main;
    this.moneyimplication = moneyimplication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, leaving the caller to place getRoot.
   */
  @NonNull
  public static ActivityTrainingFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only lends layout parameters, and the
    // explicit addView below does the attaching, which keeps the returned root the layout's top
    // view.
    View root = inflater.inflate(R.layout.activity_training_form, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // For example, with etVenue missing, TrainingDate, back_button, btnRegister, etAmount and
    // etTrainingTitle are found. id then holds R.id.etVenue at the break, and moneyimplication is
    // never searched.
    missingId: {
      id = R.id.TrainingDate;
      EditText TrainingDate = ViewBindings.findChildViewById(rootView, id);
      if (TrainingDate == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etTrainingTitle;
      EditText etTrainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTrainingTitle == null) {
        break missingId;
      }

      id = R.id.etVenue;
      EditText etVenue = ViewBindings.findChildViewById(rootView, id);
      if (etVenue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after the six
      // lookups above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.moneyimplication;
      Spinner moneyimplication = ViewBindings.findChildViewById(rootView, id);
      if (moneyimplication == null) {
        break missingId;
      }

      return new ActivityTrainingFormBinding((ConstraintLayout) rootView, TrainingDate, backButton,
          btnRegister, etAmount, etTrainingTitle, etVenue, main, moneyimplication);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
