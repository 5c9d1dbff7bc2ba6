/*
 * Retrofit service that form-posts one email field to mobiles/painterforgotpassword and parses the
 * reply as PainterForgotPasswordResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PainterForgotPasswordApiInterface {
    @FormUrlEncoded
    @POST("mobiles/painterforgotpassword")
    Call<PainterForgotPasswordResponseModel> submitForm(@Field("email") String email);
}
