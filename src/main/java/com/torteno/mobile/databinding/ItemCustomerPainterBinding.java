/*
 * Gives typed access to the views of the item_customer_painter layout: a CardView root plus
 * fourteen required children, two more than the followed-painter item, a block button and a follow
 * Button. inflate creates the tree from the layout and passes its root to bind, and bind can also
 * be used alone on an existing tree. bind resolves the children one ID at a time and builds the
 * object only when all fourteen are present. Otherwise it throws, naming the first missing ID.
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

public final class ItemCustomerPainterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnBlockUser;

  @NonNull
  public final ImageView btnCopyTelephone;

  @NonNull
  public final ImageView btnPainterDetail;

  @NonNull
  public final ImageView btnchat;

  /**
   * Unlike the other controls in this item, which are ImageViews, this is a Button, so the
   * layout's view with this ID must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnfollow;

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
   * Private; bind is the only caller, and it only calls once every lookup has returned a view.
   */
  private ItemCustomerPainterBinding(@NonNull CardView rootView, @NonNull ImageView btnBlockUser,
      @NonNull ImageView btnCopyTelephone, @NonNull ImageView btnPainterDetail,
      @NonNull ImageView btnchat, @NonNull Button btnfollow, @NonNull ImageView btnimage,
      @NonNull ImageView btnseal, @NonNull ImageView btnvideo, @NonNull TextView email,
      @NonNull TextView locgov, @NonNull TextView name, @NonNull ImageView profileImage,
      @NonNull TextView state, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.btnBlockUser = btnBlockUser;
    this.btnCopyTelephone = btnCopyTelephone;
    this.btnPainterDetail = btnPainterDetail;
    this.btnchat = btnchat;
    this.btnfollow = btnfollow;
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
  public static ItemCustomerPainterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerPainterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_customer_painter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerPainterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id holding the ID just searched, so
    // the code after the block knows which view was missing.
    missingId: {
      id = R.id.btnBlockUser;
      ImageView btnBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockUser == null) {
        break missingId;
      }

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

      id = R.id.btnfollow;
      // findChildViewById returns whatever type the variable declares, so if this ID belongs to a
      // view that is not a Button, the assignment throws ClassCastException rather than breaking
      // out of the block.
      Button btnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnfollow == null) {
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

      // Casting rootView to CardView throws ClassCastException if the layout's root is some other
      // type.
      return new ItemCustomerPainterBinding((CardView) rootView, btnBlockUser, btnCopyTelephone,
          btnPainterDetail, btnchat, btnfollow, btnimage, btnseal, btnvideo, email, locgov, name,
          profileImage, state, telephone);
    }
    // Example: if btnBlockUser is missing, it is the first lookup, so id is R.id.btnBlockUser and
    // the message ends with that resource's package:id/btnBlockUser name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
