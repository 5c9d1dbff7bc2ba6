/*
 * Binds the item_training_transaction layout, a CardView root with twelve required children: nine
 * TextViews and three ImageViews, exposed as public final fields. Both inflate overloads inflate
 * the layout without attaching, optionally add the root to the parent, then hand it to bind. bind
 * resolves each child id in turn and stops at the first one missing, turning that id's resource
 * name into the exception message. When every lookup succeeds, it passes the root and all twelve
 * views to the private constructor, which only stores them. The fields never change after that.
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

public final class ItemTrainingTransactionBinding implements ViewBinding {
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

  @NonNull
  public final TextView trainingid;

  @NonNull
  public final TextView transactionid;

  private ItemTrainingTransactionBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull ImageView btnCopyReferenceNumber, @NonNull ImageView btnCopyTelephone,
      @NonNull TextView email, @NonNull TextView name, @NonNull TextView paymentdate,
      @NonNull TextView paymentstatus, @NonNull ImageView profileImage, @NonNull TextView refnumber,
      @NonNull TextView telephone, @NonNull TextView trainingid, @NonNull TextView transactionid) {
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
    this.trainingid = trainingid;
    this.transactionid = transactionid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout attributes cannot be turned into parameters, so
    // whatever container later adds this root decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given. With
    // true, LayoutInflater would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_training_transaction, parent, false);
    // Attaching needs a non-null parent; true with null throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, and the first null ends the search. Only
      // one missing id is reported per call, even when several views are absent.
      id = R.id.amount;
      // The declared type drives an unchecked cast of the generic lookup result. A child with this
      // id but a different view class throws ClassCastException instead of reaching the missing-id
      // path.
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

      id = R.id.trainingid;
      TextView trainingid = ViewBindings.findChildViewById(rootView, id);
      if (trainingid == null) {
        break missingId;
      }

      id = R.id.transactionid;
      TextView transactionid = ViewBindings.findChildViewById(rootView, id);
      if (transactionid == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root must itself be a CardView or
      // this cast throws.
      return new ItemTrainingTransactionBinding((CardView) rootView, amount,
          btnCopyReferenceNumber, btnCopyTelephone, email, name, paymentdate, paymentstatus,
          profileImage, refnumber, telephone, trainingid, transactionid);
    }
    // getResourceName yields the qualified name in the form package:id/entry, which makes the
    // failing view identifiable from the message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
