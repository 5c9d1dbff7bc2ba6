/*
 * Retrofit GET to getpaintertrainingpaymenttransaction sending only userid, parsed as a list of
 * PainterTrainingTransactionItemModel.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetTrainingTransactionLogApiService {
    @GET("mobiles/getpaintertrainingpaymenttransaction")
    Call<List<PainterTrainingTransactionItemModel>> getItems(@Query("userid") String userid
    );
}
