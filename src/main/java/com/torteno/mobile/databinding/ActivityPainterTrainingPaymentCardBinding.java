/*
 * Binds the training card-payment layout. inflate builds the views and hands the root to bind.
 * bind finds two buttons, a WebView and the LinearLayout around it by id. The views are kept in
 * public final fields that are set once. bind throws at the first missing view instead of
 * returning a partly filled binding.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityPainterTrainingPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonNext;

  /**
   * This is the root itself, obtained by casting in bind. It is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final WebView myWebView;

  /**
   * This field is filled from the id webview_layout, not from a camel-case id.
   */
  @NonNull
  public final LinearLayout webviewLayout;

  private ActivityPainterTrainingPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBack, @NonNull Button buttonNext, @NonNull ConstraintLayout main,
      @NonNull WebView myWebView, @NonNull LinearLayout webviewLayout) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.main = main;
    this.myWebView = myWebView;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainterTrainingPaymentCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterTrainingPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind needs. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_painter_training_payment_card, parent, false);
    // A true value requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterTrainingPaymentCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in order: buttonBack, buttonNext, myWebView, then webview_layout. id records the
    // first one that fails.
    missingId: {
      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // This cast runs only after both buttons are found. If the root is not a ConstraintLayout,
      // it throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.myWebView;
      // If the id belongs to a view that is not a WebView, the assignment throws
      // ClassCastException rather than giving null.
      WebView myWebView = ViewBindings.findChildViewById(rootView, id);
      if (myWebView == null) {
        break missingId;
      }

      id = R.id.webview_layout;
      LinearLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root goes in both as rootView and as
      // main.
      return new ActivityPainterTrainingPaymentCardBinding((ConstraintLayout) rootView, buttonBack,
          buttonNext, main, myWebView, webviewLayout);
    }
    // The message uses the id, not the field name. A missing webviewLayout is reported as
    // "com.torteno.mobile:id/webview_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id set to the view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
