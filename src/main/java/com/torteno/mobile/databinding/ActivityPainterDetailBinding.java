/*
 * Binds the painter detail layout, R.layout.activity_painter_detail, to a holder of typed view
 * references: twelve views found by ID under the root, plus the root ConstraintLayout exposed both
 * through getRoot() and as main. Both inflate overloads end in bind, and callers that already hold
 * a view tree can call bind directly. bind looks up every required ID in a fixed order. It then
 * either builds the holder or throws an exception naming the first ID it could not find, so an
 * instance only exists when every view was found.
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

public final class ActivityPainterDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView btnCopyTelephone;

  @NonNull
  public final ImageView btnchat;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView localgovernment;

  /**
   * Not found by ID: bind assigns the root view itself here, so main and getRoot() return one
   * object.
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
  public final TextView sex;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView telephone;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what keeps each
   * final field non-null.
   */
  private ActivityPainterDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPainterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs. parent is still passed so the root's layout attributes are
    // resolved against it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_painter_detail, parent, false);
    if (attachToParent) {
      // parent is only used here, so a caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterDetailBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the ID that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it; success leaves
    // through the return at the block's end.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns a generic type, so a view with this ID but of another class
      // fails with ClassCastException on assignment rather than taking the break.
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

      // The root is cast without any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException, not with the missing-ID message.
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

      // Argument order must follow the constructor's parameters; many neighbours share the type
      // TextView or ImageView, so a swap would still compile and bind views to the wrong fields.
      return new ActivityPainterDetailBinding((ConstraintLayout) rootView, backButton,
          btnCopyTelephone, btnchat, email, localgovernment, main, name, nationality, painterskill,
          profileImage, sex, state, telephone);
    }
    // Example: if R.id.email is absent, id still equals R.id.email, and the message ends with its
    // resource name in the form package:id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
