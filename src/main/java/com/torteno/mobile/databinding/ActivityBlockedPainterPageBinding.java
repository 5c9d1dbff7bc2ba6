/*
 * Wraps the activity_blocked_painter_page layout: a ConstraintLayout root, also exposed as main,
 * holding a Button with the ID btn_home. inflate builds the tree and passes it to bind, which
 * looks the button up and throws if it is absent, so a returned binding always has a non-null
 * btnHome.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityBlockedPainterPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final ConstraintLayout main;

  private ActivityBlockedPainterPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHome, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedPainterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedPainterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a parent supply layout params; adding to the parent
    // happens next, only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_blocked_painter_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedPainterPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityBlockedPainterPageBinding((ConstraintLayout) rootView, btnHome, main);
    }
    // Reached only by the break, so id still holds R.id.btn_home; getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
