/*
 * Declares a Retrofit GET to mobiles/getcartproducttransaction that returns the whole cart product
 * transaction list, with no filters.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SuperAdminGetCartProductTransactionLogApiService {
    @GET("mobiles/getcartproducttransaction")
    Call<List<CartProductTransactionItemModel>> getItems();
}
