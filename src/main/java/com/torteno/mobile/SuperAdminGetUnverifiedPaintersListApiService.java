/*
 * Retrofit GET on mobiles/getpainterunverified with no parameters, returning the unverified
 * painter records that the list screen displays.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SuperAdminGetUnverifiedPaintersListApiService {
    @GET("mobiles/getpainterunverified")
    Call<List<SuperAdminGetUnverifiedPaintersListModel>> getItems();
}
