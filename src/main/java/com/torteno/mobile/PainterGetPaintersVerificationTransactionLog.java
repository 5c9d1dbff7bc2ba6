/*
 * Retrofit GET to getpainterspersonalverificationtransaction sending only userid, parsed as a list
 * of PaintersVerificationTransactionListModel.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetPaintersVerificationTransactionLog {
    @GET("mobiles/getpainterspersonalverificationtransaction")
    Call<List<PaintersVerificationTransactionListModel>> getItems(@Query("userid") String userid
    );
}
