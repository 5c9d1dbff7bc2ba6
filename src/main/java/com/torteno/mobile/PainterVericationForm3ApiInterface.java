/*
 * Declares one Retrofit endpoint that POSTs a painter's verification details as URL-encoded form
 * fields: the painter id, each of two referees' full name, telephone and relationship, and a
 * social media value.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PainterVericationForm3ApiInterface {
    @FormUrlEncoded
    @POST("mobiles/registerpaintermobileverification")
    Call<PainterVericationForm3ResponseModel> submitForm(

            @Field("painterid") String painterid,
            @Field("referee1fullname") String referee1fullname,
            @Field("referee1telephone") String referee1telephone,
            @Field("referee1relationship") String referee1relationship,
            @Field("referee2fullname") String referee2fullname,
            @Field("referee2telephone") String referee2telephone,
            @Field("referee2relationship") String referee2relationship,
            @Field("socialmedia") String socialMedia
    );
}
