/*
 * Declares the cart item lookup: a GET to mobiles/cart2 with five query parameters, returning the
 * items as a list.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CartCheckoutApiService {
    /**
     * Retrofit leaves null arguments out of the query string.
     */
    @GET("mobiles/cart2")
    Call<List<CartCheckoutItemModel>> getItems(
            @Query("cart_id") String cartId,
            @Query("transaction_id") String transactionId,
            @Query("buyerid") String buyerId,
            @Query("buyeremail") String buyerEmail,
            @Query("ref_number") String refNumber
    );
}
