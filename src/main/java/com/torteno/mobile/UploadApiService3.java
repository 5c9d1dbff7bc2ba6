/*
 * Retrofit endpoint that posts a customer's profile image as base64 text in a form field, together
 * with the customer id and file name.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UploadApiService3 {
    @FormUrlEncoded
    @POST("mobiles/uploadcustomerprofileimagebase64")
    Call<UploadResponse3> uploadcustomerprofileimageBase64(
            @Field("customerid") String customerId,
            @Field("image_base64") String base64Data,
            @Field("filename") String filename
    );
}
