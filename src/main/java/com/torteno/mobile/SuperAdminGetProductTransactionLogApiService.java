/*
 * Retrofit GET on mobiles/getproducttransaction with no parameters, returning the product
 * transaction list.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SuperAdminGetProductTransactionLogApiService {
    @GET("mobiles/getproducttransaction")
    Call<List<ProductTransactionItemModel>> getItems();
}
