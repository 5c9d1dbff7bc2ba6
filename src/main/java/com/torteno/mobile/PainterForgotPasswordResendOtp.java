/*
 * Retrofit service, called by both the email-verify and OTP screens, that form-posts one email
 * field to mobiles/resendpainterotp.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PainterForgotPasswordResendOtp {
    @FormUrlEncoded
    @POST("mobiles/resendpainterotp")
    Call<PainterForgotPasswordResendOtpResponseModel> submitForm(
            @Field("email") String email
    );
}
