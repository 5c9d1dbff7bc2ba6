/*
 * Retrofit GET that fetches the comments of the thread whose key id is sent as complainkeyid.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ComplainApiService {
    @GET("mobiles/getcustomercomplain")
    Call<List<ComplainItemModel>> getItems(@Query("complainkeyid") String complainkeyid);
}
