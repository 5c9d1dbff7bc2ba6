/*
 * Retrofit form POST to mobiles/customerloginstatus that sends a customer's id as userid and
 * returns their login status.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginStatusCustomerApiInterface {

    @FormUrlEncoded
    @POST("mobiles/customerloginstatus")
    Call<PainterLoginStatusModel> submitForm(
            @Field("userid") String userid
    );
}
