/*
 * Retrofit GET of mobiles/getpainterimages for one painter id, parsed into
 * GetPainterImagesResponse.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ImageApiService {
    @GET("mobiles/getpainterimages")
    Call<GetPainterImagesResponse> getUploadedImages(@Query("painterid") String painterid);
}
