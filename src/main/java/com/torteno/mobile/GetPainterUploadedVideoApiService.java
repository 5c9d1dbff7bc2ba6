/*
 * Retrofit GET of mobiles/getpaintervideos with the painter id as a query parameter, parsed into
 * VideoResponse.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetPainterUploadedVideoApiService {
    @GET("mobiles/getpaintervideos")
    Call<VideoResponse> getPainterVideos(@Query("painterid") String painterid);
}
