/*
 * Declares a Retrofit GET to mobiles/getpaintersverificationtransaction2 that asks for painters
 * verification transactions of one month, sending month and year as queries.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetPaintersVerificationTransactionLog2 {
    @GET("mobiles/getpaintersverificationtransaction2")
    Call<List<PaintersVerificationTransactionListModel>> getItems(
            @Query("month") String month,
            @Query("year") String year
    );
}
