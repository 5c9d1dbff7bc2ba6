/*
 * Retrofit GET on mobiles/gettrainingpaymenttransaction4 that looks up training payment
 * transactions by the refnumber query parameter, sent as a string.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetTrainingTransactionLogApiService4 {
    @GET("mobiles/gettrainingpaymenttransaction4")
    Call<List<PainterTrainingTransactionItemModel>> getItems(@Query("refnumber") String refnumber);
}
