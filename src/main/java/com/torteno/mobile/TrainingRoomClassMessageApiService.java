/*
 * Retrofit endpoint that fetches a training room's messages, selected by the trainingid query
 * parameter.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TrainingRoomClassMessageApiService {
    @GET("mobiles/gettrainingmessages")
    Call<List<TrainingRoomClassMessageModel>> getItems(@Query("trainingid") String trainingId);
}
