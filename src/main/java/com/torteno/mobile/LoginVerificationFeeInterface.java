/*
 * Retrofit form POST to mobiles/getverificationfee that sends one vid field and parses the reply
 * into VerificationFeeModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginVerificationFeeInterface {

    @FormUrlEncoded
    @POST("mobiles/getverificationfee")
    Call<VerificationFeeModel> submitForm(
            @Field("vid") String vid
    );
}
