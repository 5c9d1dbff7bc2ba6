/*
 * Retrofit GET sending userid and year only, parsed as a list of
 * PainterTrainingTransactionItemModel; a null argument is dropped.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetTrainingTransactionLogApiService3 {
    @GET("mobiles/getpaintertrainingpaymenttransaction3")
    Call<List<PainterTrainingTransactionItemModel>> getItems(@Query("userid") String userid,
                                                             @Query("year") String year);
}
