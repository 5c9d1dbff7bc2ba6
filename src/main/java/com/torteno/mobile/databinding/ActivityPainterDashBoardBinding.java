/*
 * Holds typed references to the dashboard layout's views: cards, header and bottom icon rows, a
 * set of image icons, a logout button, a profile image and two text views. Either inflate overload
 * inflates the layout without attaching it, adds it to the given parent when asked, and then hands
 * the root to bind. bind can also be called on a root that already exists. bind resolves 23 child
 * ids in a fixed order and builds the binding only if all of them resolve; otherwise it throws and
 * names the first id it could not find. main and getRoot both yield the root ConstraintLayout.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torteno.mobile.R;

public final class ActivityPainterDashBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView balanceCard;

  @NonNull
  public final LinearLayout bottomIcons;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnDashboard;

  @NonNull
  public final ImageView btnGetPaintersfollowed;

  @NonNull
  public final ImageView btnGetVerified;

  @NonNull
  public final ImageView btnSocial;

  @NonNull
  public final ImageView btnadmin;

  @NonNull
  public final ImageView btnchat;

  @NonNull
  public final ImageView btnimage;

  @NonNull
  public final ImageView btnlecture;

  /**
   * Typed Button, unlike the neighbouring image views. findChildViewById is generic, so if the
   * view under this id were of another type, the assignment in bind would throw ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final Button btnlogout;

  @NonNull
  public final ImageView btnproduct;

  /**
   * Declared as a ShapeableImageView like profileImage, so the layout must use that class for this
   * id or the typed assignment in bind fails.
   */
  @NonNull
  public final ShapeableImageView btnseal;

  @NonNull
  public final ImageView btnvideo;

  /**
   * A separate id and field from btnDashboard; bind requires both to be present, and dropping
   * either from the layout makes binding throw.
   */
  @NonNull
  public final ImageView buttonDashboard;

  @NonNull
  public final LinearLayout headerIcons;

  @NonNull
  public final ConstraintLayout headerTop;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Looked up by R.id.profile_image, the same id name the complain page binding uses. R ids are
   * shared across the app, but each bind searches only under the root it is given, so the two
   * screens do not interfere.
   */
  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final CardView serviceGridCard;

  @NonNull
  public final CardView topActions;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView username;

  /**
   * Private, so the only path to an instance is bind, which supplies all 24 views plus the root
   * after checking them.
   */
  private ActivityPainterDashBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView balanceCard, @NonNull LinearLayout bottomIcons,
      @NonNull ImageView btnComment, @NonNull ImageView btnDashboard,
      @NonNull ImageView btnGetPaintersfollowed, @NonNull ImageView btnGetVerified,
      @NonNull ImageView btnSocial, @NonNull ImageView btnadmin, @NonNull ImageView btnchat,
      @NonNull ImageView btnimage, @NonNull ImageView btnlecture, @NonNull Button btnlogout,
      @NonNull ImageView btnproduct, @NonNull ShapeableImageView btnseal,
      @NonNull ImageView btnvideo, @NonNull ImageView buttonDashboard,
      @NonNull LinearLayout headerIcons, @NonNull ConstraintLayout headerTop,
      @NonNull ConstraintLayout main, @NonNull ShapeableImageView profileImage,
      @NonNull CardView serviceGridCard, @NonNull CardView topActions, @NonNull TextView tvGreeting,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.balanceCard = balanceCard;
    this.bottomIcons = bottomIcons;
    this.btnComment = btnComment;
    this.btnDashboard = btnDashboard;
    this.btnGetPaintersfollowed = btnGetPaintersfollowed;
    this.btnGetVerified = btnGetVerified;
    this.btnSocial = btnSocial;
    this.btnadmin = btnadmin;
    this.btnchat = btnchat;
    this.btnimage = btnimage;
    this.btnlecture = btnlecture;
    this.btnlogout = btnlogout;
    this.btnproduct = btnproduct;
    this.btnseal = btnseal;
    this.btnvideo = btnvideo;
    this.buttonDashboard = buttonDashboard;
    this.headerIcons = headerIcons;
    this.headerTop = headerTop;
    this.main = main;
    this.profileImage = profileImage;
    this.serviceGridCard = serviceGridCard;
    this.topActions = topActions;
    this.tvGreeting = tvGreeting;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root has no parent-derived layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent's type; the view is added separately below.
    View root = inflater.inflate(R.layout.activity_painter_dash_board, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so an attached and a detached root are checked in the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityPainterDashBoardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each step stores its id before searching, so a break reports exactly the step that failed.
      // For example, if every view through headerIcons is found but headerTop is missing, id holds
      // R.id.headerTop, and profile_image and the views after it are never searched.
      id = R.id.balanceCard;
      CardView balanceCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceCard == null) {
        break missingId;
      }

      id = R.id.bottomIcons;
      LinearLayout bottomIcons = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcons == null) {
        break missingId;
      }

      id = R.id.btnComment;
      ImageView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnDashboard;
      ImageView btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.btnGetPaintersfollowed;
      ImageView btnGetPaintersfollowed = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPaintersfollowed == null) {
        break missingId;
      }

      id = R.id.btnGetVerified;
      ImageView btnGetVerified = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerified == null) {
        break missingId;
      }

      id = R.id.btnSocial;
      ImageView btnSocial = ViewBindings.findChildViewById(rootView, id);
      if (btnSocial == null) {
        break missingId;
      }

      id = R.id.btnadmin;
      ImageView btnadmin = ViewBindings.findChildViewById(rootView, id);
      if (btnadmin == null) {
        break missingId;
      }

      id = R.id.btnchat;
      ImageView btnchat = ViewBindings.findChildViewById(rootView, id);
      if (btnchat == null) {
        break missingId;
      }

      id = R.id.btnimage;
      ImageView btnimage = ViewBindings.findChildViewById(rootView, id);
      if (btnimage == null) {
        break missingId;
      }

      id = R.id.btnlecture;
      ImageView btnlecture = ViewBindings.findChildViewById(rootView, id);
      if (btnlecture == null) {
        break missingId;
      }

      id = R.id.btnlogout;
      Button btnlogout = ViewBindings.findChildViewById(rootView, id);
      if (btnlogout == null) {
        break missingId;
      }

      id = R.id.btnproduct;
      ImageView btnproduct = ViewBindings.findChildViewById(rootView, id);
      if (btnproduct == null) {
        break missingId;
      }

      id = R.id.btnseal;
      ShapeableImageView btnseal = ViewBindings.findChildViewById(rootView, id);
      if (btnseal == null) {
        break missingId;
      }

      id = R.id.btnvideo;
      ImageView btnvideo = ViewBindings.findChildViewById(rootView, id);
      if (btnvideo == null) {
        break missingId;
      }

      id = R.id.buttonDashboard;
      ImageView buttonDashboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonDashboard == null) {
        break missingId;
      }

      id = R.id.headerIcons;
      LinearLayout headerIcons = ViewBindings.findChildViewById(rootView, id);
      if (headerIcons == null) {
        break missingId;
      }

      id = R.id.headerTop;
      ConstraintLayout headerTop = ViewBindings.findChildViewById(rootView, id);
      if (headerTop == null) {
        break missingId;
      }

      // The root fills main by a cast, not a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, ahead of the five remaining id checks.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.serviceGridCard;
      CardView serviceGridCard = ViewBindings.findChildViewById(rootView, id);
      if (serviceGridCard == null) {
        break missingId;
      }

      id = R.id.topActions;
      CardView topActions = ViewBindings.findChildViewById(rootView, id);
      if (topActions == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The root is cast again for rootView, giving the
      // same object as main.
      return new ActivityPainterDashBoardBinding((ConstraintLayout) rootView, balanceCard,
          bottomIcons, btnComment, btnDashboard, btnGetPaintersfollowed, btnGetVerified, btnSocial,
          btnadmin, btnchat, btnimage, btnlecture, btnlogout, btnproduct, btnseal, btnvideo,
          buttonDashboard, headerIcons, headerTop, main, profileImage, serviceGridCard, topActions,
          tvGreeting, username);
    }
    // getResourceName gives the form package:type/entry, for example
    // com.torteno.mobile:id/btnlogout.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, not just the raw integer id, so the
    // failing view can be identified from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
