/*
 * Gives typed access to the views of the activity_cart_checkout layout. Either inflate overload
 * builds the view tree from that layout and passes it to bind, which can also be called directly
 * on a tree inflated elsewhere. bind looks up each required child by id in a fixed order. It
 * either returns a binding with every field filled or throws, naming the first id it could not
 * find. Once built, the binding holds only final references into that one tree, so it stays tied
 * to those views for as long as the caller keeps them.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

/**
 * Instances exist only through bind, so every public field is non-null from construction on and
 * none can be reassigned.
 */
public final class ActivityCartCheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner State;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final RecyclerView cartlist;

  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText editTextCity;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextFirstname;

  @NonNull
  public final EditText editTextLastname;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final Spinner localgovernment;

  @NonNull
  public final TextView localgovtextview;

  /**
   * Not found by id: bind casts the root itself into this field, so this field and getRoot return
   * the same layout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner paymentcategory;

  @NonNull
  public final Spinner route;

  @NonNull
  public final TextView statetextview;

  @NonNull
  public final TextView totalamount;

  /**
   * Private so that bind, which has already null-checked each view, is the only way to create a
   * binding.
   */
  private ActivityCartCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner State,
      @NonNull ImageButton backButton, @NonNull Button btnCheckout, @NonNull RecyclerView cartlist,
      @NonNull EditText editTextAddress, @NonNull EditText editTextCity,
      @NonNull EditText editTextEmail, @NonNull EditText editTextFirstname,
      @NonNull EditText editTextLastname, @NonNull EditText editTextPhone,
      @NonNull Spinner localgovernment, @NonNull TextView localgovtextview,
      @NonNull ConstraintLayout main, @NonNull Spinner paymentcategory, @NonNull Spinner route,
      @NonNull TextView statetextview, @NonNull TextView totalamount) {
    this.rootView = rootView;
    this.State = State;
    this.backButton = backButton;
    this.btnCheckout = btnCheckout;
    this.cartlist = cartlist;
    this.editTextAddress = editTextAddress;
    this.editTextCity = editTextCity;
    this.editTextEmail = editTextEmail;
    this.editTextFirstname = editTextFirstname;
    this.editTextLastname = editTextLastname;
    this.editTextPhone = editTextPhone;
    this.localgovernment = localgovernment;
    this.localgovtextview = localgovtextview;
    this.main = main;
    this.paymentcategory = paymentcategory;
    this.route = route;
    this.statetextview = statetextview;
    this.totalamount = totalamount;
  }

  /**
   * Returns the top of the inflated tree, the view a caller must add to a window or parent before
   * any bound view is shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static ActivityCartCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build the root's layout params even though attaching is left to
   * the next step. attachToParent set to true with a null parent ends in a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityCartCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand below, so the inflater returns the layout's own root
    // rather than the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_cart_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding the required ids. The checks
   * run in field order, so if two views are missing, the message names the one checked first.
   */
  @NonNull
  public static ActivityCartCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.State;
      Spinner State = ViewBindings.findChildViewById(rootView, id);
      if (State == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnCheckout;
      Button btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.cartlist;
      RecyclerView cartlist = ViewBindings.findChildViewById(rootView, id);
      if (cartlist == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      EditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextCity;
      EditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextFirstname;
      EditText editTextFirstname = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstname == null) {
        break missingId;
      }

      id = R.id.editTextLastname;
      EditText editTextLastname = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastname == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.localgovernment;
      Spinner localgovernment = ViewBindings.findChildViewById(rootView, id);
      if (localgovernment == null) {
        break missingId;
      }

      id = R.id.localgovtextview;
      TextView localgovtextview = ViewBindings.findChildViewById(rootView, id);
      if (localgovtextview == null) {
        break missingId;
      }

      // The root is taken by cast because the child lookups search below the root and would not
      // match it. A root of another type throws ClassCastException here, but only after the twelve
      // lookups above have all succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.paymentcategory;
      Spinner paymentcategory = ViewBindings.findChildViewById(rootView, id);
      if (paymentcategory == null) {
        break missingId;
      }

      id = R.id.route;
      Spinner route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.statetextview;
      TextView statetextview = ViewBindings.findChildViewById(rootView, id);
      if (statetextview == null) {
        break missingId;
      }

      id = R.id.totalamount;
      TextView totalamount = ViewBindings.findChildViewById(rootView, id);
      if (totalamount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ActivityCartCheckoutBinding((ConstraintLayout) rootView, State, backButton,
          btnCheckout, cartlist, editTextAddress, editTextCity, editTextEmail, editTextFirstname,
          editTextLastname, editTextPhone, localgovernment, localgovtextview, main, paymentcategory,
          route, statetextview, totalamount);
    }
    // id still holds the failed lookup. For example, if editTextCity is absent but every earlier
    // view exists, id is R.id.editTextCity and the message ends with a name of the form
    // package:id/editTextCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
