package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductDetailApiInterface {
    @FormUrlEncoded
    @POST("mobiles/addtocart2")
    Call<ProductDetailResponseModel> submitForm(
            @Field("cart_id") String v_cart_id,
            @Field("transaction_id") String v_transaction_id,
            @Field("buyerid") String v_buyerid,
            @Field("buyeremail") String v_buyeremail,
            @Field("buyertelephone") String v_buyertelephone,
            @Field("specific_product_id") String v_specific_product_id,
            @Field("specific_product_name") String v_specific_product_name,
            @Field("quantity") String quantity,
            @Field("vendor_id") String v_vendor_id,
            @Field("img_front") String v_img_front,
            @Field("v_id") String v_id,
            @Field("ref_number") String ref_number,
            @Field("v_price") String v_price
    );
}
