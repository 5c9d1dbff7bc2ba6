/*
 * Retrofit contract for the request that records a customer following a painter, carrying both
 * people's details in one form.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerFollowPainterApiInterface {
    /**
     * Sent as a form-encoded POST with thirteen fields, six about the painter, six about the
     * customer, plus followid; each argument becomes the field named in its annotation.
     */
    @FormUrlEncoded
    @POST("mobiles/registercustomerfollowpainter")
    Call<CustomerFollowPainterResponseModel> submitForm(
            @Field("painterid") String painterid,
            @Field("painterfirstname") String painterfirstname,
            @Field("painterlastname") String painterlastname,
            @Field("painteremail") String painteremail,
            @Field("paintertelephone") String paintertelephone,
            @Field("painterpix") String painterpix,
            @Field("customerid") String customerid,
            @Field("customerfirstname") String customerfirstname,
            @Field("customerlastname") String customerlastname,
            @Field("customeremail") String customeremail,
            @Field("customertelephone") String customertelephone,
            @Field("customerpix") String customerpix,
            @Field("followid") String followid
    );
}
