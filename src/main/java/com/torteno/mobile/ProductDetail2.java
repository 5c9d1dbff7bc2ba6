package com.torteno.mobile;

/**
 * ProductDetail for the customer's feed (CustomerCommentPage): adds to the cart through Cart2 and
 * returns to the customer's feed.
 */
public class ProductDetail2 extends ProductDetail {
    {
        cartScreen = Cart2.class;
        backScreen = CustomerCommentPage.class;
    }
}
