/*
 * Provides typed access to the eleven child views of the item_superadmin_painter card: five
 * ImageViews used as buttons, four TextViews and a profile image. inflate builds the view tree and
 * delegates to bind. bind searches for each id in turn and stops at the first one that is absent.
 * Only when all are present does it construct the object, so no public field is ever null. getRoot
 * returns the card these children belong to.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ItemSuperadminPainterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnCopyTelephone;

  @NonNull
  public final ImageView btnPainterDetail;

  @NonNull
  public final ImageView btnimage;

  @NonNull
  public final ImageView btnseal;

  @NonNull
  public final ImageView btnvideo;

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
   * Private so that bind, which has already checked every view, is the only way to get an
   * instance.
   */
  private ItemSuperadminPainterBinding(@NonNull CardView rootView,
      @NonNull ImageView btnCopyTelephone, @NonNull ImageView btnPainterDetail,
      @NonNull ImageView btnimage, @NonNull ImageView btnseal, @NonNull ImageView btnvideo,
      @NonNull TextView email, @NonNull TextView locgov, @NonNull TextView name,
      @NonNull ImageView profileImage, @NonNull TextView state, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.btnCopyTelephone = btnCopyTelephone;
    this.btnPainterDetail = btnPainterDetail;
    this.btnimage = btnimage;
    this.btnseal = btnseal;
    this.btnvideo = btnvideo;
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
  public static ItemSuperadminPainterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperadminPainterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the card itself comes back from the inflater, not the parent it
    // might be added to.
    View root = inflater.inflate(R.layout.item_superadmin_painter, parent, false);
    // parent has to be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperadminPainterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id pointing at the view that was
      // missing.
      id = R.id.btnCopyTelephone;
      ImageView btnCopyTelephone = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyTelephone == null) {
        break missingId;
      }

      id = R.id.btnPainterDetail;
      ImageView btnPainterDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPainterDetail == null) {
        break missingId;
      }

      id = R.id.btnimage;
      // The three buttons around here are all ImageViews. The result type comes from the variable,
      // so a view of another class with this id would throw at the assignment.
      ImageView btnimage = ViewBindings.findChildViewById(rootView, id);
      if (btnimage == null) {
        break missingId;
      }

      id = R.id.btnseal;
      ImageView btnseal = ViewBindings.findChildViewById(rootView, id);
      if (btnseal == null) {
        break missingId;
      }

      id = R.id.btnvideo;
      ImageView btnvideo = ViewBindings.findChildViewById(rootView, id);
      if (btnvideo == null) {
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

      // Casting rootView requires the layout root to be a CardView; otherwise a ClassCastException
      // is thrown here.
      return new ItemSuperadminPainterBinding((CardView) rootView, btnCopyTelephone, btnPainterDetail,
          btnimage, btnseal, btnvideo, email, locgov, name, profileImage, state, telephone);
    }
    // Turns the failed id into its resource name; a missing btnseal gives a message ending in
    // id/btnseal.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports the first missing view in lookup order. For example, with both locgov
    // and state absent, only locgov is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
