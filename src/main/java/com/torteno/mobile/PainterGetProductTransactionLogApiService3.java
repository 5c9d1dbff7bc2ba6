/*
 * Retrofit GET sending userid and year only, parsed as a list of ProductTransactionItemModel; a
 * null argument is dropped.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetProductTransactionLogApiService3 {
    @GET("mobiles/getpainterproducttransaction3")
    Call<List<ProductTransactionItemModel>> getItems(@Query("userid") String userid,
                                                     @Query("year") String year);
}
