/*
 * Retrofit GET on mobiles/gettrainingpaymenttransaction3 that returns the training payment
 * transactions for one year, sent as the year query string.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetTrainingTransactionLogApiService3 {
    @GET("mobiles/gettrainingpaymenttransaction3")
    Call<List<PainterTrainingTransactionItemModel>> getItems(@Query("year") String year);
}
