/*
 * Retrofit GET that fetches one chat's messages for a user, friend and chat ID, parsed into the
 * same model the message adapter renders.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterChatCustomerMessageApiService{
    @GET("mobiles/getchatmessagescustomerpainter")
    Call<List<PainterChatMessageModel>> getItems(
            @Query("userid") String userid,
            @Query("friendid") String friendid,
            @Query("chatid") String chatid
    );
}
