/*
 * Retrofit GET sending userid, month and year as query strings, parsed as a list of
 * PainterTrainingTransactionItemModel; null arguments are omitted.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetTrainingTransactionLogApiService2 {
    @GET("mobiles/getpaintertrainingpaymenttransaction2")
    Call<List<PainterTrainingTransactionItemModel>> getItems(@Query("userid") String userid,
                                                             @Query("month") String month,
                                                             @Query("year") String year);
}
