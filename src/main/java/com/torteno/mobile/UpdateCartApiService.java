/*
 * Retrofit endpoint that posts a cart line's new quantity, subtotal and product id as form fields;
 * the reply comes back as a raw ResponseBody, which the caller must read and close.
 */
package com.torteno.mobile;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UpdateCartApiService {
    @FormUrlEncoded
    @POST("mobiles/updateQuantity2")
    Call<ResponseBody> updateCartQuantity(
            @Field("cartId") String cartId,
            @Field("quantity") int quantity,
            @Field("subtotal") int subtotal,
            @Field("specificproductId") String specificproductId
    );
}
