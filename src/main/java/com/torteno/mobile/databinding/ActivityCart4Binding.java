/*
 * Wraps the activity_cart4 layout: a ConstraintLayout root, also exposed as main, plus seven child
 * views found by ID, among them the cartlist RecyclerView and the totalamount and shoppingTextView
 * texts. inflate builds the view tree and hands it to bind, which yields a binding only if all
 * seven views exist and throws otherwise. Every field is final and set once by the private
 * constructor, so a binding keeps pointing at the tree it was made from.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityCart4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final RecyclerView cartlist;

  @NonNull
  public final LinearLayout checkoutSection;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Holds the same object as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView shoppingTextView;

  @NonNull
  public final TextView totalamount;

  private ActivityCart4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnCheckout,
      @NonNull RecyclerView cartlist, @NonNull LinearLayout checkoutSection,
      @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout main,
      @NonNull TextView shoppingTextView, @NonNull TextView totalamount) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnCheckout = btnCheckout;
    this.cartlist = cartlist;
    this.checkoutSection = checkoutSection;
    this.headerLayout = headerLayout;
    this.main = main;
    this.shoppingTextView = shoppingTextView;
    this.totalamount = totalamount;
  }

  /**
   * Exposes the root as its concrete ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCart4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCart4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so a given parent only supplies layout params; the view is added to the
    // parent in the next step when asked.
    View root = inflater.inflate(R.layout.activity_cart4, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCart4Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // Views are checked in field order and the first one missing ends the search, so one ID is
      // reported; if only header_layout is absent, id is R.id.header_layout at the break.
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

      id = R.id.checkout_section;
      LinearLayout checkoutSection = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSection == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // main is the root itself and needs no lookup; if the layout root is not a ConstraintLayout
      // this cast throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.shopping_text_view;
      TextView shoppingTextView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingTextView == null) {
        break missingId;
      }

      id = R.id.totalamount;
      TextView totalamount = ViewBindings.findChildViewById(rootView, id);
      if (totalamount == null) {
        break missingId;
      }

      return new ActivityCart4Binding((ConstraintLayout) rootView, backButton, btnCheckout,
          cartlist, checkoutSection, headerLayout, main, shoppingTextView, totalamount);
    }
    // Only a break lands here, with id naming the missing view; getResourceName turns it into a
    // package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
