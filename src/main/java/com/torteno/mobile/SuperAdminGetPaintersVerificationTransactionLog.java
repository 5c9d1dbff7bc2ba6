/*
 * Declares a Retrofit GET to mobiles/getpaintersverificationtransaction that returns every
 * painters verification transaction, with no filters.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SuperAdminGetPaintersVerificationTransactionLog {
    @GET("mobiles/getpaintersverificationtransaction")
    Call<List<PaintersVerificationTransactionListModel>> getItems();
}
