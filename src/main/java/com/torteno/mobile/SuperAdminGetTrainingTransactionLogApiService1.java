/*
 * Retrofit GET on mobiles/gettrainingpaymenttransaction1 that filters training payment
 * transactions by day, month and year, each passed as a string query parameter.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetTrainingTransactionLogApiService1 {
    @GET("mobiles/gettrainingpaymenttransaction1")
    Call<List<PainterTrainingTransactionItemModel>> getItems(@Query("day") String day, @Query("month") String month, @Query("year") String year);
}
