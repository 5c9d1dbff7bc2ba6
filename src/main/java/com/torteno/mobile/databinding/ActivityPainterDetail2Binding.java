/*
 * Holds typed references to a detail layout with a back button, a copy icon, name, email and
 * telephone text, and a profile image. The inflate overloads inflate the layout, attach it to a
 * parent if asked, and pass the root to bind. bind looks up six child ids in a fixed order and
 * builds the binding only when all six are found. If one is missing, it throws with that id's
 * resource name. getRoot and main both return the root ConstraintLayout.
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

public final class ActivityPainterDetail2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView btnCopyTelephone;

  @NonNull
  public final TextView email;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView telephone;

  /**
   * Private so that bind is the only caller, and bind reaches this point only after checking every
   * argument.
   */
  private ActivityPainterDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView btnCopyTelephone,
      @NonNull TextView email, @NonNull ConstraintLayout main, @NonNull TextView name,
      @NonNull ShapeableImageView profileImage, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnCopyTelephone = btnCopyTelephone;
    this.email = email;
    this.main = main;
    this.name = name;
    this.profileImage = profileImage;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; it is not attached yet.
    View root = inflater.inflate(R.layout.activity_painter_detail2, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterDetail2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the first view not found.
      // If back_button and btnCopyTelephone resolve but email does not, the error reports email.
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

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before name,
      // profile_image and telephone are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      return new ActivityPainterDetail2Binding((ConstraintLayout) rootView, backButton,
          btnCopyTelephone, email, main, name, profileImage, telephone);
    }
    // getResourceName gives the form package:type/entry, for example
    // com.torteno.mobile:id/telephone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an unset view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
