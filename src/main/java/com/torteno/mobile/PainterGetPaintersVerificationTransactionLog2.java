/*
 * Retrofit GET sending userid, month and year as query strings and parsing a list of
 * PaintersVerificationTransactionListModel; a null argument is left out of the URL.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetPaintersVerificationTransactionLog2 {
    @GET("mobiles/getpainterspersonalverificationtransaction2")
    Call<List<PaintersVerificationTransactionListModel>> getItems(@Query("userid") String userid,
                                                                  @Query("month") String month,
                                                                  @Query("year") String year);
}
