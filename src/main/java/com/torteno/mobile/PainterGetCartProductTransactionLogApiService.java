/*
 * Retrofit GET that fetches a user's cart product transactions as a list, filtered only by userid.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterGetCartProductTransactionLogApiService {
    @GET("mobiles/getpersonalcartproducttransaction")
    Call<List<CartProductTransactionItemModel>> getItems(@Query("userid") String userid );
}
