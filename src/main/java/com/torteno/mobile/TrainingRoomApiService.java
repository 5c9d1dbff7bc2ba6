/*
 * Declares a Retrofit GET to mobiles/gettraininglist that returns the training list as
 * TrainingLogItemModel objects.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TrainingRoomApiService {

    @GET("mobiles/gettraininglist")
    Call<List<TrainingLogItemModel>> getItems();

}
