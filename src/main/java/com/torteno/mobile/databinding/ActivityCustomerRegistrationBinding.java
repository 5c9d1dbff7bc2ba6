/*
 * Holds direct references to the customer registration layout's views, from the name, email,
 * telephone and password fields and the birth date spinners to the register button, agreement
 * check box, social icons and links. Either inflate overload builds
 * R.layout.activity_customer_registration and passes its root to bind, which finds each child by
 * ID and creates the instance through the private constructor. If an expected view is absent, bind
 * throws a NullPointerException naming the first missing ID, so a layout edit that drops or
 * renames one of these views fails at bind time. The root must be a ConstraintLayout, returned by
 * getRoot and also stored in main.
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
 * Instances come only from bind, and each field is assigned once with a view bind has already
 * found, so the fields stay non-null for the life of the binding.
 */
public final class ActivityCustomerRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstname;

  @NonNull
  public final EditText etLastname;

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
  public final TextView loginTextView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvAgreementLink;

  /**
   * Private so that bind, which checks every lookup first, is the only way to build an instance;
   * each argument is stored unchanged.
   */
  private ActivityCustomerRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Spinner bday, @NonNull Spinner bmonth,
      @NonNull Button btnRegister, @NonNull Spinner byear, @NonNull CheckBox checkboxAgreement,
      @NonNull TextInputEditText etConfirmPassword, @NonNull EditText etEmail,
      @NonNull EditText etFirstname, @NonNull EditText etLastname,
      @NonNull TextInputEditText etPassword, @NonNull EditText etTelephone,
      @NonNull ImageView icFacebook, @NonNull ImageView icInstagram, @NonNull ImageView icTwitter,
      @NonNull ImageView icWhatsapp, @NonNull TextView loginTextView,
      @NonNull ConstraintLayout main, @NonNull TextView tvAgreementLink) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bday = bday;
    this.bmonth = bmonth;
    this.btnRegister = btnRegister;
    this.byear = byear;
    this.checkboxAgreement = checkboxAgreement;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etPassword = etPassword;
    this.etTelephone = etTelephone;
    this.icFacebook = icFacebook;
    this.icInstagram = icInstagram;
    this.icTwitter = icTwitter;
    this.icWhatsapp = icWhatsapp;
    this.loginTextView = loginTextView;
    // main is given the same object as rootView, so main and getRoot() return one view.
    this.main = main;
    this.tvAgreementLink = tvAgreementLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the inflated tree, the same object bind received, for the caller to show
    // or attach.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against a
    // container and nothing is attached; the caller adds the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added by hand afterwards, so the value
    // returned is the layout root rather than parent; parent is still given so the root gets
    // layout parameters built for it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_customer_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID being
    // searched, and the code after the block reports it. For example, if etEmail were missing, the
    // seven earlier lookups succeed, id becomes R.id.etEmail, and the exception names that
    // resource.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the views beneath rootView, not rootView itself, and the result
      // is cast to the declared type, so a view with this ID but of another class would throw
      // ClassCastException.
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

      id = R.id.etConfirmPassword;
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

      id = R.id.login_text_view;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      // main is not searched for among the children; it is rootView itself cast, which throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvAgreementLink;
      TextView tvAgreementLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementLink == null) {
        break missingId;
      }

      return new ActivityCustomerRegistrationBinding((ConstraintLayout) rootView, backButton, bday,
          bmonth, btnRegister, byear, checkboxAgreement, etConfirmPassword, etEmail, etFirstname,
          etLastname, etPassword, etTelephone, icFacebook, icInstagram, icTwitter, icWhatsapp,
          loginTextView, main, tvAgreementLink);
    }
    // Reached only through a break; getResourceName turns the integer ID into its resource name
    // for the message, and throwing rather than returning null keeps bind's @NonNull result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
