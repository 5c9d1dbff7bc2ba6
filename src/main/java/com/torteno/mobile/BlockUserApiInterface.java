/*
 * Declares one Retrofit form-encoded POST carrying a single painterid field.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BlockUserApiInterface {

    /**
     * The reply is parsed into the registration response model.
     */
    @FormUrlEncoded
    @POST("mobiles/blockuserpainter")
    Call<PainterRegistrationResponseModel> submitForm(
            @Field("painterid") String painterid
    );
}
