package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Posts one customer id and expects a follower count model back.
 */
public interface SelectCountCustomerFollowers {

    @FormUrlEncoded
    @POST("mobiles/customercountfollowers")
    Call<CustomerCountFollowersModel> submitForm(
            @Field("customerid") String customerId
    );
}
