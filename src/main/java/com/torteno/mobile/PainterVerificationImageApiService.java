package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Uploads one of the painter's verification pictures as base64, as UploadApiService2 does a
 * portfolio photo. document names the painter's field the picture fills, as
 * PainterDetailUnverified reads it: "ninproofimg_url" (ID proof) or "addressproofimg_url"
 * (address proof).
 */
public interface PainterVerificationImageApiService {
    @FormUrlEncoded
    @POST("mobiles/uploadpainterverificationimagebase64")
    Call<UploadResponse2> uploadimageBase64(
            @Field("painterid") String painterId,
            @Field("document") String document,
            @Field("image_base64") String base64Data,
            @Field("filename") String filename
    );
}
