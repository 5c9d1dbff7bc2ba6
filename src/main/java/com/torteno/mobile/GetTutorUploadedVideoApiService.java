/*
 * Retrofit GET of mobiles/gettutorvideos with the tutor id as a query parameter, parsed into
 * TutorTrainingVideoResponse.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetTutorUploadedVideoApiService {
    @GET("mobiles/gettutorvideos")
    Call<TutorTrainingVideoResponse> getTutorVideos(@Query("tutorid") String tutorid);
}
