/*
 * Gives typed access to the views of the item_participant_transaction card, so callers read fields
 * instead of searching by id. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each of the ten child views in a fixed order and only then calls the private constructor.
 * A caller that already has an inflated view can call bind directly. If any child is absent, bind
 * throws instead of returning a partial object, so every public field is set once an instance
 * exists.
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

public final class ItemParticipantTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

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
  public final TextView telephone;

  @NonNull
  public final TextView trainingid;

  @NonNull
  public final TextView trainingname;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null here.
   */
  private ItemParticipantTransactionBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull ImageView btnCopyTelephone, @NonNull TextView email, @NonNull TextView name,
      @NonNull TextView paymentdate, @NonNull TextView paymentstatus,
      @NonNull ImageView profileImage, @NonNull TextView telephone, @NonNull TextView trainingid,
      @NonNull TextView trainingname) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnCopyTelephone = btnCopyTelephone;
    this.email = email;
    this.name = name;
    this.paymentdate = paymentdate;
    this.paymentstatus = paymentstatus;
    this.profileImage = profileImage;
    this.telephone = telephone;
    this.trainingid = trainingid;
    this.trainingname = trainingname;
  }

  /**
   * Returns the same view object given to bind, which is what a caller adds to a container or
   * hands to a list row.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is always false here. The inflater
    // therefore returns the card itself rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_participant_transaction, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantTransactionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the first view that was not
      // found.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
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

      id = R.id.trainingname;
      TextView trainingname = ViewBindings.findChildViewById(rootView, id);
      if (trainingname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemParticipantTransactionBinding((CardView) rootView, amount, btnCopyTelephone,
          email, name, paymentdate, paymentstatus, profileImage, telephone, trainingid,
          trainingname);
    }
    // getResourceName expands the numeric id into package:type/entry form, so a missing telephone
    // view gives a message ending in id/telephone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
