/*
 * Retrofit GET on mobiles/gettrainingpaymenttransaction2 that filters training payment
 * transactions by month and year; Retrofit leaves out any parameter passed as null.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetTrainingTransactionLogApiService2 {
    @GET("mobiles/gettrainingpaymenttransaction2")
    Call<List<PainterTrainingTransactionItemModel>> getItems(@Query("month") String month, @Query("year") String year);
}
