/*
 * Retrofit declaration for registering a facilitator on a training. It sends the training and
 * facilitator details as a form-encoded POST.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TutorTrainingRegistrationApiInterface {
    /**
     * Each annotated parameter becomes one form field of that name, and the reply is converted
     * into PainterRegistrationResponseModel.
     */
    @FormUrlEncoded
    @POST("mobiles/registertutortraining")
    Call<PainterRegistrationResponseModel> submitForm(
            @Field("trainingid") String trainingid,
            @Field("facilitatorid") String facilitatorid,
            @Field("facilitatorname") String facilitatorname,
            @Field("facilitatortelephone") String facilitatortelephone,
            @Field("facilitatoremail") String facilitatoremail,
            @Field("trainingtitle") String trainingtitle,
            @Field("venue") String venue,
            @Field("financial_implication_status") String financial_implication_status,
            @Field("amount") String amount,
            @Field("trainingdate") String trainingdate
    );
}
