/*
 * Declares a form-encoded POST to mobiles/sendcomplain that carries eight string fields. Retrofit
 * sends each one under its @Field name, so the Java parameter names, such as customermail for
 * customeremail, don't change the request.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SuperAdminComplainResponseApiInterface {
    @FormUrlEncoded
    @POST("mobiles/sendcomplain")
    Call<CommentPagePostResponseModel> submitForm(
            @Field("complainid") String complainid,
            @Field("complaintkeyid") String complaintkeyid,
            @Field("complaints") String complaints,
            @Field("customerid") String customerid,
            @Field("customername") String customername,
            @Field("customerpix") String customerpix,
            @Field("customeremail") String customermail,
            @Field("customertelephone") String customertelephone
    );
}
