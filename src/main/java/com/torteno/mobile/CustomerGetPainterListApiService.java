/*
 * Retrofit definition of a GET to mobiles/getpainter that returns the list of painters.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CustomerGetPainterListApiService {
    @GET("mobiles/getpainter")
    Call<List<CustomerGetPainterListModel>> getItems();
}
