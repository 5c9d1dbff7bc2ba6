/*
 * Wraps the views of the activity_cart_checkout3 layout in one object whose public final fields
 * give typed access to its spinners, text fields, labels, button, list and root. Both inflate
 * methods end in bind, and bind can also be handed a root that was inflated elsewhere. bind finds
 * every required child by id and returns a binding only when every one exists; otherwise it
 * throws, naming the first id that is missing.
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

public final class ActivityCartCheckout3Binding implements ViewBinding {
  /**
   * The layout root returned by getRoot; main refers to the same object.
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
   * bind does not search for this view; it stores the root view itself, so main and getRoot()
   * return one and the same layout.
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
   * Receives views that bind has already located and checked for null; the constructor performs no
   * lookups.
   */
  private ActivityCartCheckout3Binding(@NonNull ConstraintLayout rootView, @NonNull Spinner State,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means LayoutInflater cannot create layout params for the root, so layout_
   * attributes on the root element are ignored.
   */
  @NonNull
  public static ActivityCartCheckout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unless attachToParent is true, the parent is used only to build layout params for the root.
   */
  @NonNull
  public static ActivityCartCheckout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; with true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_cart_checkout3, parent, false);
    // The view is attached manually, so a null parent together with attachToParent set to true
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above remains in parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id is absent, and ClassCastException when the root
   * is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityCartCheckout3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block and its id is reported.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves it naming the failed view;
      // checks follow this fixed order, so if both State and route are absent only State is
      // reported.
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

      // The cast happens only after the first twelve lookups have succeeded, so a root of another
      // type fails here, not at the beginning.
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

      // Reached only when all sixteen lookups found their views, so no field is null.
      return new ActivityCartCheckout3Binding((ConstraintLayout) rootView, State, backButton,
          btnCheckout, cartlist, editTextAddress, editTextCity, editTextEmail, editTextFirstname,
          editTextLastname, editTextPhone, localgovernment, localgovtextview, main, paymentcategory,
          route, statetextview, totalamount);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName gives its
    // package:type/entry name, so the message shows a readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
