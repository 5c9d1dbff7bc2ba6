/*
 * Declares a Retrofit GET to mobiles/getcartproducttransaction1 that asks for cart product
 * transactions of one day, sending day, month and year as query parameters.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetCartProductTransactionLogApiService1 {
    /**
     * Retrofit leaves out of the URL any parameter passed as null.
     */
    @GET("mobiles/getcartproducttransaction1")
    Call<List<CartProductTransactionItemModel>> getItems(
            @Query("day") String day,
            @Query("month") String month,
            @Query("year") String year
    );
}
