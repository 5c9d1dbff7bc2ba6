/*
 * Declares a Retrofit GET call to mobiles/getchatmessages that sends user, friend and chat IDs as
 * query parameters and parses the reply as a list of PainterChatMessageModel.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PainterChatMessageApiService {
    @GET("mobiles/getchatmessages")
    Call<List<PainterChatMessageModel>> getItems(
            @Query("userid") String userid,
            @Query("friendid") String friendid,
            @Query("chatid") String chatid
    );
}
