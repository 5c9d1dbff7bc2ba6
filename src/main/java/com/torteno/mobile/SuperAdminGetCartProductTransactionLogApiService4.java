/*
 * Declares a Retrofit GET to mobiles/getcartproducttransaction4 that looks up cart product
 * transactions by the refnumber query parameter.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminGetCartProductTransactionLogApiService4 {
    @GET("mobiles/getcartproducttransaction4")
    Call<List<CartProductTransactionItemModel>> getItems(
            @Query("refnumber") String refnumber
    );
}
