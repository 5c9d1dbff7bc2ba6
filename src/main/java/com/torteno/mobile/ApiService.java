/*
 * Declares one Retrofit multipart POST that sends a file part together with a painterid text part.
 */
package com.torteno.mobile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {


    /**
     * The relative path resolves against the client's base URL.
     */
    @Multipart
    @POST("mobiles/uploadpainterprofileimagebase64")
    Call<UploadResponse4> uploadImage(
            @Part MultipartBody.Part file,
            @Part("painterid") RequestBody painterId
    );
}
