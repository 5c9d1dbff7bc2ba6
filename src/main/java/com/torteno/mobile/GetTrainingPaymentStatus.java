/*
 * Posts painter and training ids as form fields to mobiles/gettrainingpaymentstatus and parses the
 * reply into TrainingPaymentStatusModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetTrainingPaymentStatus {

    @FormUrlEncoded
    @POST("mobiles/gettrainingpaymentstatus")
    Call<TrainingPaymentStatusModel> submitForm(
            @Field("painterid") String painterid,
            @Field("trainingid") String trainingid
    );
}
