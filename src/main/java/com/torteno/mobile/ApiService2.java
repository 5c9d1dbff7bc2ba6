/*
 * Same request shape as the profile-image upload, posted to a different path.
 */
package com.torteno.mobile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService2 {

    /**
     * The file part's name and filename come from the MultipartBody.Part the caller builds.
     */
    @Multipart
    @POST("mobiles/uploadpainterimage")
    Call<UploadResponse4> uploadImage(
            @Part MultipartBody.Part file,
            @Part("painterid") RequestBody painterId
    );
}
