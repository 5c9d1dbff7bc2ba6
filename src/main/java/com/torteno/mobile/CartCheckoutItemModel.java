package com.torteno.mobile;

/**
 * The same cart line (mobiles/cart2) as CartItemModel, read by the checkout screens.
 */
public class CartCheckoutItemModel extends CartItemModel {

    public CartCheckoutItemModel(String name, int price, int quantity, String img_front, int subtotal, String specific_product_id) {
        super(name, price, quantity, img_front, subtotal, specific_product_id);
    }
}
