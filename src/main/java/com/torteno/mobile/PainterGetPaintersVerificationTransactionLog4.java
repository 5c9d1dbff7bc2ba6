/*
 * Retrofit GET sending userid and refnumber as query strings, parsed as a list of
 * PaintersVerificationTransactionListModel.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetPaintersVerificationTransactionLog4 {
    @GET("mobiles/getpainterspersonalverificationtransaction4")
    Call<List<PaintersVerificationTransactionListModel>> getItems(@Query("userid") String userid,
                                                                  @Query("refnumber") String refnumber);
}
