/*
 * Binds the activity_painter_product_store layout, whose root is a ScrollView, so getRoot returns
 * that type. bind fetches the back button, a LinearLayout, a RecyclerView and a ProgressBar by id
 * in that order. It builds the object only if all four exist; otherwise it throws
 * NullPointerException naming the first missing id. mainLayout is a child found by id, not the
 * root.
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

public final class ActivityPainterProductStoreBinding implements ViewBinding {
  /**
   * Typed as ScrollView. bind casts the root to ScrollView only at the constructor call, after all
   * lookups, and throws ClassCastException there if the root is another type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Found by its own id below the root, unlike a root-as-field binding.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final ProgressBar uploadProgressBar;

  private ActivityPainterProductStoreBinding(@NonNull ScrollView rootView,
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
  public static ActivityPainterProductStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainterProductStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only guides LayoutParams, and attaching is done below
    // when requested.
    View root = inflater.inflate(R.layout.activity_painter_product_store, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainterProductStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.


    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, if only uploadProgressBar is absent, the first three lookups succeed and id ends as
    // R.id.uploadProgressBar.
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

      // Reached only when all four lookups returned views.
      return new ActivityPainterProductStoreBinding((ScrollView) rootView, backButton, mainLayout,
          recyclerImages, uploadProgressBar);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in these resources, in
    // which case that exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
