/*
 * Retrofit GET on mobiles/getproducttransaction2 that filters product transactions by month and
 * year; Retrofit leaves out any parameter passed as null.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetProductTransactionLogApiService2 {
    @GET("mobiles/getproducttransaction2")
    Call<List<ProductTransactionItemModel>> getItems(@Query("month") String month, @Query("year") String year);
}
