/*
 * Binds the unverified-painters list screen to typed view fields. Its field set and ids match the
 * painter-list binding, but it inflates its own layout resource. inflate builds the tree and calls
 * bind, which resolves the back button, two layouts and the RecyclerView by id, then stores them
 * with the root. The first missing view aborts binding with an exception.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

/**
 * The constructor is private, so instances come only from bind or inflate and always have all five
 * public fields non-null.
 */
public final class ActivitySuperAdminGetUnverifiedPaintersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout bottomInputLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Alias for rootView, assigned without a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView painterslist;

  private ActivitySuperAdminGetUnverifiedPaintersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout bottomInputLayout,
      @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout main,
      @NonNull RecyclerView painterslist) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomInputLayout = bottomInputLayout;
    this.headerLayout = headerLayout;
    this.main = main;
    this.painterslist = painterslist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the caller must place the returned root.
   */
  @NonNull
  public static ActivitySuperAdminGetUnverifiedPaintersListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAdminGetUnverifiedPaintersListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching happens below when asked.
    View root = inflater.inflate(R.layout.activity_super_admin_get_unverified_painters_list, parent, false);
    // Calling this with a null parent and true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperAdminGetUnverifiedPaintersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip straight past the return, and id then names
    // the view that was missing.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_input_layout;
      LinearLayout bottomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.painterslist;
      RecyclerView painterslist = ViewBindings.findChildViewById(rootView, id);
      if (painterslist == null) {
        break missingId;
      }

      // Only reached when all four lookups found their views.
      return new ActivitySuperAdminGetUnverifiedPaintersListBinding((ConstraintLayout) rootView, backButton,
          bottomInputLayout, headerLayout, main, painterslist);
    }
    // For example: "Missing required view with ID: com.torteno.mobile:id/header_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
