/*
 * Retrofit GET sending userid plus day, month and year as separate string query parameters, parsed
 * as a list of PaintersVerificationTransactionListModel; Retrofit omits any parameter passed as
 * null.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetPaintersVerificationTransactionLog1 {
    @GET("mobiles/getpainterspersonalverificationtransaction1")
    Call<List<PaintersVerificationTransactionListModel>> getItems(@Query("userid") String userid,
                                                                  @Query("day") String day,
                                                                  @Query("month") String month,
                                                                  @Query("year") String year);
}
