/*
 * Binds the item_product_cart_transaction card layout to typed fields holding its ten child views.
 * The inflate overloads create the tree and hand it to bind. bind checks amount first and
 * transactionid last, and stops at the first view it cannot find. bind builds the instance through
 * the private constructor only when all lookups succeed. getRoot then returns the card for
 * placement in a list or container.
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

public final class ItemProductCartTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView btnCopyReferenceNumber;

  @NonNull
  public final TextView paymentdate;

  @NonNull
  public final TextView paymentstatus;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productname;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView refnumber;

  @NonNull
  public final TextView transactionid;

  /**
   * Private so that instances come only from bind, which guarantees each field below is a found
   * view.
   */
  private ItemProductCartTransactionBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull ImageView btnCopyReferenceNumber, @NonNull TextView paymentdate,
      @NonNull TextView paymentstatus, @NonNull TextView price, @NonNull TextView productname,
      @NonNull ImageView profileImage, @NonNull TextView quantity, @NonNull TextView refnumber,
      @NonNull TextView transactionid) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnCopyReferenceNumber = btnCopyReferenceNumber;
    this.paymentdate = paymentdate;
    this.paymentstatus = paymentstatus;
    this.price = price;
    this.productname = productname;
    this.profileImage = profileImage;
    this.quantity = quantity;
    this.refnumber = refnumber;
    this.transactionid = transactionid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCartTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCartTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the card root, not the parent.
    // The parent still supplies layout params when one is given.
    View root = inflater.inflate(R.layout.item_product_cart_transaction, parent, false);
    // The parent may be null only when attachToParent is false; otherwise addView would be called
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCartTransactionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checks run in declaration order, so if both price and quantity are missing, the message
      // names price.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnCopyReferenceNumber;
      // The lookup's result type follows the variable it is assigned to; a view with this id but
      // of another class fails at this assignment.
      ImageView btnCopyReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyReferenceNumber == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productname;
      TextView productname = ViewBindings.findChildViewById(rootView, id);
      if (productname == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.refnumber;
      TextView refnumber = ViewBindings.findChildViewById(rootView, id);
      if (refnumber == null) {
        break missingId;
      }

      id = R.id.transactionid;
      TextView transactionid = ViewBindings.findChildViewById(rootView, id);
      if (transactionid == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws before any binding is returned.
      return new ItemProductCartTransactionBinding((CardView) rootView, amount,
          btnCopyReferenceNumber, paymentdate, paymentstatus, price, productname, profileImage,
          quantity, refnumber, transactionid);
    }
    // Converts the id left by the failed step into its resource name, for example one ending in
    // id/refnumber, so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps bind's @NonNull result true for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
