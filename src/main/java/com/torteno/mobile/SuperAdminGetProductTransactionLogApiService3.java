/*
 * Retrofit GET on mobiles/getproducttransaction3 that returns the product transactions for one
 * year, sent as the year query string.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetProductTransactionLogApiService3 {
    @GET("mobiles/getproducttransaction3")
    Call<List<ProductTransactionItemModel>> getItems(@Query("year") String year);
}
