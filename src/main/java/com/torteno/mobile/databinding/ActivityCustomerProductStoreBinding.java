/*
 * Gives typed access to the views of the activity_customer_product_store layout, whose root is a
 * ScrollView. inflate builds the tree and passes it to bind. bind looks up the back button, the
 * LinearLayout mainLayout, the RecyclerView and the ProgressBar by id, in that order, and throws a
 * NullPointerException naming the first id it cannot find. mainLayout is a child found by id, not
 * the root; the root is reached only through getRoot.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ActivityCustomerProductStoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final ProgressBar uploadProgressBar;

  private ActivityCustomerProductStoreBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerImages, @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.mainLayout = mainLayout;
    this.recyclerImages = recyclerImages;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerProductStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerProductStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_product_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerProductStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break from this block carries the failing id to the
    // error message below.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recyclerImages;
      RecyclerView recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // The ScrollView cast is done only after all four views are found, so a root of another type
      // fails with ClassCastException here rather than earlier.
      return new ActivityCustomerProductStoreBinding((ScrollView) rootView, backButton, mainLayout,
          recyclerImages, uploadProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
