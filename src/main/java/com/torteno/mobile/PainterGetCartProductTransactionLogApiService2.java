/*
 * Transaction list for a user narrowed by month and year; each query value is sent exactly as the
 * string given.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetCartProductTransactionLogApiService2 {
    @GET("mobiles/getpersonalcartproducttransaction2")
    Call<List<CartProductTransactionItemModel>> getItems(@Query("userid") String userid,
                                              @Query("month") String month, @Query("year") String year);
}
