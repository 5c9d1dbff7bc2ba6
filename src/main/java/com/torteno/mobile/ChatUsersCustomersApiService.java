/*
 * Retrofit GET of mobiles/getchatusercustomerpainter, sending the painter id as query parameter
 * painterid and returning a list.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChatUsersCustomersApiService {
    @GET("mobiles/getchatusercustomerpainter")
    Call<List<ChatUsersCustomersItemModel>> getItems(@Query("painterid") String painterid);
}
