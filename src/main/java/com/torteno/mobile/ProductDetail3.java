package com.torteno.mobile;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * ProductDetail for the painter's store (PainterProductStore): adds to the cart through Cart3 and
 * returns to the store. The painter buys as the buyer: the cart screens read "buyer_data", which
 * CustomerDashBoard writes for a customer, so this screen writes it from "painter_data".
 */
public class ProductDetail3 extends ProductDetail {
    {
        cartScreen = Cart3.class;
        backScreen = PainterProductStore.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences painter = getSharedPreferences("painter_data", MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences("buyer_data", MODE_PRIVATE).edit();
        for (String key : new String[]{"transaction_id", "ref_number", "cart_id", "firstname", "lastname", "email", "telephone"}) {
            editor.putString(key, painter.getString(key, ""));
        }
        editor.putString("buyerid", painter.getString("painterid", ""));
        editor.apply();
        super.onCreate(savedInstanceState);
    }
}
