/*
 * Retrofit GET on mobiles/gettrainingpaymenttransaction with no parameters, returning the training
 * payment transaction list.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SuperAdminGetTrainingTransactionLogApiService {
    @GET("mobiles/gettrainingpaymenttransaction")
    Call<List<PainterTrainingTransactionItemModel>> getItems();
}
