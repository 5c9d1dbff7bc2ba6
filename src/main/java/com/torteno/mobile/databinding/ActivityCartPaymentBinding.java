/*
 * Gives typed access to the two buttons, the web view and the linear layout of the
 * activity_cart_payment layout. inflate builds the tree and hands it to bind. bind finds each
 * child by id and either returns a full binding or throws, naming the first missing id.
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

public final class ActivityCartPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonNext;

  /**
   * Same object as the private root: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final WebView myWebView;

  @NonNull
  public final LinearLayout webviewLayout;

  private ActivityCartPaymentBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCartPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand, so the returned view is the
    // layout's root and not the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cart_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // The cast comes after both button lookups, so a root that is not a ConstraintLayout
      // surfaces only once those two succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.myWebView;
      WebView myWebView = ViewBindings.findChildViewById(rootView, id);
      if (myWebView == null) {
        break missingId;
      }

      id = R.id.webview_layout;
      LinearLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      return new ActivityCartPaymentBinding((ConstraintLayout) rootView, buttonBack, buttonNext,
          main, myWebView, webviewLayout);
    }
    // id holds the lookup that failed. For example, if buttonBack and buttonNext exist but
    // myWebView does not, the message names R.id.myWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
