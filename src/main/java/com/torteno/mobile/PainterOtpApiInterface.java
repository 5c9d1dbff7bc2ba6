/*
 * Retrofit form-encoded POST to mobiles/painterverifyotp that sends the four code digits as otp1
 * to otp4 with the email and parses the reply into PainterOtpResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PainterOtpApiInterface {

    @FormUrlEncoded
    @POST("mobiles/painterverifyotp")
    Call<PainterOtpResponseModel> submitForm(
            @Field("otp1") String otp1,
            @Field("otp2") String otp2,
            @Field("otp3") String otp3,
            @Field("otp4") String otp4,
            @Field("email") String email
    );
}
