/*
 * Retrofit endpoints for super admin product images. Two GET calls return a
 * GetSuperAdminProductImagesResponse: the first filters by the superadminid query parameter and
 * the second takes no parameters. A multipart POST uploads one image file together with its
 * product fields as named text parts. These include productid, superadminid and
 * existing_image_url, and every call returns a Call that the caller must execute or enqueue.
 */
package com.torteno.mobile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface SuperAdminImageApiService {
    @GET("mobiles/getsuperadminproductimages")
    Call<GetSuperAdminProductImagesResponse> getUploadedSuperAdminProductImages(
            @Query("superadminid") String superadminid
    );

    /**
     * Returns the same response type as the call above, but sends no superadminid filter.
     */
    @GET("mobiles/getsuperadminproductimages2")
    Call<GetSuperAdminProductImagesResponse> getUploadedSuperAdminProductImages2();

    @Multipart
    @POST("mobiles/uploadsuperadminproductimage")
    Call<SuperAdminUploadImageResponse> uploadImage(
            @Part MultipartBody.Part image,
            @Part("productname") RequestBody productname,
            @Part("price") RequestBody price,
            @Part("stock") RequestBody stock,
            @Part("description") RequestBody description,
            @Part("productid") RequestBody productid,
            @Part("superadminid") RequestBody superadminid,
            @Part("existing_image_url") RequestBody existingImageUrl
    );
}
