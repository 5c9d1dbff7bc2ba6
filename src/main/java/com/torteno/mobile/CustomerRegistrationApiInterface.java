/*
 * Declares the Retrofit call for customer registration. It sends seven strings as form-encoded
 * fields in one POST, on a path resolved against the client's base URL.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerRegistrationApiInterface {
    @FormUrlEncoded
    @POST("mobiles/registercustomermobile")
    Call<CustomerRegistrationResponseModel> submitForm(
            @Field("customerid") String CustomerId,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("telephone") String telephone,
            @Field("dateofbirth") String dateOfBirth,
            @Field("password") String password
    );
}
