/*
 * Binds the item_uploaded_image layout: a CardView root holding a TextView and an ImageView.
 * inflate produces the root and passes it to bind, which finds both children or throws, naming the
 * first missing id.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ItemUploadedImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView uploadedDate;

  @NonNull
  public final ImageView uploadedImage;

  private ItemUploadedImageBinding(@NonNull CardView rootView, @NonNull TextView uploadedDate,
      @NonNull ImageView uploadedImage) {
    this.rootView = rootView;
    this.uploadedDate = uploadedDate;
    this.uploadedImage = uploadedImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the CardView itself. A supplied parent still
    // gives it layout parameters.
    View root = inflater.inflate(R.layout.item_uploaded_image, parent, false);
    // Choosing to attach requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadedImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // uploadedDate is checked first, so if both children are missing, the exception names
      // uploadedDate.
      id = R.id.uploadedDate;
      TextView uploadedDate = ViewBindings.findChildViewById(rootView, id);
      if (uploadedDate == null) {
        break missingId;
      }

      id = R.id.uploadedImage;
      ImageView uploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImage == null) {
        break missingId;
      }

      // Needs the passed root to be a CardView, otherwise the cast throws ClassCastException.
      return new ItemUploadedImageBinding((CardView) rootView, uploadedDate, uploadedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
