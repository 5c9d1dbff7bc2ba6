package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The painterId parameter is sent under the form field name "userid".
 */
public interface SelectCountPainterFollowers {

    @FormUrlEncoded
    @POST("mobiles/paintercountfollowers")
    Call<CustomerCountFollowersModel> submitForm(
            @Field("userid") String painterId
    );
}
