/*
 * Binds the item_superadminunverified_painter card to typed fields for its eight child views, one
 * of them a Button. The inflate overloads produce the tree and hand it to bind. bind looks up each
 * id in declaration order and aborts on the first one missing. Otherwise it builds the instance
 * through the private constructor, so every field refers to a view found in the card.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ItemSuperadminunverifiedPainterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnCopyTelephone;

  @NonNull
  public final Button btncheckdetails;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView locgov;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView telephone;

  /**
   * Only bind calls this, after checking all eight views, so none of the arguments is null.
   */
  private ItemSuperadminunverifiedPainterBinding(@NonNull CardView rootView,
      @NonNull ImageView btnCopyTelephone, @NonNull Button btncheckdetails,
      @NonNull TextView email, @NonNull TextView locgov, @NonNull TextView name,
      @NonNull ImageView profileImage, @NonNull TextView state, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.btnCopyTelephone = btnCopyTelephone;
    this.btncheckdetails = btncheckdetails;
    this.email = email;
    this.locgov = locgov;
    this.name = name;
    this.profileImage = profileImage;
    this.state = state;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperadminunverifiedPainterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperadminunverifiedPainterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflate call, so the returned view is the card; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_superadminunverified_painter, parent, false);
    // A null parent is allowed only when attachToParent is false, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperadminunverifiedPainterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnCopyTelephone;
      ImageView btnCopyTelephone = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyTelephone == null) {
        break missingId;
      }

      // Button is the type of the variable that receives this lookup, so a view of another class
      // carrying this id fails with ClassCastException.
      id = R.id.btncheckdetails;
      Button btncheckdetails = ViewBindings.findChildViewById(rootView, id);
      if (btncheckdetails == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.locgov;
      TextView locgov = ViewBindings.findChildViewById(rootView, id);
      if (locgov == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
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

      // The root must be a CardView for this cast to succeed.
      return new ItemSuperadminunverifiedPainterBinding((CardView) rootView, btnCopyTelephone,
          btncheckdetails, email, locgov, name, profileImage, state, telephone);
    }
    // id still holds the value from the step that broke out, so the message names that view, for
    // example one ending in id/locgov.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
