/*
 * Retrofit endpoints for painter videos: one posts a video already encoded as base64 text in a
 * form field together with its file name, the other fetches a painter's video list with the id as
 * a query parameter.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UploadApiService {

    @FormUrlEncoded
    @POST("mobiles/uploadpaintervideobase64")
    Call<UploadResponse> uploadVideoBase64(
            @Field("painterid") String painterId,
            @Field("video_base64") String base64Data,
            @Field("filename") String filename
    );

    @GET("mobiles/getpaintervideos")
    Call<VideoListResponse> getPainterVideos(
            @Query("painterid") String painterId
    );
}
