/*
 * Retrofit interface with one form-encoded POST to "mobiles/registerpaintermobile" that sends
 * sixteen named string fields and parses the reply into PainterRegistrationResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PainterRegistrationApiInterface {
    /**
     * FormUrlEncoded requires every parameter to be a Field; each one is sent URL-encoded as
     * name=value, Retrofit leaves out a field whose value is null, and nothing is sent until the
     * returned Call is executed or enqueued.
     */
    @FormUrlEncoded
    @POST("mobiles/registerpaintermobile")
    Call<PainterRegistrationResponseModel> submitForm(
            @Field("painterid") String painterid,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("address") String address,
            @Field("telephone") String telephone,
            @Field("nationality") String nationality,
            @Field("sex") String sex,
            @Field("maritalstatus") String maritalstatus,
            @Field("yearsofexperience") String yearsofexperience,
            @Field("dateofbirth") String dateofbirth,
            @Field("mentorname") String mentorname,
            @Field("painterskill") String painterskill,
            @Field("state") String state,
            @Field("localgovernment") String localgovernment,
            @Field("password") String password
    );
}
