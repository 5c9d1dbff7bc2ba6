/*
 * Retrofit GET sending userid and refnumber as query strings, parsed as a list of
 * ProductTransactionItemModel.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetProductTransactionLogApiService4 {
    @GET("mobiles/getpainterproducttransaction4")
    Call<List<ProductTransactionItemModel>> getItems(@Query("userid") String userid,
                                                     @Query("refnumber") String refnumber);
}
