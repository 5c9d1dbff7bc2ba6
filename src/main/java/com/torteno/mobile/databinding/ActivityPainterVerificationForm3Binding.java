/*
 * Binds the third verification form to typed fields: two referees' full name, relationship and
 * telephone, a social media field, and back and register buttons on a ConstraintLayout root. bind
 * resolves nine children by id in the listed order and throws naming the first one absent. The
 * root is stored twice, as rootView and as main. Callers read input through the EditText fields
 * directly; the binding holds no copy of their text.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityPainterVerificationForm3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnRegister;

  /**
   * The referee inputs come in two parallel sets of three, one for each referee, with ids
   * differing only in the digit 1 or 2.
   */
  @NonNull
  public final EditText etReferee1Fullname;

  @NonNull
  public final EditText etReferee1Relationship;

  @NonNull
  public final EditText etReferee1Telephone;

  @NonNull
  public final EditText etReferee2Fullname;

  @NonNull
  public final EditText etReferee2Relationship;

  @NonNull
  public final EditText etReferee2Telephone;

  @NonNull
  public final EditText etSocialMedia;

  @NonNull
  public final ConstraintLayout main;

  private ActivityPainterVerificationForm3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnRegister,
      @NonNull EditText etReferee1Fullname, @NonNull EditText etReferee1Relationship,
      @NonNull EditText etReferee1Telephone, @NonNull EditText etReferee2Fullname,
      @NonNull EditText etReferee2Relationship, @NonNull EditText etReferee2Telephone,
      @NonNull EditText etSocialMedia, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnRegister = btnRegister;
    this.etReferee1Fullname = etReferee1Fullname;
    this.etReferee1Relationship = etReferee1Relationship;
    this.etReferee1Telephone = etReferee1Telephone;
    this.etReferee2Fullname = etReferee2Fullname;
    this.etReferee2Relationship = etReferee2Relationship;
    this.etReferee2Telephone = etReferee2Telephone;
    this.etSocialMedia = etSocialMedia;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterVerificationForm3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; getRoot() must then be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterVerificationForm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind searches from; attaching is
    // done by hand after.
    View root = inflater.inflate(R.layout.activity_painter_verification_form3, parent, false);
    // A true flag requires a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterVerificationForm3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Order matters only for the error: the first absent id in this sequence is the one reported.
    missingId: {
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

      id = R.id.etReferee1Fullname;
      // Each assignment casts the found view to EditText. A view with this id of another type
      // throws ClassCastException instead of breaking out.
      EditText etReferee1Fullname = ViewBindings.findChildViewById(rootView, id);
      if (etReferee1Fullname == null) {
        break missingId;
      }

      id = R.id.etReferee1Relationship;
      EditText etReferee1Relationship = ViewBindings.findChildViewById(rootView, id);
      if (etReferee1Relationship == null) {
        break missingId;
      }

      id = R.id.etReferee1Telephone;
      EditText etReferee1Telephone = ViewBindings.findChildViewById(rootView, id);
      if (etReferee1Telephone == null) {
        break missingId;
      }

      id = R.id.etReferee2Fullname;
      EditText etReferee2Fullname = ViewBindings.findChildViewById(rootView, id);
      if (etReferee2Fullname == null) {
        break missingId;
      }

      id = R.id.etReferee2Relationship;
      EditText etReferee2Relationship = ViewBindings.findChildViewById(rootView, id);
      if (etReferee2Relationship == null) {
        break missingId;
      }

      id = R.id.etReferee2Telephone;
      EditText etReferee2Telephone = ViewBindings.findChildViewById(rootView, id);
      if (etReferee2Telephone == null) {
        break missingId;
      }

      id = R.id.etSocialMedia;
      EditText etSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (etSocialMedia == null) {
        break missingId;
      }

      // main is the root itself, obtained by cast. A root that is not a ConstraintLayout throws
      // ClassCastException before construction.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityPainterVerificationForm3Binding((ConstraintLayout) rootView, backButton,
          btnRegister, etReferee1Fullname, etReferee1Relationship, etReferee1Telephone,
          etReferee2Fullname, etReferee2Relationship, etReferee2Telephone, etSocialMedia, main);
    }
    // Example: if etReferee1Telephone and etSocialMedia are both missing, the block breaks at
    // etReferee1Telephone, and the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
