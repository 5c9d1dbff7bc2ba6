/*
 * Retrofit GET sending userid and refnumber as query strings, parsed as a list of
 * PainterTrainingTransactionItemModel.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetTrainingTransactionLogApiService4 {
    @GET("mobiles/getpaintertrainingpaymenttransaction4")
    Call<List<PainterTrainingTransactionItemModel>> getItems(@Query("userid") String userid,
                                                             @Query("refnumber") String refnumber);
}
