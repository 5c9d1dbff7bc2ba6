/*
 * Same transaction list as the base service, narrowed by day, month and year query strings;
 * Retrofit omits any parameter passed as null.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetCartProductTransactionLogApiService1 {
    @GET("mobiles/getpersonalcartproducttransaction1")
    Call<List<CartProductTransactionItemModel>> getItems(@Query("userid") String userid, @Query("day") String day,
                                              @Query("month") String month, @Query("year") String year);
}
