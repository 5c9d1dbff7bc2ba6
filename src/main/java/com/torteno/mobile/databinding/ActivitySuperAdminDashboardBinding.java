/*
 * Gives the super-admin dashboard screen typed access to its header, action cards and icon views.
 * The inflate overloads expand the layout resource and delegate to bind. bind resolves each
 * required child by id in a fixed order and builds the immutable binding, and it also accepts a
 * tree inflated by other means. getRoot returns the ConstraintLayout that heads the tree. Binding
 * fails with an exception as soon as one expected view is absent, naming its id.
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

import com.torteno.mobile.R;

/**
 * btnComment, btnspecialmessage, btnupload, btnverify and buttonDashboard are declared ImageView,
 * not Button, so only View and ImageView methods are available on them without a cast.
 */
public final class ActivitySuperAdminDashboardBinding implements ViewBinding {
  /**
   * Identical to main; getRoot exposes it as a ConstraintLayout.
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
  public final Button btnGetPainters;

  @NonNull
  public final Button btnlogout;

  @NonNull
  public final ImageView btnspecialmessage;

  @NonNull
  public final ImageView btnupload;

  @NonNull
  public final ImageView btnverify;

  @NonNull
  public final ImageView buttonDashboard;

  @NonNull
  public final LinearLayout headerIcons;

  @NonNull
  public final ConstraintLayout headerTop;

  /**
   * Filled by bind with rootView itself rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CardView topActions;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView username;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the non-null annotations
   * hold for each instance.
   */
  private ActivitySuperAdminDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView balanceCard, @NonNull LinearLayout bottomIcons,
      @NonNull ImageView btnComment, @NonNull Button btnGetPainters, @NonNull Button btnlogout,
      @NonNull ImageView btnspecialmessage, @NonNull ImageView btnupload,
      @NonNull ImageView btnverify, @NonNull ImageView buttonDashboard,
      @NonNull LinearLayout headerIcons, @NonNull ConstraintLayout headerTop,
      @NonNull ConstraintLayout main, @NonNull CardView topActions, @NonNull TextView tvGreeting,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.balanceCard = balanceCard;
    this.bottomIcons = bottomIcons;
    this.btnComment = btnComment;
    this.btnGetPainters = btnGetPainters;
    this.btnlogout = btnlogout;
    this.btnspecialmessage = btnspecialmessage;
    this.btnupload = btnupload;
    this.btnverify = btnverify;
    this.buttonDashboard = buttonDashboard;
    this.headerIcons = headerIcons;
    this.headerTop = headerTop;
    this.main = main;
    this.topActions = topActions;
    this.tvGreeting = tvGreeting;
    this.username = username;
  }

  /**
   * Returns the same view that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the returned root is detached, and the caller decides where
   * it goes, typically via setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySuperAdminDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAdminDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root, which bind needs, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_super_admin_dashboard, parent, false);
    // Requires parent to be non-null when true, because addView on a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperAdminDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out of this block to the error path below, with id still
    // holding the resource id that was just searched. The cast of main sits between lookups and
    // cannot break out.
    missingId: {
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

      id = R.id.btnGetPainters;
      Button btnGetPainters = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPainters == null) {
        break missingId;
      }

      id = R.id.btnlogout;
      Button btnlogout = ViewBindings.findChildViewById(rootView, id);
      if (btnlogout == null) {
        break missingId;
      }

      id = R.id.btnspecialmessage;
      ImageView btnspecialmessage = ViewBindings.findChildViewById(rootView, id);
      if (btnspecialmessage == null) {
        break missingId;
      }

      id = R.id.btnupload;
      ImageView btnupload = ViewBindings.findChildViewById(rootView, id);
      if (btnupload == null) {
        break missingId;
      }

      id = R.id.btnverify;
      ImageView btnverify = ViewBindings.findChildViewById(rootView, id);
      if (btnverify == null) {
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

      // Throws ClassCastException, rather than the missing-view error, if the layout's root is
      // some other type.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      // Reached only once all fourteen lookups have returned views.
      return new ActivitySuperAdminDashboardBinding((ConstraintLayout) rootView, balanceCard,
          bottomIcons, btnComment, btnGetPainters, btnlogout, btnspecialmessage, btnupload,
          btnverify, buttonDashboard, headerIcons, headerTop, main, topActions, tvGreeting,
          username);
    }
    // Builds "Missing required view with ID: com.torteno.mobile:id/username" when username was
    // the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, never a null result, so activities using this binding
    // cannot receive one with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
