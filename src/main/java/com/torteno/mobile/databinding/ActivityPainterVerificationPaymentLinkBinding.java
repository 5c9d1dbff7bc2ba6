/*
 * Binds the activity_painter_verification_payment_link layout, a ConstraintLayout root holding an
 * image button, four image views and four text views. The inflate overloads create the view tree
 * and delegate to bind. bind resolves each view by id in a fixed order and builds an immutable
 * holder whose fields never change after construction. If any required id is absent, binding fails
 * with a NullPointerException carrying that id's resource name, and no partial holder is returned.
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

public final class ActivityPainterVerificationPaymentLinkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance exposed publicly as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView btncard;

  @NonNull
  public final ImageView btncardforward;

  @NonNull
  public final ImageView btntransfer;

  @NonNull
  public final ImageView btntransferforward;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  /**
   * This is not looked up by id; bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  private ActivityPainterVerificationPaymentLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView btncard, @NonNull ImageView btncardforward,
      @NonNull ImageView btntransfer, @NonNull ImageView btntransferforward, @NonNull TextView desc,
      @NonNull TextView desc2, @NonNull ConstraintLayout main, @NonNull TextView title,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btncard = btncard;
    this.btncardforward = btncardforward;
    this.btntransfer = btntransfer;
    this.btntransferforward = btntransferforward;
    this.desc = desc;
    this.desc2 = desc2;
    this.main = main;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterVerificationPaymentLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterVerificationPaymentLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the flag below decides it. A true flag needs
    // a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_painter_verification_payment_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterVerificationPaymentLinkBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error code after the block. Because id
    // is reassigned before every lookup, a break leaves id on that view. If btntransfer is
    // missing, the message names btntransfer even though the three views before it were found. Any
    // later missing views are not reported.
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

      id = R.id.btntransfer;
      ImageView btntransfer = ViewBindings.findChildViewById(rootView, id);
      if (btntransfer == null) {
        break missingId;
      }

      id = R.id.btntransferforward;
      ImageView btntransferforward = ViewBindings.findChildViewById(rootView, id);
      if (btntransferforward == null) {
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

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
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

      // Argument order must match the private constructor, which passes the root twice, once as
      // rootView and once as main.
      return new ActivityPainterVerificationPaymentLinkBinding((ConstraintLayout) rootView,
          backButton, btncard, btncardforward, btntransfer, btntransferforward, desc, desc2, main,
          title, title2);
    }
    // Only a break reaches this point, so id always holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
