/*
 * Declares a Retrofit GET to mobiles/getcartproducttransaction3 that asks for cart product
 * transactions of one year, sent as the year query parameter.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetCartProductTransactionLogApiService3 {
    @GET("mobiles/getcartproducttransaction3")
    Call<List<CartProductTransactionItemModel>> getItems(
            @Query("year") String year
    );
}
