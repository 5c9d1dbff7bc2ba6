/*
 * Wraps one inflated item_customer_followed_painter layout in an object holding typed references
 * to its CardView root and twelve required child views, so callers read fields instead of
 * searching the tree themselves. An instance comes either from inflate, which builds the view tree
 * and then hands it to bind, or from calling bind directly on a tree that already exists. bind
 * looks up every child by ID in a fixed order and either returns a fully populated binding or
 * throws at the first ID it cannot find, so a returned object never has a null field. All fields
 * are final, so a binding never changes after construction.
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

public final class ItemCustomerFollowedPainterBinding implements ViewBinding {
  /**
   * Private so it is only reached through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnCopyTelephone;

  @NonNull
  public final ImageView btnPainterDetail;

  @NonNull
  public final ImageView btnchat;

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
   * Private so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ItemCustomerFollowedPainterBinding(@NonNull CardView rootView,
      @NonNull ImageView btnCopyTelephone, @NonNull ImageView btnPainterDetail,
      @NonNull ImageView btnchat, @NonNull ImageView btnimage, @NonNull ImageView btnseal,
      @NonNull ImageView btnvideo, @NonNull TextView email, @NonNull TextView locgov,
      @NonNull TextView name, @NonNull ImageView profileImage, @NonNull TextView state,
      @NonNull TextView telephone) {
    this.rootView = rootView;
    this.btnCopyTelephone = btnCopyTelephone;
    this.btnPainterDetail = btnPainterDetail;
    this.btnchat = btnchat;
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
  public static ItemCustomerFollowedPainterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // prefer the three-argument form when the item will sit inside a list or other ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerFollowedPainterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root rather than parent, while
    // passing parent still gives root layout parameters suited to that container.
    View root = inflater.inflate(R.layout.item_customer_followed_painter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs on root itself, so lookups search only this item's subtree even after it has been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCustomerFollowedPainterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves this block it still names the view that
    // was not found, and every view after it is skipped.
    missingId: {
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

      id = R.id.btnchat;
      ImageView btnchat = ViewBindings.findChildViewById(rootView, id);
      if (btnchat == null) {
        break missingId;
      }

      id = R.id.btnimage;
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

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemCustomerFollowedPainterBinding((CardView) rootView, btnCopyTelephone,
          btnPainterDetail, btnchat, btnimage, btnseal, btnvideo, email, locgov, name, profileImage,
          state, telephone);
    }
    // Example: if btnchat is absent, id still equals R.id.btnchat and getResourceName yields a
    // name in package:id/entry form ending in btnchat, which the exception message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
