/*
 * Retrofit contract that requests the painter training transactions for one training, sending its
 * id as the trainingid query parameter.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TutorGetTrainingParticipantListApiService {

    @GET("mobiles/getpaintertrainingtransaction")
    Call<List<TutorGetTrainingParticipantListModel>> getItems(
            @Query("trainingid") String trainingid
    );
}
