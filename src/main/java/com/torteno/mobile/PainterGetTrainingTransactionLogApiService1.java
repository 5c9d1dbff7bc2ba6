/*
 * Retrofit GET sending userid plus day, month and year as string query parameters, parsed as a
 * list of PainterTrainingTransactionItemModel; Retrofit omits null arguments.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetTrainingTransactionLogApiService1 {
    @GET("mobiles/getpaintertrainingpaymenttransaction1")
    Call<List<PainterTrainingTransactionItemModel>> getItems(@Query("userid") String userid,
                                                             @Query("day") String day,
                                                             @Query("month") String month,
                                                             @Query("year") String year);
}
