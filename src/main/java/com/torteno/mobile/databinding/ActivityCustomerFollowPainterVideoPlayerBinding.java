/*
 * Wraps the root of the followed painter video player layout, which has no child views bound by
 * id. The inflate methods inflate R.layout.activity_customer_follow_painter_video_player and pass
 * the root to bind. The root must be a ConstraintLayout and is exposed both by getRoot() and as
 * main.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torteno.mobile.R;

public final class ActivityCustomerFollowPainterVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind stores the root under both names.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityCustomerFollowPainterVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerFollowPainterVideoPlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerFollowPainterVideoPlayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_follow_painter_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerFollowPainterVideoPlayerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only NullPointerException bind throws,
    // and its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only requirement placed on the layout: a root that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityCustomerFollowPainterVideoPlayerBinding((ConstraintLayout) rootView, main);
  }
}
