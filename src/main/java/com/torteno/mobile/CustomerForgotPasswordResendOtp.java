/*
 * Retrofit endpoint that POSTs the email form field to mobiles/resendcustomerotp, parsed as
 * CustomerForgotPasswordResendOtpResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerForgotPasswordResendOtp {
    @FormUrlEncoded
    @POST("mobiles/resendcustomerotp")
    Call<CustomerForgotPasswordResendOtpResponseModel> submitForm(@Field("email") String email);
}
