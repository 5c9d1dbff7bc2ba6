/*
 * Wraps one inflated screen layout so callers get its back button, eight image views and eight
 * text views as typed, non-null fields instead of repeated id lookups. Either inflate method
 * builds the view tree from the layout resource and hands its root to bind. bind finds every
 * required child, checks that the root is a ConstraintLayout, and only then calls the private
 * constructor. A binding therefore exists only when all seventeen views were found; a missing one
 * ends in a NullPointerException naming the absent id.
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

public final class ActivitySuperAdminTransactionLinksBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; bind stores the same root view here and in
   * main.
   */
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
  public final ImageView btntraining1;

  @NonNull
  public final ImageView btntraining2;

  @NonNull
  public final ImageView btnverification1;

  @NonNull
  public final ImageView btnverification2;

  @NonNull
  public final TextView carttext;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView titlecarttransaction;

  /**
   * Private, so the only way in is bind, which passes every view already checked for null; both
   * inflate methods also reach it through bind.
   */
  private ActivitySuperAdminTransactionLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView btncarttransaction1,
      @NonNull ImageView btncarttransaction2, @NonNull ImageView btnproducttransaction1,
      @NonNull ImageView btnproducttransaction2, @NonNull ImageView btntraining1,
      @NonNull ImageView btntraining2, @NonNull ImageView btnverification1,
      @NonNull ImageView btnverification2, @NonNull TextView carttext, @NonNull TextView desc,
      @NonNull TextView desc2, @NonNull TextView desc3, @NonNull ConstraintLayout main,
      @NonNull TextView title, @NonNull TextView title2, @NonNull TextView title5,
      @NonNull TextView titlecarttransaction) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btncarttransaction1 = btncarttransaction1;
    this.btncarttransaction2 = btncarttransaction2;
    this.btnproducttransaction1 = btnproducttransaction1;
    this.btnproducttransaction2 = btnproducttransaction2;
    this.btntraining1 = btntraining1;
    this.btntraining2 = btntraining2;
    this.btnverification1 = btnverification1;
    this.btnverification2 = btnverification2;
    this.carttext = carttext;
    this.desc = desc;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.main = main;
    this.title = title;
    this.title2 = title2;
    this.title5 = title5;
    this.titlecarttransaction = titlecarttransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters on the layout's top element
   * are not resolved against any container, and the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static ActivitySuperAdminTransactionLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAdminTransactionLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent here
    // only supplies layout parameters, and attaching is done explicitly below, so the returned
    // root is the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_super_admin_transaction_links, parent, false);
    // A null parent with attachToParent true fails with a NullPointerException at addView, so
    // callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a child view is missing the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree. The root must be a ConstraintLayout and must contain
   * each of the seventeen ids, which are searched in the same order as the fields.
   */
  @NonNull
  public static ActivitySuperAdminTransactionLinksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each step assigns id before its lookup, so at a break id holds exactly the one that failed.
    // For example, if btntraining2 is absent, the six lookups before it succeed, id is
    // R.id.btntraining2, and the remaining ten are never searched.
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

      id = R.id.btntraining1;
      ImageView btntraining1 = ViewBindings.findChildViewById(rootView, id);
      if (btntraining1 == null) {
        break missingId;
      }

      id = R.id.btntraining2;
      ImageView btntraining2 = ViewBindings.findChildViewById(rootView, id);
      if (btntraining2 == null) {
        break missingId;
      }

      id = R.id.btnverification1;
      ImageView btnverification1 = ViewBindings.findChildViewById(rootView, id);
      if (btnverification1 == null) {
        break missingId;
      }

      id = R.id.btnverification2;
      ImageView btnverification2 = ViewBindings.findChildViewById(rootView, id);
      if (btnverification2 == null) {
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

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only if the
      // thirteen lookups above all succeeded; a view missing among those is reported first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.titlecarttransaction;
      TextView titlecarttransaction = ViewBindings.findChildViewById(rootView, id);
      if (titlecarttransaction == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is passed twice, once as the
      // private root and once as main.
      return new ActivitySuperAdminTransactionLinksBinding((ConstraintLayout) rootView, backButton,
          btncarttransaction1, btncarttransaction2, btnproducttransaction1, btnproducttransaction2,
          btntraining1, btntraining2, btnverification1, btnverification2, carttext, desc, desc2,
          desc3, main, title, title2, title5, titlecarttransaction);
    }
    // Only reached through a break; getResourceName turns the numeric id back into its resource
    // name, so the message names the view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that name to the fixed prefix; the exception type is NullPointerException
    // even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
