/*
 * Declares the Retrofit call that posts the email and new password as a URL-encoded form to
 * mobiles/customerchangepassword and parses the reply as CustomerChangePasswordResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerChangePasswordApiInterface {
    @FormUrlEncoded
    @POST("mobiles/customerchangepassword")
    Call<CustomerChangePasswordResponseModel> submitForm(
            @Field("email") String email,
            @Field("password") String password
    );

}
