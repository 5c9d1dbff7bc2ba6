/*
 * Gives typed, non-null handles to the views of the customer comment page layout, so callers can
 * use them without their own lookups. Callers get an instance from one of the two inflate methods,
 * which inflate R.layout.activity_customer_comment_page and pass the root to bind, or they call
 * bind directly on a root they already have. bind looks up thirteen required children by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. The root must
 * be a ConstraintLayout; it is exposed both by getRoot() and as main.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torteno.mobile.R;

public final class ActivityCustomerCommentPageBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is kept private, returned by getRoot, and refers to the same
   * object as main.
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
  public final ImageView btnSocial;

  @NonNull
  public final Button btnlogout;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final LinearLayout headerIcons;

  @NonNull
  public final ConstraintLayout headerTop;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Not looked up by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView username;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a view. Each public field is final and set once here.
   */
  private ActivityCustomerCommentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView balanceCard, @NonNull LinearLayout bottomIcons,
      @NonNull ImageView btnComment, @NonNull ImageView btnDashboard, @NonNull ImageView btnSocial,
      @NonNull Button btnlogout, @NonNull RecyclerView commentRecyclerView,
      @NonNull LinearLayout headerIcons, @NonNull ConstraintLayout headerTop,
      @NonNull LinearLayout inputLayout, @NonNull ConstraintLayout main,
      @NonNull ShapeableImageView profileImage, @NonNull TextView tvGreeting,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.balanceCard = balanceCard;
    this.bottomIcons = bottomIcons;
    this.btnComment = btnComment;
    this.btnDashboard = btnDashboard;
    this.btnSocial = btnSocial;
    this.btnlogout = btnlogout;
    this.commentRecyclerView = commentRecyclerView;
    this.headerIcons = headerIcons;
    this.headerTop = headerTop;
    this.inputLayout = inputLayout;
    this.main = main;
    this.profileImage = profileImage;
    this.tvGreeting = tvGreeting;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCustomerCommentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater returns the layout's own root and not
    // the parent, while a non-null parent still supplies the root's layout params. Attaching is
    // done by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_comment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing view throws only once the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Throws rather than return a partial binding: each lookup result is checked before the next id
   * is tried.
   */
  @NonNull
  public static ActivityCustomerCommentPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id gets reported. For example, if balanceCard is
      // found but bottomIcons is not, id still holds R.id.bottomIcons when the block is left.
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

      id = R.id.btnSocial;
      ImageView btnSocial = ViewBindings.findChildViewById(rootView, id);
      if (btnSocial == null) {
        break missingId;
      }

      id = R.id.btnlogout;
      Button btnlogout = ViewBindings.findChildViewById(rootView, id);
      if (btnlogout == null) {
        break missingId;
      }

      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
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

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. It sits between
      // lookups, so a view missing earlier in the order is reported before a bad root type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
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

      // Reached only when all thirteen lookups succeeded. The root is cast again for the rootView
      // field, which gives the same object as main.
      return new ActivityCustomerCommentPageBinding((ConstraintLayout) rootView, balanceCard,
          bottomIcons, btnComment, btnDashboard, btnSocial, btnlogout, commentRecyclerView,
          headerIcons, headerTop, inputLayout, main, profileImage, tvGreeting, username);
    }
    // Turns the numeric id into its resource name in the form package:id/entry. A missing
    // tvGreeting is therefore reported by a name that ends in id/tvGreeting rather than by a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, no binding is ever built with a null view, which keeps the @NonNull
    // promise of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
