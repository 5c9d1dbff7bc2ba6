/*
 * Holds typed references to the views of the activity_tutor_dashboard layout, which has a
 * ConstraintLayout root. inflate inflates the layout and calls bind on its root, or a caller can
 * call bind directly on an inflated root. bind finds eleven child views by id in field order and
 * throws at the first one missing, so a returned binding has every field set. The constructor only
 * stores the views, and getRoot and main return the same root.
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

public final class ActivityTutorDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same R.id.balanceCard as other layouts; bind searches only below this binding's own
   * root, so ids shared across layouts do not clash.
   */
  @NonNull
  public final CardView balanceCard;

  @NonNull
  public final LinearLayout bottomIcons;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final Button btnGetPainters;

  @NonNull
  public final ImageView btnlecture;

  @NonNull
  public final Button btnlogout;

  @NonNull
  public final LinearLayout headerIcons;

  @NonNull
  public final ConstraintLayout headerTop;

  /**
   * The same object as rootView, since bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CardView topActions;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView username;

  private ActivityTutorDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView balanceCard, @NonNull LinearLayout bottomIcons,
      @NonNull ImageView btnComment, @NonNull Button btnGetPainters, @NonNull ImageView btnlecture,
      @NonNull Button btnlogout, @NonNull LinearLayout headerIcons,
      @NonNull ConstraintLayout headerTop, @NonNull ConstraintLayout main,
      @NonNull CardView topActions, @NonNull TextView tvGreeting, @NonNull TextView username) {
    this.rootView = rootView;
    this.balanceCard = balanceCard;
    this.bottomIcons = bottomIcons;
    this.btnComment = btnComment;
    this.btnGetPainters = btnGetPainters;
    this.btnlecture = btnlecture;
    this.btnlogout = btnlogout;
    this.headerIcons = headerIcons;
    this.headerTop = headerTop;
    this.main = main;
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
  public static ActivityTutorDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching, when requested, happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_tutor_dashboard, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorDashboardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can report which view was missing.
    int id;
    // A null lookup breaks out of this labeled block; a complete match returns from inside it and
    // never reaches the exception.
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
      // The assignment casts the generic result, so a view under this id that is not a Button
      // throws ClassCastException rather than the missing-id exception.
      Button btnGetPainters = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPainters == null) {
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

      // Not looked up; a root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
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

      // Reached only when all eleven lookups have returned non-null views.
      return new ActivityTutorDashboardBinding((ConstraintLayout) rootView, balanceCard, bottomIcons,
          btnComment, btnGetPainters, btnlecture, btnlogout, headerIcons, headerTop, main,
          topActions, tvGreeting, username);
    }
    // Gives the full name of the failed id, for example com.torteno.mobile:id/topActions when that
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in field order is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
