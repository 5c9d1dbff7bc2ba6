package com.torteno.mobile;

import android.content.Context;

import java.util.List;

/**
 * The cart rows of CartItemAdapter on the checkout screens, which name their listener
 * OnCartChangeListener.
 */
public class CartCheckoutItemAdapter extends CartItemAdapter {

    public interface OnCartChangeListener {
        void onCartChanged();
    }

    public CartCheckoutItemAdapter(Context context, List<CartCheckoutItemModel> itemList, OnCartChangeListener listener) {
        super(context, itemList, listener::onCartChanged);
    }
}
