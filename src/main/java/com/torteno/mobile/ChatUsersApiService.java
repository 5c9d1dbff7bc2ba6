/*
 * Retrofit GET of mobiles/getchatusers, sending the given id as query parameter userid.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChatUsersApiService {
    @GET("mobiles/getchatusers")
    Call<List<ChatUsersItemModel>> getItems(@Query("userid") String customerid);
}
