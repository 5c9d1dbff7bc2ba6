/*
 * Binds the training payment-link layout. inflate creates the views and passes the root to bind.
 * bind finds a back button, two image views, a description and a title by id. They are stored once
 * in public final fields. bind throws at the first id it cannot find, so a returned binding holds
 * no nulls; main is the root itself.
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

public final class ActivityPainterTrainingPaymentLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Both btncard and btncardforward are ImageView, not Button, so the layout must declare
   * ImageView or a subclass for these ids.
   */
  @NonNull
  public final ImageView btncard;

  @NonNull
  public final ImageView btncardforward;

  @NonNull
  public final TextView desc;

  /**
   * This is the same object as rootView, filled by a cast in bind rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  private ActivityPainterTrainingPaymentLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView btncard,
      @NonNull ImageView btncardforward, @NonNull TextView desc, @NonNull ConstraintLayout main,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btncard = btncard;
    this.btncardforward = btncardforward;
    this.desc = desc;
    this.main = main;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterTrainingPaymentLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterTrainingPaymentLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout root instead of parent. parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_painter_training_payment_link, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterTrainingPaymentLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in order: back_button, btncard, btncardforward, desc, then title. With both
    // btncard and title missing, btncard is reported.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btncard;
      ImageView btncard = ViewBindings.findChildViewById(rootView, id);
      if (btncard == null) {
        break missingId;
      }

      id = R.id.btncardforward;
      ImageView btncardforward = ViewBindings.findChildViewById(rootView, id);
      if (btncardforward == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The cast runs after four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here before title is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed both as rootView and as main.
      return new ActivityPainterTrainingPaymentLinkBinding((ConstraintLayout) rootView, backButton,
          btncard, btncardforward, desc, main, title);
    }
    // For example, if desc is the first view absent, the message ends with
    // "com.torteno.mobile:id/desc".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so id is the lookup that failed and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
