/*
 * Gives typed access to the views of the activity_chat_link layout: a back button, eight image
 * views and eight text views. Either inflate overload builds the tree from that layout and passes
 * it to bind, which can also be used on a tree inflated elsewhere. bind looks up each child by id
 * in field order and stops at the first miss, throwing with that id's resource name. On success it
 * hands every view to the private constructor, so a binding never has an empty field.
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
 * Holds only final references into one inflated tree and no other state.
 */
public final class ActivityChatLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView btncustomer1;

  @NonNull
  public final ImageView btncustomer2;

  @NonNull
  public final ImageView btnmessagecomplaint1;

  @NonNull
  public final ImageView btnmessagecomplaint2;

  @NonNull
  public final ImageView btnmessagerequest1;

  @NonNull
  public final ImageView btnmessagerequest2;

  @NonNull
  public final ImageView btnpainter1;

  @NonNull
  public final ImageView btnpainter2;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc2complaint;

  @NonNull
  public final TextView descspecialrequest;

  /**
   * Same object as the private root: bind fills it by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title2complaint;

  @NonNull
  public final TextView titlespecialrequest;

  /**
   * Private so that bind, which has null-checked every view, is the only way to create a binding.
   */
  private ActivityChatLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView btncustomer1,
      @NonNull ImageView btncustomer2, @NonNull ImageView btnmessagecomplaint1,
      @NonNull ImageView btnmessagecomplaint2, @NonNull ImageView btnmessagerequest1,
      @NonNull ImageView btnmessagerequest2, @NonNull ImageView btnpainter1,
      @NonNull ImageView btnpainter2, @NonNull TextView desc, @NonNull TextView desc2,
      @NonNull TextView desc2complaint, @NonNull TextView descspecialrequest,
      @NonNull ConstraintLayout main, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView title2complaint, @NonNull TextView titlespecialrequest) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btncustomer1 = btncustomer1;
    this.btncustomer2 = btncustomer2;
    this.btnmessagecomplaint1 = btnmessagecomplaint1;
    this.btnmessagecomplaint2 = btnmessagecomplaint2;
    this.btnmessagerequest1 = btnmessagerequest1;
    this.btnmessagerequest2 = btnmessagerequest2;
    this.btnpainter1 = btnpainter1;
    this.btnpainter2 = btnpainter2;
    this.desc = desc;
    this.desc2 = desc2;
    this.desc2complaint = desc2complaint;
    this.descspecialrequest = descspecialrequest;
    this.main = main;
    this.title = title;
    this.title2 = title2;
    this.title2complaint = title2complaint;
    this.titlespecialrequest = titlespecialrequest;
  }

  /**
   * Returns the top of the tree, which must be shown or added to a parent before any bound view is
   * visible.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the layout's own root as the return value; a true
    // attachToParent then needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_chat_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id in this layout is required; a tree that lacks any of them cannot be bound, even if
   * the caller never uses that view.
   */
  @NonNull
  public static ActivityChatLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btncustomer1;
      ImageView btncustomer1 = ViewBindings.findChildViewById(rootView, id);
      if (btncustomer1 == null) {
        break missingId;
      }

      id = R.id.btncustomer2;
      ImageView btncustomer2 = ViewBindings.findChildViewById(rootView, id);
      if (btncustomer2 == null) {
        break missingId;
      }

      id = R.id.btnmessagecomplaint1;
      ImageView btnmessagecomplaint1 = ViewBindings.findChildViewById(rootView, id);
      if (btnmessagecomplaint1 == null) {
        break missingId;
      }

      id = R.id.btnmessagecomplaint2;
      ImageView btnmessagecomplaint2 = ViewBindings.findChildViewById(rootView, id);
      if (btnmessagecomplaint2 == null) {
        break missingId;
      }

      id = R.id.btnmessagerequest1;
      ImageView btnmessagerequest1 = ViewBindings.findChildViewById(rootView, id);
      if (btnmessagerequest1 == null) {
        break missingId;
      }

      id = R.id.btnmessagerequest2;
      ImageView btnmessagerequest2 = ViewBindings.findChildViewById(rootView, id);
      if (btnmessagerequest2 == null) {
        break missingId;
      }

      id = R.id.btnpainter1;
      ImageView btnpainter1 = ViewBindings.findChildViewById(rootView, id);
      if (btnpainter1 == null) {
        break missingId;
      }

      id = R.id.btnpainter2;
      ImageView btnpainter2 = ViewBindings.findChildViewById(rootView, id);
      if (btnpainter2 == null) {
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

      id = R.id.desc2complaint;
      TextView desc2complaint = ViewBindings.findChildViewById(rootView, id);
      if (desc2complaint == null) {
        break missingId;
      }

      id = R.id.descspecialrequest;
      TextView descspecialrequest = ViewBindings.findChildViewById(rootView, id);
      if (descspecialrequest == null) {
        break missingId;
      }

      // The root is taken by cast because the child lookups search below it. A root that is not a
      // ConstraintLayout throws ClassCastException here, but only once the thirteen lookups above
      // have succeeded.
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

      id = R.id.title2complaint;
      TextView title2complaint = ViewBindings.findChildViewById(rootView, id);
      if (title2complaint == null) {
        break missingId;
      }

      id = R.id.titlespecialrequest;
      TextView titlespecialrequest = ViewBindings.findChildViewById(rootView, id);
      if (titlespecialrequest == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private rootView
      // field.
      return new ActivityChatLinkBinding((ConstraintLayout) rootView, backButton, btncustomer1,
          btncustomer2, btnmessagecomplaint1, btnmessagecomplaint2, btnmessagerequest1,
          btnmessagerequest2, btnpainter1, btnpainter2, desc, desc2, desc2complaint,
          descspecialrequest, main, title, title2, title2complaint, titlespecialrequest);
    }
    // id names the lookup that failed. For example, with every view up to desc2 present but
    // desc2complaint absent, id is R.id.desc2complaint and the message ends with
    // package:id/desc2complaint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
