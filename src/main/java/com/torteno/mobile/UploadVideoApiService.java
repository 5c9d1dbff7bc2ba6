/*
 * Describes a Retrofit multipart POST to mobiles/uploadpaintervideo that sends a prebuilt video
 * part plus a painterid field; nothing is sent until the returned Call runs.
 */
package com.torteno.mobile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadVideoApiService {
    @Multipart
    @POST("mobiles/uploadpaintervideo")
    Call<UploadResponse> uploadVideo(
            @Part MultipartBody.Part video,
            @Part("painterid") RequestBody painterId
    );
}
