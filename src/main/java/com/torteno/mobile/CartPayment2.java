package com.torteno.mobile;

/**
 * CartPayment after CartCheckout2 and CartCheckout4: its own layout, and back returns to Cart2.
 */
public class CartPayment2 extends CartPayment {
    {
        layout = R.layout.activity_cart_payment2;
        cartScreen = Cart2.class;
    }
}
