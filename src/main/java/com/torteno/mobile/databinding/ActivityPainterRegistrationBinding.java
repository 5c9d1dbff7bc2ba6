/*
 * Binds the painter registration layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind finds each required child by id and
 * passes all of them to the private constructor, which stores them in public final fields. bind
 * throws at the first id it cannot find, so a binding it returns has every field non-null and
 * callers never need to search for these views again.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.torteno.mobile.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads go
 * through bind as well.
 */
public final class ActivityPainterRegistrationBinding implements ViewBinding {
  /**
   * This is the view given to bind. The same object is also stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name follows its view id as it stands, so State keeps the capital letter of
   * R.id.State.
   */
  @NonNull
  public final Spinner State;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Spinner bday;

  @NonNull
  public final Spinner bmonth;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Spinner byear;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstname;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final EditText etMentorname;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final ImageView icFacebook;

  @NonNull
  public final ImageView icInstagram;

  @NonNull
  public final ImageView icTwitter;

  @NonNull
  public final ImageView icWhatsapp;

  @NonNull
  public final Spinner localgovernment;

  @NonNull
  public final TextView localgovtextview;

  @NonNull
  public final TextView loginTextView;

  /**
   * main is not looked up by id. bind fills it by casting rootView itself, so main and getRoot()
   * return the same object.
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
  public final TextView statetextview;

  @NonNull
  public final TextView tvAgreementLink;

  @NonNull
  public final Spinner yearsofexperience;

  /**
   * Parameters come in the same order as the fields. bind passes the root twice, once as rootView
   * and once as main.
   */
  private ActivityPainterRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner State, @NonNull ImageButton backButton, @NonNull Spinner bday,
      @NonNull Spinner bmonth, @NonNull Button btnRegister, @NonNull Spinner byear,
      @NonNull CheckBox checkboxAgreement, @NonNull EditText etAddress,
      @NonNull TextInputEditText etConfirmPassword, @NonNull EditText etEmail,
      @NonNull EditText etFirstname, @NonNull EditText etLastname,
      @NonNull EditText etMentorname, @NonNull TextInputEditText etPassword,
      @NonNull EditText etTelephone, @NonNull ImageView icFacebook, @NonNull ImageView icInstagram,
      @NonNull ImageView icTwitter, @NonNull ImageView icWhatsapp, @NonNull Spinner localgovernment,
      @NonNull TextView localgovtextview, @NonNull TextView loginTextView,
      @NonNull ConstraintLayout main, @NonNull Spinner maritalstatus, @NonNull Spinner nationality,
      @NonNull Spinner painterskill, @NonNull Spinner sex, @NonNull TextView statetextview,
      @NonNull TextView tvAgreementLink, @NonNull Spinner yearsofexperience) {
    // These are plain assignments with no checks, because bind has already rejected every null
    // before it calls the constructor.
    this.rootView = rootView;
    this.State = State;
    this.backButton = backButton;
    this.bday = bday;
    this.bmonth = bmonth;
    this.btnRegister = btnRegister;
    this.byear = byear;
    this.checkboxAgreement = checkboxAgreement;
    this.etAddress = etAddress;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etMentorname = etMentorname;
    this.etPassword = etPassword;
    this.etTelephone = etTelephone;
    this.icFacebook = icFacebook;
    this.icInstagram = icInstagram;
    this.icTwitter = icTwitter;
    this.icWhatsapp = icWhatsapp;
    this.localgovernment = localgovernment;
    this.localgovtextview = localgovtextview;
    this.loginTextView = loginTextView;
    this.main = main;
    this.maritalstatus = maritalstatus;
    this.nationality = nationality;
    this.painterskill = painterskill;
    this.sex = sex;
    this.statetextview = statetextview;
    this.tvAgreementLink = tvAgreementLink;
    this.yearsofexperience = yearsofexperience;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given rather than inflating again, so repeated calls yield the
    // same object.
    return rootView;
  }

  @NonNull
  public static ActivityPainterRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_painter_registration, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here even though the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPainterRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so id names the failing view when the block is left.
    // Lookups run in field order: if both bday and etEmail are missing, bday is the one reported.
    missingId: {
      id = R.id.State;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when none has this id. If a view with the id has a different class, the assignment throws
      // ClassCastException.
      Spinner State = ViewBindings.findChildViewById(rootView, id);
      if (State == null) {
        break missingId;
      }

      // Ids with underscores fill camel-case fields, so back_button fills backButton. The error
      // message uses the id name, not the field name.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bday;
      Spinner bday = ViewBindings.findChildViewById(rootView, id);
      if (bday == null) {
        break missingId;
      }

      id = R.id.bmonth;
      Spinner bmonth = ViewBindings.findChildViewById(rootView, id);
      if (bmonth == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.byear;
      Spinner byear = ViewBindings.findChildViewById(rootView, id);
      if (byear == null) {
        break missingId;
      }

      id = R.id.checkboxAgreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      // Both password fields are typed as TextInputEditText, so the layout must declare that class
      // or a subclass for these ids.
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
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
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etTelephone;
      EditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      // The four icon views are required just like the form fields; a layout missing any of them
      // makes bind fail.
      id = R.id.ic_facebook;
      ImageView icFacebook = ViewBindings.findChildViewById(rootView, id);
      if (icFacebook == null) {
        break missingId;
      }

      id = R.id.ic_instagram;
      ImageView icInstagram = ViewBindings.findChildViewById(rootView, id);
      if (icInstagram == null) {
        break missingId;
      }

      id = R.id.ic_twitter;
      ImageView icTwitter = ViewBindings.findChildViewById(rootView, id);
      if (icTwitter == null) {
        break missingId;
      }

      id = R.id.ic_whatsapp;
      ImageView icWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (icWhatsapp == null) {
        break missingId;
      }

      // The localgovernment spinner and its localgovtextview label are looked up separately, and
      // each one is required on its own.
      id = R.id.localgovernment;
      Spinner localgovernment = ViewBindings.findChildViewById(rootView, id);
      if (localgovernment == null) {
        break missingId;
      }

      id = R.id.localgovtextview;
      TextView localgovtextview = ViewBindings.findChildViewById(rootView, id);
      if (localgovtextview == null) {
        break missingId;
      }

      id = R.id.login_text_view;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      // This is a cast, not a lookup. It runs only after the lookups above succeed, so a root that
      // is not a ConstraintLayout throws ClassCastException only once those views were found.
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

      id = R.id.statetextview;
      TextView statetextview = ViewBindings.findChildViewById(rootView, id);
      if (statetextview == null) {
        break missingId;
      }

      id = R.id.tvAgreementLink;
      TextView tvAgreementLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementLink == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id still holds R.id.yearsofexperience when the
      // message is built.
      id = R.id.yearsofexperience;
      Spinner yearsofexperience = ViewBindings.findChildViewById(rootView, id);
      if (yearsofexperience == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast again for the first
      // argument and is the same object as main.
      return new ActivityPainterRegistrationBinding((ConstraintLayout) rootView, State, backButton,
          bday, bmonth, btnRegister, byear, checkboxAgreement, etAddress, etConfirmPassword,
          etEmail, etFirstname, etLastname, etMentorname, etPassword, etTelephone, icFacebook,
          icInstagram, icTwitter, icWhatsapp, localgovernment, localgovtextview, loginTextView,
          main, maritalstatus, nationality, painterskill, sex, statetextview, tvAgreementLink,
          yearsofexperience);
    }
    // getResourceName gives the full name. For example, a missing etEmail is reported as
    // "com.torteno.mobile:id/etEmail".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the lookup that failed. Callers get an exception
    // instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
