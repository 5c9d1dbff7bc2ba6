/*
 * Declares a GET to mobiles/getcustomercomplain that sends the thread key as the complainkeyid
 * query parameter and parses the body into a list of SuperAdminComplainResponseItemModel.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuperAdminComplainResponseApiService {
    @GET("mobiles/getcustomercomplain")
    Call<List<SuperAdminComplainResponseItemModel>> getItems(
            @Query("complainkeyid") String complainkeyid
    );
}
