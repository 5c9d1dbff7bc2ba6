/*
 * Retrofit endpoint that GETs the special-request user list as model objects.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SpecialRequestUsersApiService {
    @GET("mobiles/getspecialrequestusers")
    Call<List<SpecialRequestUsersItemModel>> getItems();
}
