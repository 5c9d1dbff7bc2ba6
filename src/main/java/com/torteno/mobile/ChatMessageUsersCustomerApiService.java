/*
 * Declares the Retrofit GET request that returns the chat contacts for the id passed as the userid
 * query parameter.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChatMessageUsersCustomerApiService {
    @GET("mobiles/getchatmessageuserscustomer")
    Call<List<ChatMessageUsersCustomerItemModel>> getItems(@Query("userid") String userId);
}
