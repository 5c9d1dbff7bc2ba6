/*
 * Holds typed references to the four named child views of the item_superadminuploaded_image
 * layout, whose root is a CardView. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks up each child by id in a fixed order and builds the object only when all are
 * found. If any is missing, it throws, naming the first id it could not find. Callers then use the
 * public view fields or getRoot.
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

public final class ItemSuperadminuploadedImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDeleteMessage;

  @NonNull
  public final TextView etPrice;

  @NonNull
  public final TextView etSpecificproductname;

  @NonNull
  public final ImageView uploadedImage;

  private ItemSuperadminuploadedImageBinding(@NonNull CardView rootView,
      @NonNull ImageView btnDeleteMessage, @NonNull TextView etPrice,
      @NonNull TextView etSpecificproductname, @NonNull ImageView uploadedImage) {
    this.rootView = rootView;
    this.btnDeleteMessage = btnDeleteMessage;
    this.etPrice = etPrice;
    this.etSpecificproductname = etSpecificproductname;
    this.uploadedImage = uploadedImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperadminuploadedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperadminuploadedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag here means a given parent only supplies layout parameters and nothing is
    // attached yet. That way bind always gets the layout's own root, not the parent, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.item_superadminuploaded_image, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperadminuploadedImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_delete_message;
      ImageView btnDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMessage == null) {
        break missingId;
      }

      id = R.id.etPrice;
      TextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etSpecificproductname;
      TextView etSpecificproductname = ViewBindings.findChildViewById(rootView, id);
      if (etSpecificproductname == null) {
        break missingId;
      }

      id = R.id.uploadedImage;
      ImageView uploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImage == null) {
        break missingId;
      }

      // The cast requires the passed view to be a CardView; any other root type throws
      // ClassCastException here, after all four lookups have already succeeded.
      return new ItemSuperadminuploadedImageBinding((CardView) rootView, btnDeleteMessage, etPrice,
          etSpecificproductname, uploadedImage);
    }
    // Example: if both etPrice and uploadedImage are absent, the search stops at etPrice, so id
    // holds that id and the message names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
