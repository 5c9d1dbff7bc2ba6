/*
 * Declares the form POST that sends one chat message, with sender and receiver ids and names plus
 * the chat id, to mobiles/sendchatmessagescustomerpainter. The reply is read as
 * CustomerChatPainterResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerChatPagePostApiInterface {
    @FormUrlEncoded
    @POST("mobiles/sendchatmessagescustomerpainter")
    Call<CustomerChatPainterResponseModel> submitForm(
            @Field("userid") String userid,
            @Field("username") String username,
            @Field("friendid") String friendid,
            @Field("friendname") String friendname,
            @Field("message") String message,
            @Field("chatid") String chatid
    );
}
