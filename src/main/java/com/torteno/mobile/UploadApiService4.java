/*
 * Retrofit endpoint that sends a painter's profile image as a multipart request; the caller builds
 * the file part, including its form field name, and the painter id text part.
 */
package com.torteno.mobile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApiService4 {
    @Multipart
    @POST("mobiles/uploadpainterprofileimagebase64")
    Call<UploadResponse4> uploadPainterProfileImage(
            @Part MultipartBody.Part file,
            @Part("painterid") RequestBody painterId
    );
}
