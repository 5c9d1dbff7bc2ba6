/*
 * Retrofit contract that fetches, with a parameterless GET, a list of painter records.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TutorGetTrainingPainterListApiService {
    @GET("mobiles/getpainter")
    Call<List<CustomerGetPainterListModel>> getItems();
}
