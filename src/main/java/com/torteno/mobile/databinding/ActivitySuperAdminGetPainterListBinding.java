/*
 * Binds the painter-list screen's header, back button, bottom input row and RecyclerView to typed
 * fields. inflate expands the layout and calls bind, which finds the four child views by id and
 * wraps them with the root in an immutable binding. A missing child aborts binding with an
 * exception naming it.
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

public final class ActivitySuperAdminGetPainterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout bottomInputLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The root itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView painterslist;

  /**
   * Only bind constructs this, after every lookup has succeeded.
   */
  private ActivitySuperAdminGetPainterListBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root that bind received.
    return rootView;
  }

  /**
   * Inflates detached, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySuperAdminGetPainterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAdminGetPainterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root for bind; parent, if given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_super_admin_get_painter_list, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperAdminGetPainterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, on the first null, the break carries that view's
    // id to the message below.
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

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.painterslist;
      RecyclerView painterslist = ViewBindings.findChildViewById(rootView, id);
      if (painterslist == null) {
        break missingId;
      }

      return new ActivitySuperAdminGetPainterListBinding((ConstraintLayout) rootView, backButton,
          bottomInputLayout, headerLayout, main, painterslist);
    }
    // The message reads package:id/name, e.g. com.torteno.mobile:id/painterslist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
