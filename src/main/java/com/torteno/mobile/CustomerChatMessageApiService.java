/*
 * Declares a GET to mobiles/getchatmessagescustomerpainter that passes the user, friend and chat
 * ids in the query string and reads a JSON array reply as a list of messages.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CustomerChatMessageApiService {
    @GET("mobiles/getchatmessagescustomerpainter")
    Call<List<CustomerChatMessageModel>> getItems(
            @Query("userid") String userid,
            @Query("friendid") String friendid,
            @Query("chatid") String chatid
    );
}
