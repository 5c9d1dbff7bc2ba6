/*
 * Retrofit contract that posts a multipart form for a training file message. The user id, name,
 * picture, training id and caption go as named text parts, and the file goes as a prebuilt
 * MultipartBody.Part.
 */
package com.torteno.mobile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface TutorTrainingFileApi {

    @Multipart
    @POST("mobiles/tutorsendtrainingfilemessage")
    Call<PainterChatPagePostResponseModel> uploadFile(
            @Part("userid") RequestBody userid,
            @Part("username") RequestBody username,
            @Part("userpix") RequestBody userpix,
            @Part MultipartBody.Part file,
            @Part("trainingid") RequestBody trainingid,
            @Part("caption") RequestBody caption
    );
}
