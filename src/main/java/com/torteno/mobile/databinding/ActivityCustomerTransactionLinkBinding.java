/*
 * Holds direct references to the customer transaction link layout's views: a back button, two cart
 * and two product image views, and the title, description and cart text labels. Inflating
 * R.layout.activity_customer_transaction_link through either inflate overload leads to bind, which
 * finds each child by ID and calls the private constructor only when all nine are present. A
 * missing view makes bind throw a NullPointerException with that view's resource name, and the
 * root, which must be a ConstraintLayout, is reached through both getRoot and main.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

/**
 * Every public field is final and set once by bind after a successful lookup, so each holds a
 * child of the root for the life of the binding.
 */
public final class ActivityCustomerTransactionLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView btncarttransaction1;

  @NonNull
  public final ImageView btncarttransaction2;

  @NonNull
  public final ImageView btnproducttransaction1;

  @NonNull
  public final ImageView btnproducttransaction2;

  @NonNull
  public final TextView carttext;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlecarttransaction;

  private ActivityCustomerTransactionLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView btncarttransaction1,
      @NonNull ImageView btncarttransaction2, @NonNull ImageView btnproducttransaction1,
      @NonNull ImageView btnproducttransaction2, @NonNull TextView carttext, @NonNull TextView desc,
      @NonNull ConstraintLayout main, @NonNull TextView title,
      @NonNull TextView titlecarttransaction) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btncarttransaction1 = btncarttransaction1;
    this.btncarttransaction2 = btncarttransaction2;
    this.btnproducttransaction1 = btnproducttransaction1;
    this.btnproducttransaction2 = btnproducttransaction2;
    this.carttext = carttext;
    this.desc = desc;
    this.main = main;
    this.title = title;
    this.titlecarttransaction = titlecarttransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerTransactionLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerTransactionLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent if asked, so the return value is
    // always the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_transaction_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerTransactionLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves the labelled block with id naming the view not found; for example, if
    // carttext were missing, id holds R.id.carttext after back_button and the four image views
    // were found, and the message names it.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btncarttransaction1;
      ImageView btncarttransaction1 = ViewBindings.findChildViewById(rootView, id);
      if (btncarttransaction1 == null) {
        break missingId;
      }

      id = R.id.btncarttransaction2;
      ImageView btncarttransaction2 = ViewBindings.findChildViewById(rootView, id);
      if (btncarttransaction2 == null) {
        break missingId;
      }

      id = R.id.btnproducttransaction1;
      ImageView btnproducttransaction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnproducttransaction1 == null) {
        break missingId;
      }

      id = R.id.btnproducttransaction2;
      ImageView btnproducttransaction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnproducttransaction2 == null) {
        break missingId;
      }

      id = R.id.carttext;
      TextView carttext = ViewBindings.findChildViewById(rootView, id);
      if (carttext == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // main is the root itself, not a child, so it is cast from rootView; a root of another class
      // throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlecarttransaction;
      TextView titlecarttransaction = ViewBindings.findChildViewById(rootView, id);
      if (titlecarttransaction == null) {
        break missingId;
      }

      return new ActivityCustomerTransactionLinkBinding((ConstraintLayout) rootView, backButton,
          btncarttransaction1, btncarttransaction2, btnproducttransaction1, btnproducttransaction2,
          carttext, desc, main, title, titlecarttransaction);
    }
    // The integer ID becomes its resource name for the exception text, so the failure points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
