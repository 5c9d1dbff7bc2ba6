/*
 * Binds R.layout.activity_painter_detail_unverified to a holder of twenty-seven views looked up by
 * ID, plus the root ConstraintLayout that doubles as main. The two inflate overloads inflate the
 * layout and pass its root to bind; bind can also be called on an existing tree. bind checks each
 * ID in a fixed order. It returns a fully populated, immutable holder or throws an exception
 * naming the first ID it failed to find. Callers therefore never see a partly filled instance.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torteno.mobile.R;

public final class ActivityPainterDetailUnverifiedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView btnCopyReferee1Telephone;

  @NonNull
  public final ImageView btnCopyReferee2Telephone;

  @NonNull
  public final ImageView btnCopyTelephone;

  @NonNull
  public final Button btnunverify;

  @NonNull
  public final Button btnverify;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView identityimage;

  @NonNull
  public final TextView localgovernment;

  /**
   * Holds the root itself, cast from the view passed to bind, rather than a child found by ID.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nationality;

  @NonNull
  public final TextView painterskill;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView referee1fullname;

  @NonNull
  public final TextView referee1relationship;

  @NonNull
  public final TextView referee1telephone;

  @NonNull
  public final TextView referee2fullname;

  @NonNull
  public final TextView referee2relationship;

  @NonNull
  public final TextView referee2telephone;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView socialmedia;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView txtIdCardLabel;

  @NonNull
  public final TextView txtUtilityBillLabel;

  @NonNull
  public final ImageView utilitybillimage;

  @NonNull
  public final TextView verificationstatus;

  /**
   * Private so that only bind can build an instance, after all twenty-seven lookups have
   * succeeded.
   */
  private ActivityPainterDetailUnverifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView btnCopyReferee1Telephone,
      @NonNull ImageView btnCopyReferee2Telephone, @NonNull ImageView btnCopyTelephone,
      @NonNull Button btnunverify, @NonNull Button btnverify, @NonNull TextView email,
      @NonNull ImageView identityimage, @NonNull TextView localgovernment,
      @NonNull ConstraintLayout main, @NonNull TextView name, @NonNull TextView nationality,
      @NonNull TextView painterskill, @NonNull ShapeableImageView profileImage,
      @NonNull TextView referee1fullname, @NonNull TextView referee1relationship,
      @NonNull TextView referee1telephone, @NonNull TextView referee2fullname,
      @NonNull TextView referee2relationship, @NonNull TextView referee2telephone,
      @NonNull TextView sex, @NonNull TextView socialmedia, @NonNull TextView state,
      @NonNull TextView telephone, @NonNull TextView txtIdCardLabel,
      @NonNull TextView txtUtilityBillLabel, @NonNull ImageView utilitybillimage,
      @NonNull TextView verificationstatus) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnCopyReferee1Telephone = btnCopyReferee1Telephone;
    this.btnCopyReferee2Telephone = btnCopyReferee2Telephone;
    this.btnCopyTelephone = btnCopyTelephone;
    this.btnunverify = btnunverify;
    this.btnverify = btnverify;
    this.email = email;
    this.identityimage = identityimage;
    this.localgovernment = localgovernment;
    this.main = main;
    this.name = name;
    this.nationality = nationality;
    this.painterskill = painterskill;
    this.profileImage = profileImage;
    this.referee1fullname = referee1fullname;
    this.referee1relationship = referee1relationship;
    this.referee1telephone = referee1telephone;
    this.referee2fullname = referee2fullname;
    this.referee2relationship = referee2relationship;
    this.referee2telephone = referee2telephone;
    this.sex = sex;
    this.socialmedia = socialmedia;
    this.state = state;
    this.telephone = telephone;
    this.txtIdCardLabel = txtIdCardLabel;
    this.txtUtilityBillLabel = txtUtilityBillLabel;
    this.utilitybillimage = utilitybillimage;
    this.verificationstatus = verificationstatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterDetailUnverifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterDetailUnverifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs, rather than
    // parent. Passing parent still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_painter_detail_unverified, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterDetailUnverifiedBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup breaks out, id still names the absent view for
    // the message below.
    int id;
    // Breaking out of this block is the only way to reach the throw; the success path returns from
    // inside it.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The three copy icons share the type ImageView, so mixing up their IDs would still compile
      // and bind, only to the wrong fields.
      id = R.id.btnCopyReferee1Telephone;
      ImageView btnCopyReferee1Telephone = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyReferee1Telephone == null) {
        break missingId;
      }

      id = R.id.btnCopyReferee2Telephone;
      ImageView btnCopyReferee2Telephone = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyReferee2Telephone == null) {
        break missingId;
      }

      id = R.id.btnCopyTelephone;
      ImageView btnCopyTelephone = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyTelephone == null) {
        break missingId;
      }

      id = R.id.btnunverify;
      // The generic return is cast to Button on assignment, so a non-Button view carrying this ID
      // throws ClassCastException instead of breaking.
      Button btnunverify = ViewBindings.findChildViewById(rootView, id);
      if (btnunverify == null) {
        break missingId;
      }

      id = R.id.btnverify;
      Button btnverify = ViewBindings.findChildViewById(rootView, id);
      if (btnverify == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.identityimage;
      ImageView identityimage = ViewBindings.findChildViewById(rootView, id);
      if (identityimage == null) {
        break missingId;
      }

      id = R.id.localgovernment;
      TextView localgovernment = ViewBindings.findChildViewById(rootView, id);
      if (localgovernment == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root of another class throws
      // ClassCastException before any later ID is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nationality;
      TextView nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.painterskill;
      TextView painterskill = ViewBindings.findChildViewById(rootView, id);
      if (painterskill == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // The view with this ID must be a ShapeableImageView or a subclass; a plain ImageView would
      // fail the cast.
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The referee views form two parallel sets of three. Lookup order only decides which missing
      // ID is reported first, not which view each field receives.
      id = R.id.referee1fullname;
      TextView referee1fullname = ViewBindings.findChildViewById(rootView, id);
      if (referee1fullname == null) {
        break missingId;
      }

      id = R.id.referee1relationship;
      TextView referee1relationship = ViewBindings.findChildViewById(rootView, id);
      if (referee1relationship == null) {
        break missingId;
      }

      id = R.id.referee1telephone;
      TextView referee1telephone = ViewBindings.findChildViewById(rootView, id);
      if (referee1telephone == null) {
        break missingId;
      }

      id = R.id.referee2fullname;
      TextView referee2fullname = ViewBindings.findChildViewById(rootView, id);
      if (referee2fullname == null) {
        break missingId;
      }

      id = R.id.referee2relationship;
      TextView referee2relationship = ViewBindings.findChildViewById(rootView, id);
      if (referee2relationship == null) {
        break missingId;
      }

      id = R.id.referee2telephone;
      TextView referee2telephone = ViewBindings.findChildViewById(rootView, id);
      if (referee2telephone == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.socialmedia;
      TextView socialmedia = ViewBindings.findChildViewById(rootView, id);
      if (socialmedia == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // The two label lookups sit just before the image and status lookups. If several are absent,
      // only the first missing one in this order appears in the exception.
      id = R.id.txtIdCardLabel;
      TextView txtIdCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtIdCardLabel == null) {
        break missingId;
      }

      id = R.id.txtUtilityBillLabel;
      TextView txtUtilityBillLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtUtilityBillLabel == null) {
        break missingId;
      }

      id = R.id.utilitybillimage;
      ImageView utilitybillimage = ViewBindings.findChildViewById(rootView, id);
      if (utilitybillimage == null) {
        break missingId;
      }

      id = R.id.verificationstatus;
      // Last check: reaching the return below means all twenty-seven lookups returned non-null.
      TextView verificationstatus = ViewBindings.findChildViewById(rootView, id);
      if (verificationstatus == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; with this many TextView and
      // ImageView parameters side by side, a swap would compile silently.
      return new ActivityPainterDetailUnverifiedBinding((ConstraintLayout) rootView, backButton,
          btnCopyReferee1Telephone, btnCopyReferee2Telephone, btnCopyTelephone, btnunverify,
          btnverify, email, identityimage, localgovernment, main, name, nationality, painterskill,
          profileImage, referee1fullname, referee1relationship, referee1telephone, referee2fullname,
          referee2relationship, referee2telephone, sex, socialmedia, state, telephone,
          txtIdCardLabel, txtUtilityBillLabel, utilitybillimage, verificationstatus);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, for example an
    // absent R.id.socialmedia gives a name ending in id/socialmedia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
