/*
 * Retrofit GET that fetches the message list for the key passed as query parameter
 * specialrequestkeyid.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SpecialRequestApiService {
    @GET("mobiles/getcustomerspecialrequest")
    Call<List<SpecialRequestItemModel>> getItems(
            @Query("specialrequestkeyid") String specialrequestkeyid
    );
}
