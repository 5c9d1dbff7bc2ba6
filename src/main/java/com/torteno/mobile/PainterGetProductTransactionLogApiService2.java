/*
 * Retrofit GET sending userid, month and year as query strings, parsed as a list of
 * ProductTransactionItemModel; null arguments are omitted.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetProductTransactionLogApiService2 {
    @GET("mobiles/getpainterproducttransaction2")
    Call<List<ProductTransactionItemModel>> getItems(@Query("userid") String userid,
                                                     @Query("month") String month,
                                                     @Query("year") String year);
}
