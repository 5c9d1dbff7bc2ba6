/*
 * Each argument becomes one form field named by its @Field annotation, and the reply body is
 * parsed into PainterChatPagePostResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sends one text message as a form-encoded POST.
 */
public interface PainterChatPagePostApiInterface {

    @FormUrlEncoded
    @POST("mobiles/sendchatmessages")
    Call<PainterChatPagePostResponseModel> submitForm(
            @Field("userid") String userid,
            @Field("username") String username,
            @Field("friendid") String friendid,
            @Field("friendname") String friendname,
            @Field("message") String message,
            @Field("chatid") String chatid,
            @Field("friendpix") String friendpix,
            @Field("userpix") String userpix
    );
}
