/*
 * Retrofit endpoint that POSTs the email as a form-encoded field to
 * mobiles/customerforgotpassword, parsing CustomerForgotPasswordResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerForgotPasswordApiInterface {
    @FormUrlEncoded
    @POST("mobiles/customerforgotpassword")
    Call<CustomerForgotPasswordResponseModel> submitForm(@Field("email") String email);
}
