/*
 * Retrofit GET to getpainterproducttransaction sending only userid, parsed as a list of
 * ProductTransactionItemModel.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetProductTransactionLogApiService {
    @GET("mobiles/getpainterproducttransaction")
    Call<List<ProductTransactionItemModel>> getItems(@Query("userid") String userid
    );
}
