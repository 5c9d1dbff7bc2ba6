/*
 * Retrofit form POST that sends one chat text message, together with both users' IDs, names and
 * pictures and the chat ID, and parses the reply as PainterChatPagePostResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PainterChatCustomerPagePostApiInterface{
    @FormUrlEncoded
    @POST("mobiles/sendchatmessagescustomerpainter")
    Call<PainterChatPagePostResponseModel> submitForm(

            @Field("userid") String userid,
            @Field("username") String username,
            @Field("friendid") String friendid,
            @Field("friendname") String friendname,
            @Field("message") String message,
            @Field("chatid") String chatid,
            @Field("userpix") String userpix,
            @Field("friendpix") String friendpix
    );
}
