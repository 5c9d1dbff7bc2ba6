/*
 * Declares a form-encoded POST to mobiles/customerverifyotp that sends each code digit as its own
 * field, otp1 to otp4, plus the email; the reply parses into CustomerOtpResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerOtpApiInterface {

    @FormUrlEncoded
    @POST("mobiles/customerverifyotp")
    Call<CustomerOtpResponseModel> submitForm(
            @Field("otp1") String otp1,
            @Field("otp2") String otp2,
            @Field("otp3") String otp3,
            @Field("otp4") String otp4,
            @Field("email") String email
    );


}
