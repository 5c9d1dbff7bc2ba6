/*
 * Retrofit multipart upload that sends a superadminid part and one file part, returning the chat
 * post response model. The file part must carry its own form name, because the annotation gives
 * none.
 */
package com.torteno.mobile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SuperAdminCommentFileMessage {
    @Multipart
    @POST("mobiles/superadminsendcommentfilemessage")
    Call<PainterChatPagePostResponseModel> uploadFile(
            @Part("superadminid") RequestBody superAdminId,
            @Part MultipartBody.Part file
    );
}
