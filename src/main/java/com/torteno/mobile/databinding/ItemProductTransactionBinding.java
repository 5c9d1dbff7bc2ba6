/*
 * Exposes the fifteen child views of the item_product_transaction card as typed final fields,
 * including a Button and three ImageViews. Each inflate overload creates the tree, optionally adds
 * it to a parent, and returns bind on the new root. bind looks up every child in alphabetical id
 * order and stops at the first one that is absent. Only a complete set reaches the private
 * constructor. An instance therefore never holds a null view, and getRoot returns the card that
 * owns them all.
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

public final class ItemProductTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView adminsupplystatus;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView btnCopyReferenceNumber;

  @NonNull
  public final ImageView btnCopyTelephone;

  @NonNull
  public final Button btnadminaccept;

  @NonNull
  public final TextView customeracceptstatus;

  @NonNull
  public final TextView deliverymanacceptstatus;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView paymentdate;

  @NonNull
  public final TextView paymentstatus;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView refnumber;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView transactionid;

  /**
   * Argument order must match the call at the end of bind exactly. Several arguments share a type,
   * so a swapped pair of TextViews would still compile but point fields at the wrong views.
   */
  private ItemProductTransactionBinding(@NonNull CardView rootView,
      @NonNull TextView adminsupplystatus, @NonNull TextView amount,
      @NonNull ImageView btnCopyReferenceNumber, @NonNull ImageView btnCopyTelephone,
      @NonNull Button btnadminaccept, @NonNull TextView customeracceptstatus,
      @NonNull TextView deliverymanacceptstatus, @NonNull TextView email, @NonNull TextView name,
      @NonNull TextView paymentdate, @NonNull TextView paymentstatus,
      @NonNull ImageView profileImage, @NonNull TextView refnumber, @NonNull TextView telephone,
      @NonNull TextView transactionid) {
    this.rootView = rootView;
    this.adminsupplystatus = adminsupplystatus;
    this.amount = amount;
    this.btnCopyReferenceNumber = btnCopyReferenceNumber;
    this.btnCopyTelephone = btnCopyTelephone;
    this.btnadminaccept = btnadminaccept;
    this.customeracceptstatus = customeracceptstatus;
    this.deliverymanacceptstatus = deliverymanacceptstatus;
    this.email = email;
    this.name = name;
    this.paymentdate = paymentdate;
    this.paymentstatus = paymentstatus;
    this.profileImage = profileImage;
    this.refnumber = refnumber;
    this.telephone = telephone;
    this.transactionid = transactionid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so that the returned view is the card, which bind needs as its
    // root. The parent argument only affects the root's layout params.
    View root = inflater.inflate(R.layout.item_product_transaction, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTransactionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Every step first stores its id in the shared variable and then breaks on null, so the id
      // left after a break belongs to the view that failed.
      id = R.id.adminsupplystatus;
      TextView adminsupplystatus = ViewBindings.findChildViewById(rootView, id);
      if (adminsupplystatus == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnCopyReferenceNumber;
      ImageView btnCopyReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyReferenceNumber == null) {
        break missingId;
      }

      id = R.id.btnCopyTelephone;
      ImageView btnCopyTelephone = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyTelephone == null) {
        break missingId;
      }

      id = R.id.btnadminaccept;
      // The only Button in this layout. The result type is taken from this variable, so a
      // non-Button view with this id throws ClassCastException at this assignment instead of
      // returning null.
      Button btnadminaccept = ViewBindings.findChildViewById(rootView, id);
      if (btnadminaccept == null) {
        break missingId;
      }

      id = R.id.customeracceptstatus;
      TextView customeracceptstatus = ViewBindings.findChildViewById(rootView, id);
      if (customeracceptstatus == null) {
        break missingId;
      }

      id = R.id.deliverymanacceptstatus;
      TextView deliverymanacceptstatus = ViewBindings.findChildViewById(rootView, id);
      if (deliverymanacceptstatus == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.paymentdate;
      TextView paymentdate = ViewBindings.findChildViewById(rootView, id);
      if (paymentdate == null) {
        break missingId;
      }

      id = R.id.paymentstatus;
      TextView paymentstatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentstatus == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.refnumber;
      TextView refnumber = ViewBindings.findChildViewById(rootView, id);
      if (refnumber == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.transactionid;
      TextView transactionid = ViewBindings.findChildViewById(rootView, id);
      if (transactionid == null) {
        break missingId;
      }

      // Casting to CardView ties this class to a card-rooted layout; a layout with a different
      // root throws here.
      return new ItemProductTransactionBinding((CardView) rootView, adminsupplystatus, amount,
          btnCopyReferenceNumber, btnCopyTelephone, btnadminaccept, customeracceptstatus,
          deliverymanacceptstatus, email, name, paymentdate, paymentstatus, profileImage, refnumber,
          telephone, transactionid);
    }
    // Looks up the readable name of the failed id. For example, a layout without
    // deliverymanacceptstatus yields a message ending in id/deliverymanacceptstatus.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so that callers see the failure at binding time rather than
    // later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
