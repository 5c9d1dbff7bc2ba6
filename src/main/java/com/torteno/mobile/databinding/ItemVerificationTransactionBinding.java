/*
 * Binds the item_verification_transaction layout, a CardView root with ten required children:
 * seven TextViews and three ImageViews. Callers reach it through an inflate overload or through
 * bind on an already inflated view. Either way, bind looks up each child by id, in the same order
 * as the constructor parameters. If all are present, the constructor stores them in public final
 * fields, which stay fixed for the binding's life. The first missing child stops the search and
 * becomes a NullPointerException carrying its resource name.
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

public final class ItemVerificationTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView btnCopyReferenceNumber;

  @NonNull
  public final ImageView btnCopyTelephone;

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

  private ItemVerificationTransactionBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull ImageView btnCopyReferenceNumber, @NonNull ImageView btnCopyTelephone,
      @NonNull TextView email, @NonNull TextView name, @NonNull TextView paymentdate,
      @NonNull TextView paymentstatus, @NonNull ImageView profileImage, @NonNull TextView refnumber,
      @NonNull TextView telephone) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnCopyReferenceNumber = btnCopyReferenceNumber;
    this.btnCopyTelephone = btnCopyTelephone;
    this.email = email;
    this.name = name;
    this.paymentdate = paymentdate;
    this.paymentstatus = paymentstatus;
    this.profileImage = profileImage;
    this.refnumber = refnumber;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificationTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not turned into layout parameters. The
    // container that later adds this view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerificationTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated CardView as the return value even with a parent, so bind searches
    // the layout root rather than the container.
    View root = inflater.inflate(R.layout.item_verification_transaction, parent, false);
    // A true flag with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerificationTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before testing, so id always holds the id of the view just
      // checked. That is the one the message reports.
      id = R.id.amount;
      // The generic lookup is cast to the declared type on assignment. A same-id view of another
      // class throws ClassCastException, not the missing-id exception.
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

      // Reached only when all ten lookups succeeded. The root must be a CardView or this cast
      // throws.
      return new ItemVerificationTransactionBinding((CardView) rootView, amount,
          btnCopyReferenceNumber, btnCopyTelephone, email, name, paymentdate, paymentstatus,
          profileImage, refnumber, telephone);
    }
    // Example: if only profileImage and telephone are absent, the lookups for amount through
    // paymentstatus pass and the search stops at profileImage. The message then names profileImage
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
