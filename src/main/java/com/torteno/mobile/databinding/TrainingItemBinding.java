/*
 * Binds the training_item layout, whose root is a ConstraintLayout holding an ImageView, three
 * TextViews and a LinearLayout named container. Both inflate overloads inflate the layout
 * unattached, optionally add it to a parent, and pass the root to bind. bind finds the five
 * children by id in a fixed order, then passes them to the private constructor. A missing child
 * ends the search with a NullPointerException carrying its resource name. The public fields keep
 * the layout's own capitalised id names.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class TrainingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView TrainingBanner;

  @NonNull
  public final TextView TrainingDate;

  @NonNull
  public final TextView TrainingDateVenue;

  @NonNull
  public final TextView TrainingTitleName;

  @NonNull
  public final LinearLayout container;

  private TrainingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView TrainingBanner,
      @NonNull TextView TrainingDate, @NonNull TextView TrainingDateVenue,
      @NonNull TextView TrainingTitleName, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.TrainingBanner = TrainingBanner;
    this.TrainingDate = TrainingDate;
    this.TrainingDateVenue = TrainingDateVenue;
    this.TrainingTitleName = TrainingTitleName;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied. The container that later
    // adds this view determines its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout root instead of the parent, so bind
    // always searches the right view.
    View root = inflater.inflate(R.layout.training_item, parent, false);
    // Choosing to attach with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.TrainingBanner;
      ImageView TrainingBanner = ViewBindings.findChildViewById(rootView, id);
      if (TrainingBanner == null) {
        break missingId;
      }

      id = R.id.TrainingDate;
      TextView TrainingDate = ViewBindings.findChildViewById(rootView, id);
      if (TrainingDate == null) {
        break missingId;
      }

      id = R.id.TrainingDateVenue;
      TextView TrainingDateVenue = ViewBindings.findChildViewById(rootView, id);
      if (TrainingDateVenue == null) {
        break missingId;
      }

      id = R.id.TrainingTitleName;
      TextView TrainingTitleName = ViewBindings.findChildViewById(rootView, id);
      if (TrainingTitleName == null) {
        break missingId;
      }

      id = R.id.container;
      // The assignment casts the lookup result to LinearLayout. A view with this id of another
      // class throws ClassCastException instead of being reported as missing.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new TrainingItemBinding((ConstraintLayout) rootView, TrainingBanner, TrainingDate,
          TrainingDateVenue, TrainingTitleName, container);
    }
    // Example: if TrainingDateVenue and container are both absent, TrainingBanner and TrainingDate
    // pass and the search stops at TrainingDateVenue, which is the only id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
