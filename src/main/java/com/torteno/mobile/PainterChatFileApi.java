/*
 * Retrofit multipart POST that uploads one chat file with a caption, sent together with both
 * users' IDs, names and pictures and the chat ID. Each text value is a separate RequestBody part,
 * and the reply is parsed like a text send.
 */
package com.torteno.mobile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PainterChatFileApi {

    @Multipart
    @POST("mobiles/sendChatFileMessage")
    Call<PainterChatPagePostResponseModel> uploadFile(
            @Part("userid") RequestBody userid,
            @Part("username") RequestBody username,
            @Part("friendid") RequestBody friendid,
            @Part("friendname") RequestBody friendname,
            @Part("chatid") RequestBody chatid,
            @Part("caption") RequestBody caption,
            @Part MultipartBody.Part file,
            @Part("friendpix") RequestBody friendpix,
            @Part("userpix") RequestBody userpix
    );
}
