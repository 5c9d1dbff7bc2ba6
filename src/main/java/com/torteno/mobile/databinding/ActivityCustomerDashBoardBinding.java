/*
 * Gives typed, non-null handles to the views of the customer dashboard layout, including a
 * ViewPager2 image slider, its dots indicator and the header and bottom icon rows. The inflate
 * methods inflate R.layout.activity_customer_dash_board and hand the root to bind, and bind can
 * also be called directly on an existing root. bind resolves twenty required children by id in a
 * fixed order and throws a NullPointerException naming the first one absent. The root view must be
 * a ConstraintLayout; it is returned by getRoot() and also stored as main.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.torteno.mobile.R;

public final class ActivityCustomerDashBoardBinding implements ViewBinding {
  /**
   * Holds the root passed to the constructor. It is the same object as main, and getRoot returns
   * it.
   */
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
  public final Button btnGetPainters;

  @NonNull
  public final ImageView btnGetPaintersfollowed;

  @NonNull
  public final ImageView btnSocial;

  @NonNull
  public final ImageView btncart;

  @NonNull
  public final Button btnlogout;

  @NonNull
  public final ImageView btnmessage;

  /**
   * A separate view from btnDashboard, found under its own id, so the layout must contain both for
   * bind to succeed.
   */
  @NonNull
  public final ImageView buttonDashboard;

  /**
   * Indicator view from the dots indicator library, required like every other child here.
   */
  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout headerIcons;

  @NonNull
  public final ConstraintLayout headerTop;

  /**
   * ViewPager2 found by the id imageSlider. The binding only stores the reference; this class sets
   * up no adapter or link to dotsIndicator.
   */
  @NonNull
  public final ViewPager2 imageSlider;

  /**
   * Filled in by bind from the root view cast to ConstraintLayout, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final ConstraintLayout sliderContainer;

  @NonNull
  public final CardView topActions;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView username;

  /**
   * Private, so bind is the only way to build an instance. By the time it is called every argument
   * is a view that was found, and each public field is final and set exactly once.
   */
  private ActivityCustomerDashBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView balanceCard, @NonNull LinearLayout bottomIcons,
      @NonNull ImageView btnComment, @NonNull ImageView btnDashboard,
      @NonNull Button btnGetPainters, @NonNull ImageView btnGetPaintersfollowed,
      @NonNull ImageView btnSocial, @NonNull ImageView btncart, @NonNull Button btnlogout,
      @NonNull ImageView btnmessage, @NonNull ImageView buttonDashboard,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull LinearLayout headerIcons,
      @NonNull ConstraintLayout headerTop, @NonNull ViewPager2 imageSlider,
      @NonNull ConstraintLayout main, @NonNull ShapeableImageView profileImage,
      @NonNull ConstraintLayout sliderContainer, @NonNull CardView topActions,
      @NonNull TextView tvGreeting, @NonNull TextView username) {
    this.rootView = rootView;
    this.balanceCard = balanceCard;
    this.bottomIcons = bottomIcons;
    this.btnComment = btnComment;
    this.btnDashboard = btnDashboard;
    this.btnGetPainters = btnGetPainters;
    this.btnGetPaintersfollowed = btnGetPaintersfollowed;
    this.btnSocial = btnSocial;
    this.btncart = btncart;
    this.btnlogout = btnlogout;
    this.btnmessage = btnmessage;
    this.buttonDashboard = buttonDashboard;
    this.dotsIndicator = dotsIndicator;
    this.headerIcons = headerIcons;
    this.headerTop = headerTop;
    this.imageSlider = imageSlider;
    this.main = main;
    this.profileImage = profileImage;
    this.sliderContainer = sliderContainer;
    this.topActions = topActions;
    this.tvGreeting = tvGreeting;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach, so the returned root has no
   * layout params from a container.
   */
  @NonNull
  public static ActivityCustomerDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; a non-null
    // parent is used only to create matching layout params. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_customer_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after any addView, so a layout missing a required view still leaves its root
    // attached to parent when bind throws.
    return bind(root);
  }

  /**
   * Either returns a binding with every field set or throws; nothing half-filled escapes.
   */
  @NonNull
  public static ActivityCustomerDashBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order sets which id is reported. If the first eleven views exist but
      // dotsIndicator does not, the loop of checks stops there with id equal to
      // R.id.dotsIndicator, and later ids are never tried.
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

      // findChildViewById is generic and the cast to Button happens at this assignment. A view
      // with this id but of another class throws ClassCastException rather than being reported as
      // missing.
      id = R.id.btnGetPainters;
      Button btnGetPainters = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPainters == null) {
        break missingId;
      }

      id = R.id.btnGetPaintersfollowed;
      ImageView btnGetPaintersfollowed = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPaintersfollowed == null) {
        break missingId;
      }

      id = R.id.btnSocial;
      ImageView btnSocial = ViewBindings.findChildViewById(rootView, id);
      if (btnSocial == null) {
        break missingId;
      }

      id = R.id.btncart;
      ImageView btncart = ViewBindings.findChildViewById(rootView, id);
      if (btncart == null) {
        break missingId;
      }

      id = R.id.btnlogout;
      Button btnlogout = ViewBindings.findChildViewById(rootView, id);
      if (btnlogout == null) {
        break missingId;
      }

      id = R.id.btnmessage;
      ImageView btnmessage = ViewBindings.findChildViewById(rootView, id);
      if (btnmessage == null) {
        break missingId;
      }

      id = R.id.buttonDashboard;
      ImageView buttonDashboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonDashboard == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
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

      // The slider is checked before the root cast on the next line, so a missing slider is
      // reported even when the root is also of the wrong type.
      id = R.id.imageSlider;
      ViewPager2 imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.sliderContainer;
      ConstraintLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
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

      // Reached only when all twenty lookups returned a view. The root is cast again for rootView,
      // which gives the same object as main.
      return new ActivityCustomerDashBoardBinding((ConstraintLayout) rootView, balanceCard,
          bottomIcons, btnComment, btnDashboard, btnGetPainters, btnGetPaintersfollowed, btnSocial,
          btncart, btnlogout, btnmessage, buttonDashboard, dotsIndicator, headerIcons, headerTop,
          imageSlider, main, profileImage, sliderContainer, topActions, tvGreeting, username);
    }
    // Looks up the resource name for the last id assigned above, which is the one whose lookup
    // returned null. An absent topActions, for example, yields a name of the form
    // package:id/topActions.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so the message states which view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
