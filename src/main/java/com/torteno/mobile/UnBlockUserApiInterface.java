/*
 * Retrofit endpoint that posts a painter id as a form field to unblock that user, parsed into the
 * registration response model.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UnBlockUserApiInterface {
    @FormUrlEncoded
    @POST("mobiles/unblockuserpainter")
    Call<PainterRegistrationResponseModel> submitForm(@Field("painterid") String painterid);
}
