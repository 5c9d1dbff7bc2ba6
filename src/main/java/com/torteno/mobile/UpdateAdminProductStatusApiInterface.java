/*
 * Retrofit endpoint that posts a transaction id as a form field to update an admin product status,
 * parsed into the registration response model.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UpdateAdminProductStatusApiInterface {
    @FormUrlEncoded
    @POST("mobiles/updateadminproductstatus")
    Call<PainterRegistrationResponseModel> submitForm(@Field("transactionid") String transactionid);
}
