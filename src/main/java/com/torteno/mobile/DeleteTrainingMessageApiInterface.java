/*
 * Posts a training message id as a form field to mobiles/deletetrainingmessage and parses the
 * reply into PainterRegistrationResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeleteTrainingMessageApiInterface {

    @FormUrlEncoded
    @POST("mobiles/deletetrainingmessage")
    Call<PainterRegistrationResponseModel> submitForm(
            @Field("trainingmessageid") String trainingmessageid
    );
}
