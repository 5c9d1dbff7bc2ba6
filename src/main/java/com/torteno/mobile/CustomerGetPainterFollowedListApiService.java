/*
 * Retrofit GET to mobiles/getcustomerpainterfollowed with customerid as a query parameter, parsed
 * into CustomerPainterFollowedResponse.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CustomerGetPainterFollowedListApiService {
    @GET("mobiles/getcustomerpainterfollowed")
    Call<CustomerPainterFollowedResponse> getItems(@Query("customerid") String customerId);
}
