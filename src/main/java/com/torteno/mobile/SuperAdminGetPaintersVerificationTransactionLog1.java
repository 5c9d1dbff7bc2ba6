/*
 * Declares a Retrofit GET to mobiles/getpaintersverificationtransaction1 that asks for
 * verification transactions of one day, sending day, month and year as query parameters.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetPaintersVerificationTransactionLog1 {
    @GET("mobiles/getpaintersverificationtransaction1")
    Call<List<PaintersVerificationTransactionListModel>> getItems(
            @Query("day") String day,
            @Query("month") String month,
            @Query("year") String year
    );
}
