/*
 * Retrofit endpoints for the list of states and for the local governments of one state, passed as
 * the state query parameter.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StateCapitalApiService {
    @GET("mobiles/fetchstate")
    Call<List<State>> getState();

    @GET("mobiles/fetchlocalgovernment")
    Call<List<LocalGovernment>> getLocalGovernment(@Query("state") String state);

}
