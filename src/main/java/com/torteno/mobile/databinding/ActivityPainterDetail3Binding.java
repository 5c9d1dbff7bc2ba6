/*
 * Holds typed references to a fuller detail layout. It has the same back button, copy icon, name,
 * email, telephone and profile image fields as the smaller detail binding, plus a chat icon and
 * text views for local government, nationality, painter skill, sex and state. The inflate
 * overloads inflate the layout, attach it if asked, and pass the root to bind. bind checks twelve
 * child ids in a fixed order and builds the binding only when every one resolves; otherwise it
 * throws naming the first missing id. getRoot and main return the root ConstraintLayout.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityPainterDetail3Binding implements ViewBinding {
  /**
   * Private and exposed through getRoot; main is the same object, filled by a cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView btnCopyTelephone;

  /**
   * A required view: if the layout lacks btnchat, bind throws before it ever reaches email.
   */
  @NonNull
  public final ImageView btnchat;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView localgovernment;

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
  public final TextView sex;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView telephone;

  /**
   * Private, so instances exist only through bind, which passes each view only after confirming it
   * was found.
   */
  private ActivityPainterDetail3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView btnCopyTelephone,
      @NonNull ImageView btnchat, @NonNull TextView email, @NonNull TextView localgovernment,
      @NonNull ConstraintLayout main, @NonNull TextView name, @NonNull TextView nationality,
      @NonNull TextView painterskill, @NonNull ShapeableImageView profileImage,
      @NonNull TextView sex, @NonNull TextView state, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnCopyTelephone = btnCopyTelephone;
    this.btnchat = btnchat;
    this.email = email;
    this.localgovernment = localgovernment;
    this.main = main;
    this.name = name;
    this.nationality = nationality;
    this.painterskill = painterskill;
    this.profileImage = profileImage;
    this.sex = sex;
    this.state = state;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets the inflater derive layout params from it; attaching
    // is a separate step.
    View root = inflater.inflate(R.layout.activity_painter_detail3, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterDetail3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Checks run in field order with id updated before each search. For example, if everything
      // through painterskill is found but profile_image is missing, id holds R.id.profile_image at
      // the break, and sex, state and telephone are skipped.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnCopyTelephone;
      ImageView btnCopyTelephone = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyTelephone == null) {
        break missingId;
      }

      id = R.id.btnchat;
      ImageView btnchat = ViewBindings.findChildViewById(rootView, id);
      if (btnchat == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.localgovernment;
      TextView localgovernment = ViewBindings.findChildViewById(rootView, id);
      if (localgovernment == null) {
        break missingId;
      }

      // The root becomes main through a cast; a non-ConstraintLayout root throws
      // ClassCastException here, ahead of the seven id checks that follow.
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
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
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

      // Reached only when all twelve lookups have returned views; rootView and main receive the
      // same root object.
      return new ActivityPainterDetail3Binding((ConstraintLayout) rootView, backButton,
          btnCopyTelephone, btnchat, email, localgovernment, main, name, nationality, painterskill,
          profileImage, sex, state, telephone);
    }
    // getResourceName gives the form package:type/entry, for example
    // com.torteno.mobile:id/state.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException carrying the resource name, so a layout edit that
    // drops or renames one of these ids shows up at bind time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
