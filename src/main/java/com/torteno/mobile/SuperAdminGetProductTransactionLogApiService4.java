/*
 * Retrofit GET on mobiles/getproducttransaction4 that looks up product transactions by the
 * refnumber query parameter.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetProductTransactionLogApiService4 {
    @GET("mobiles/getproducttransaction4")
    Call<List<ProductTransactionItemModel>> getItems(@Query("refnumber") String refnumber);
}
