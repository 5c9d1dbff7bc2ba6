/*
 * Retrofit GET on mobiles/getpaintersverificationtransaction4, passing refnumber as a query
 * parameter and returning a list of verification transaction records.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetPaintersVerificationTransactionLog4 {
    @GET("mobiles/getpaintersverificationtransaction4")
    Call<List<PaintersVerificationTransactionListModel>> getItems(@Query("refnumber") String refnumber);
}
