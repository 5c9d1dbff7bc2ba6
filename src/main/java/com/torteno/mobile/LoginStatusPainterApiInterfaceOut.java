/*
 * Retrofit form POST to mobiles/painterlogout with the painter's id; PainterDashBoard calls it and
 * reads success and message from the reply.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginStatusPainterApiInterfaceOut {

    @FormUrlEncoded
    @POST("mobiles/painterlogout")
    Call<PainterRegistrationResponseModel> submitForm(
            @Field("painterid") String painterid
    );
}
