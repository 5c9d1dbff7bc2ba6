/*
 * Transaction list for a user narrowed to one year, sent as the year query parameter on its own
 * endpoint.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetCartProductTransactionLogApiService3 {
    @GET("mobiles/getpersonalcartproducttransaction3")
    Call<List<CartProductTransactionItemModel>> getItems(@Query("userid") String userid, @Query("year") String year);
}
