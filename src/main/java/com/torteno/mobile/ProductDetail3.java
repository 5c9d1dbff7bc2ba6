package com.torteno.mobile;

/**
 * ProductDetail for the painter's store (PainterProductStore): adds to the cart through Cart3 and
 * returns to the store. The painter buys as the buyer ("buyer_data", which PainterDashBoard writes).
 */
public class ProductDetail3 extends ProductDetail {
    {
        cartScreen = Cart3.class;
        backScreen = PainterProductStore.class;
    }
}
