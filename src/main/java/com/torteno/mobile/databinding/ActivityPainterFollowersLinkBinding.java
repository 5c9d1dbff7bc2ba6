/*
 * Binds R.layout.activity_painter_followers_link to a holder with a back ImageButton, four
 * ImageViews, four TextViews and the root ConstraintLayout, which is also stored in main. Each
 * inflate overload inflates the layout without attaching, optionally adds it to the parent and
 * passes the root to bind. bind checks each required ID in a fixed order. It either builds the
 * immutable holder or throws, naming the first ID that was not found.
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

public final class ActivityPainterFollowersLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * btncomplain1/btncomplain2 and btnspecialrequest1/btnspecialrequest2 are the same type, so
   * their IDs are only told apart by the order of constructor arguments.
   */
  @NonNull
  public final ImageView btncomplain1;

  @NonNull
  public final ImageView btncomplain2;

  @NonNull
  public final ImageView btnspecialrequest1;

  @NonNull
  public final ImageView btnspecialrequest2;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  /**
   * Holds the root view itself, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * Called only from bind, once every lookup has produced a non-null view.
   */
  private ActivityPainterFollowersLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView btncomplain1,
      @NonNull ImageView btncomplain2, @NonNull ImageView btnspecialrequest1,
      @NonNull ImageView btnspecialrequest2, @NonNull TextView desc, @NonNull TextView desc2,
      @NonNull ConstraintLayout main, @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btncomplain1 = btncomplain1;
    this.btncomplain2 = btncomplain2;
    this.btnspecialrequest1 = btnspecialrequest1;
    this.btnspecialrequest2 = btnspecialrequest2;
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
  public static ActivityPainterFollowersLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterFollowersLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's root rather than parent depends on attachToRoot being false here;
    // parent is still used to resolve the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_painter_followers_link, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterFollowersLinkBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      // A view with this ID but not an ImageButton fails the implied cast with ClassCastException
      // instead of taking the break.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btncomplain1;
      ImageView btncomplain1 = ViewBindings.findChildViewById(rootView, id);
      if (btncomplain1 == null) {
        break missingId;
      }

      id = R.id.btncomplain2;
      ImageView btncomplain2 = ViewBindings.findChildViewById(rootView, id);
      if (btncomplain2 == null) {
        break missingId;
      }

      id = R.id.btnspecialrequest1;
      ImageView btnspecialrequest1 = ViewBindings.findChildViewById(rootView, id);
      if (btnspecialrequest1 == null) {
        break missingId;
      }

      id = R.id.btnspecialrequest2;
      ImageView btnspecialrequest2 = ViewBindings.findChildViewById(rootView, id);
      if (btnspecialrequest2 == null) {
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

      // Cast directly, without a lookup; a root of another class throws ClassCastException before
      // title and title2 are checked.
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

      // desc/desc2 and title/title2 are also same-type pairs, so argument order alone decides
      // which view lands in which field.
      return new ActivityPainterFollowersLinkBinding((ConstraintLayout) rootView, backButton,
          btncomplain1, btncomplain2, btnspecialrequest1, btnspecialrequest2, desc, desc2, main,
          title, title2);
    }
    // Example: if R.id.title2 is absent, every earlier check passed and the message ends with a
    // name in the form package:id/title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
