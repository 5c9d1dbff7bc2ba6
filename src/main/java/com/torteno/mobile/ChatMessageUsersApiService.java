/*
 * Fetches, by GET with the userid query parameter, the list of chat users for one user.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChatMessageUsersApiService {
    @GET("mobiles/getchatmessageusers")
    Call<List<ChatMessageUsersItemModel>> getItems(@Query("userid") String userid);
}
