/*
 * Wraps the activity_cart2 layout: a ConstraintLayout root, also exposed as main, plus seven child
 * views looked up by ID, among them the cartlist RecyclerView and the totalamount and
 * shoppingTextView texts. inflate builds the tree and hands it to bind, which returns a binding
 * only when all seven are present and otherwise throws. Every field is final and set once in the
 * private constructor, so a binding stays tied to the single tree it was built from.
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

public final class ActivityCart2Binding implements ViewBinding {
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
   * Refers to the same object as rootView and the value returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView shoppingTextView;

  @NonNull
  public final TextView totalamount;

  private ActivityCart2Binding(@NonNull ConstraintLayout rootView,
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
   * Satisfies ViewBinding with the concrete ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout params without adding the view; adding is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_cart2, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCart2Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, so only that ID is
      // reported; with back_button present but btnCheckout absent, id is R.id.btnCheckout at the
      // break.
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

      // main needs no lookup because it is the root itself; the cast throws ClassCastException if
      // the layout root is another type.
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

      return new ActivityCart2Binding((ConstraintLayout) rootView, backButton, btnCheckout,
          cartlist, checkoutSection, headerLayout, main, shoppingTextView, totalamount);
    }
    // Reached only by a break, so id names the missing view; getResourceName gives a
    // package:id/name string, for example the one for totalamount if only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
