/*
 * Retrofit form POST to mobiles/customerlogout that sends the customer's id and parses the reply
 * into PainterRegistrationResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginStatusCustomerApiInterfaceOut {

    @FormUrlEncoded
    @POST("mobiles/customerlogout")
    Call<PainterRegistrationResponseModel> submitForm(
            @Field("customerid") String customerid
    );
}
