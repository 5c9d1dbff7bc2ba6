/*
 * Retrofit form POST to mobiles/painterchangepassword; PainterChangePassword sends the stored
 * email and the new password and reads a success flag and message.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PainterChangePasswordApiInterface {
    @FormUrlEncoded
    @POST("mobiles/painterchangepassword")
    Call<PainterForgotPasswordResponseModel> submitForm(
            @Field("email") String email,
            @Field("password") String password
    );
}
