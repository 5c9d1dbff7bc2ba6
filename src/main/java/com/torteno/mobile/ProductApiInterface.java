/*
 * Retrofit form POST sending productid to mobiles/getproductdetail and parsing the reply into
 * ProductModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductApiInterface {

    @FormUrlEncoded
    @POST("mobiles/getproductdetail")
    Call<ProductModel> submitForm(
            @Field("productid") String productid
    );
}
