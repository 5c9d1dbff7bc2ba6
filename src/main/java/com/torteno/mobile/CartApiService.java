/*
 * Declares a Retrofit GET on mobiles/cart2 that sends the five cart and buyer identifiers as query
 * parameters and returns the cart's items as a list.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CartApiService {
    @GET("mobiles/cart2")
    Call<List<CartItemModel>> getItems(
            @Query("cart_id") String cartId,
            @Query("transaction_id") String transactionId,
            @Query("buyerid") String buyerId,
            @Query("buyeremail") String buyerEmail,
            @Query("ref_number") String refNumber
    );
}
