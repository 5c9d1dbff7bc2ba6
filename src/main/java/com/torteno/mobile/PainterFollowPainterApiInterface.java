/*
 * Retrofit declaration of a form-encoded POST to mobiles/registerpainterfollowpainter. It sends a
 * painter's details, a user's details and a follow id as form fields named by each @Field key, and
 * the reply is parsed into CustomerFollowPainterResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PainterFollowPainterApiInterface {
    /**
     * Retrofit URL-encodes each value into the form body and leaves out any field whose argument
     * is null.
     */
    @FormUrlEncoded
    @POST("mobiles/registerpainterfollowpainter")
    Call<CustomerFollowPainterResponseModel> submitForm(
            @Field("painterid") String painterid,
            @Field("painterfirstname") String painterfirstname,
            @Field("painterlastname") String painterlastname,
            @Field("painteremail") String painteremail,
            @Field("paintertelephone") String paintertelephone,
            @Field("painterpix") String painterpix,
            @Field("userid") String userid,
            @Field("userfirstname") String userfirstname,
            @Field("userlastname") String userlastname,
            @Field("useremail") String useremail,
            @Field("usertelephone") String usertelephone,
            @Field("userpix") String userpix,
            @Field("followid") String followid
    );
}
