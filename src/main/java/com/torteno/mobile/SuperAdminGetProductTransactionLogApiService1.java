/*
 * Retrofit GET on mobiles/getproducttransaction1 that filters product transactions by day, month
 * and year, each sent as a string query parameter.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetProductTransactionLogApiService1 {
    @GET("mobiles/getproducttransaction1")
    Call<List<ProductTransactionItemModel>> getItems(@Query("day") String day, @Query("month") String month, @Query("year") String year);
}
