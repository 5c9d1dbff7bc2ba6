/*
 * Retrofit call that posts a painter's training fee payment as form fields. The fields tie
 * together the painter, the payment reference and amount, the training and a transaction id. The
 * reply is read as PainterRegistrationResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TrainingFeeTransactionApiInterface {
    @FormUrlEncoded
    @POST("mobiles/registertrainingfeetransactionmobile")
    Call<PainterRegistrationResponseModel> submitForm(
            @Field("painterid") String painterId,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("telephone") String telephone,
            @Field("refnumber") String refNumber,
            @Field("training_amount") String trainingAmount,
            @Field("trainingid") String trainingId,
            @Field("painterpix") String painterPix,
            @Field("transactionid") String transactionId
    );
}
