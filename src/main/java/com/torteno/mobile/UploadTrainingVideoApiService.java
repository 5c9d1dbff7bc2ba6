/*
 * Describes a Retrofit multipart POST to mobiles/uploadtrainingvideo. The video part carries its
 * own form name and headers, and each RequestBody is sent under its annotated field name.
 */
package com.torteno.mobile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadTrainingVideoApiService {
    @Multipart
    @POST("mobiles/uploadtrainingvideo")
    Call<UploadResponse> uploadVideo(
            @Part MultipartBody.Part video,
            @Part("videoid") RequestBody videoId,
            @Part("video_title") RequestBody videoTitle,
            @Part("userid") RequestBody userId,
            @Part("username") RequestBody username,
            @Part("userpix") RequestBody userPix
    );
}
