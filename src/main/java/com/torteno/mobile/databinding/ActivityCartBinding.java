/*
 * Wraps the activity_cart layout: a ConstraintLayout root, also exposed as main, plus seven child
 * views looked up by ID, among them the cartlist RecyclerView and the totalamount and
 * shoppingTextView texts. inflate builds the tree and passes it to bind, which returns a binding
 * only when all seven views are found and throws otherwise. Each field is final and assigned once
 * in the private constructor, so a binding always refers to the single tree it was built from.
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

public final class ActivityCartBinding implements ViewBinding {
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
   * Refers to the same object as rootView and the result of getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView shoppingTextView;

  @NonNull
  public final TextView totalamount;

  private ActivityCartBinding(@NonNull ConstraintLayout rootView,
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
   * Returns the root with its concrete ConstraintLayout type, which spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a given parent supply layout params without adding the
    // view; adding happens below only on request.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // Lookups go in field order and stop at the first miss, reporting only that ID; if every
      // view but shopping_text_view is present, id is R.id.shopping_text_view at the break.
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

      // main is the root itself, so it needs no lookup; a root of any other type makes this cast
      // throw ClassCastException.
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

      return new ActivityCartBinding((ConstraintLayout) rootView, backButton, btnCheckout, cartlist,
          checkoutSection, headerLayout, main, shoppingTextView, totalamount);
    }
    // Reached only through a break, so id names the view not found; getResourceName turns it into
    // a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
