/*
 * Binds the views of the tutor registration layout to typed public fields, so callers reach each
 * input, spinner and button without looking them up. An instance comes only from bind, which both
 * inflate overloads call after inflating R.layout.activity_tutor_registration. bind looks up
 * nineteen children of the root in a fixed order and throws on the first one absent, so every
 * field of a returned binding is set. The root must be a ConstraintLayout and is exposed twice,
 * through getRoot and through main.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityTutorRegistrationBinding implements ViewBinding {
  /**
   * The root view; getRoot returns it, and it is the same object stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once by the private constructor, which only bind
   * calls after every lookup has succeeded, so none is null on a returned binding.
   */
  @NonNull
  public final Spinner State;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText birthday;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstname;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final EditText etMentorname;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final Spinner localgovernment;

  @NonNull
  public final TextView loginTextView;

  /**
   * Holds rootView cast to ConstraintLayout rather than a child found by id, so main and getRoot()
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner maritalstatus;

  @NonNull
  public final Spinner nationality;

  @NonNull
  public final Spinner painterskill;

  @NonNull
  public final Spinner sex;

  @NonNull
  public final Spinner yearsofexperience;

  /**
   * Private so that instances come only from bind, which passes every view only after its lookup
   * has returned non-null.
   */
  private ActivityTutorRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner State, @NonNull ImageButton backButton, @NonNull EditText birthday,
      @NonNull Button btnRegister, @NonNull EditText etAddress, @NonNull EditText etConfirmPassword,
      @NonNull EditText etEmail, @NonNull EditText etFirstname, @NonNull EditText etLastname,
      @NonNull EditText etMentorname, @NonNull EditText etPassword, @NonNull EditText etTelephone,
      @NonNull Spinner localgovernment, @NonNull TextView loginTextView,
      @NonNull ConstraintLayout main, @NonNull Spinner maritalstatus, @NonNull Spinner nationality,
      @NonNull Spinner painterskill, @NonNull Spinner sex, @NonNull Spinner yearsofexperience) {
    this.rootView = rootView;
    this.State = State;
    this.backButton = backButton;
    this.birthday = birthday;
    this.btnRegister = btnRegister;
    this.etAddress = etAddress;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etMentorname = etMentorname;
    this.etPassword = etPassword;
    this.etTelephone = etTelephone;
    this.localgovernment = localgovernment;
    this.loginTextView = loginTextView;
    this.main = main;
    this.maritalstatus = maritalstatus;
    this.nationality = nationality;
    this.painterskill = painterskill;
    this.sex = sex;
    this.yearsofexperience = yearsofexperience;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and stays detached until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off so the inflater can build the root's layout params
    // from it while still returning the layout's own root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_tutor_registration, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the shared error path below, with id still
    // holding the id of the view that was missing; a successful pass leaves the block only through
    // the return.
    missingId: {
      // id is set before each lookup so that, if this child is absent, the exception after the
      // block names it; findChildViewById returns null when no matching view is found.
      id = R.id.State;
      Spinner State = ViewBindings.findChildViewById(rootView, id);
      if (State == null) {
        break missingId;
      }

      // Field names are the ids in camel case, so R.id.back_button binds to backButton and
      // R.id.login_text_view to loginTextView.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.birthday;
      EditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstname;
      EditText etFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.etLastname;
      EditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.etMentorname;
      EditText etMentorname = ViewBindings.findChildViewById(rootView, id);
      if (etMentorname == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etTelephone;
      EditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.localgovernment;
      Spinner localgovernment = ViewBindings.findChildViewById(rootView, id);
      if (localgovernment == null) {
        break missingId;
      }

      id = R.id.login_text_view;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      // main needs no lookup and does not touch id: a root that is not a ConstraintLayout throws
      // ClassCastException here, after the earlier lookups, not the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.maritalstatus;
      Spinner maritalstatus = ViewBindings.findChildViewById(rootView, id);
      if (maritalstatus == null) {
        break missingId;
      }

      id = R.id.nationality;
      Spinner nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.painterskill;
      Spinner painterskill = ViewBindings.findChildViewById(rootView, id);
      if (painterskill == null) {
        break missingId;
      }

      id = R.id.sex;
      Spinner sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.yearsofexperience;
      Spinner yearsofexperience = ViewBindings.findChildViewById(rootView, id);
      if (yearsofexperience == null) {
        break missingId;
      }

      return new ActivityTutorRegistrationBinding((ConstraintLayout) rootView, State, backButton,
          birthday, btnRegister, etAddress, etConfirmPassword, etEmail, etFirstname, etLastname,
          etMentorname, etPassword, etTelephone, localgovernment, loginTextView, main,
          maritalstatus, nationality, painterskill, sex, yearsofexperience);
    }
    // For example, if etEmail is absent, id still holds R.id.etEmail and the message ends with its
    // full resource name, of the form package:id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
