package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ComplaintUsersApiService {
    /**
     * The users with a complaint thread, newest first.
     */
    @GET("mobiles/getcomplainusers")
    Call<List<ComplaintUsersItemModel>> getItems();
}
