/*
 * Retrofit endpoints for painter images: one posts an image already encoded as base64 text in a
 * form field together with its file name, the other fetches a painter's image list with the id as
 * a query parameter.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UploadApiService2 {
    @FormUrlEncoded
    @POST("mobiles/uploadpainterimagebase64")
    Call<UploadResponse2> uploadimageBase64(
            @Field("painterid") String painterId,
            @Field("image_base64") String base64Data,
            @Field("filename") String filename
    );

    @GET("mobiles/getpainterimages")
    Call<ImageListResponse> getPainterImages(
            @Query("painterid") String painterId
    );
}
