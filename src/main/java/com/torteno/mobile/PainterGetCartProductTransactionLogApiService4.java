/*
 * Transaction list for a user filtered by a reference number, passed as the refnumber query
 * parameter.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetCartProductTransactionLogApiService4 {
    @GET("mobiles/getpersonalcartproducttransaction4")
    Call<List<CartProductTransactionItemModel>> getItems(@Query("userid") String userid, @Query("refnumber") String refnumber);
}
