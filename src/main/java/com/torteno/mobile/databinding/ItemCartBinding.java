/*
 * Binds the item_cart layout, a CardView root holding a product image, name, price, subtotal, a
 * quantity label and text, and a Spinner for picking a quantity. inflate creates that tree and
 * hands it to bind, which looks up all seven children by id before constructing the binding. As a
 * result, every public field is set once and is non-null. A layout lacking any of those ids makes
 * bind throw instead of returning.
 */
package com.torteno.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteno.mobile.R;

public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView labelQuantity;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productSubtotal;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final Spinner spinnerQuantity;

  private ItemCartBinding(@NonNull CardView rootView, @NonNull TextView labelQuantity,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productSubtotal,
      @NonNull TextView quantity, @NonNull Spinner spinnerQuantity) {
    this.rootView = rootView;
    this.labelQuantity = labelQuantity;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productSubtotal = productSubtotal;
    this.quantity = quantity;
    this.spinnerQuantity = spinnerQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a free-standing card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    // If this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Children are checked in this order and the first null stops the search; if both
      // productPrice and spinnerQuantity are absent, the error names productPrice.
      id = R.id.label_quantity;
      TextView labelQuantity = ViewBindings.findChildViewById(rootView, id);
      if (labelQuantity == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The ids here mix snake_case and camelCase, so each R constant must match the layout's
      // spelling exactly, or the lookup fails to compile.
      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productSubtotal;
      TextView productSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (productSubtotal == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.spinnerQuantity;
      Spinner spinnerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuantity == null) {
        break missingId;
      }

      // The CardView cast comes only after all seven lookups, so a root of another type fails with
      // ClassCastException, not the missing-view error.
      return new ItemCartBinding((CardView) rootView, labelQuantity, productImage, productName,
          productPrice, productSubtotal, quantity, spinnerQuantity);
    }
    // Converts the failed numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
