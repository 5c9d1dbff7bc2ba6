/*
 * Retrofit form POST that asks for a chat ID. The server receives the keys "useraname" and
 * "userbname", not the Java parameter names.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PainterChatIdApiInterface{
    @FormUrlEncoded
    @POST("mobiles/getchatid")
    Call<PainterChatIdModel> submitForm(

            @Field("userid") String userid,
            @Field("useraname") String username,
            @Field("friendid") String friendid,
            @Field("userbname") String friendname
    );
}
