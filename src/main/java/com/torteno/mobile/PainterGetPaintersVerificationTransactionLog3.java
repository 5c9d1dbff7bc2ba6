/*
 * Retrofit GET sending userid and year only, parsed as a list of
 * PaintersVerificationTransactionListModel; a null argument is dropped.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetPaintersVerificationTransactionLog3 {
    @GET("mobiles/getpainterspersonalverificationtransaction3")
    Call<List<PaintersVerificationTransactionListModel>> getItems(@Query("userid") String userid,
                                                                  @Query("year") String year);
}
