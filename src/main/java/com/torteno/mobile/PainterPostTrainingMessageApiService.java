/*
 * Retrofit form-encoded POST to mobiles/sendtrainingmessage. It sends a text training message with
 * the sender's id, name and picture plus the message and training ids, and parses the reply into
 * PainterChatPagePostResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PainterPostTrainingMessageApiService {

    @FormUrlEncoded
    @POST("mobiles/sendtrainingmessage")
    Call<PainterChatPagePostResponseModel> submitForm(
            @Field("userid") String userid,
            @Field("username") String username,
            @Field("userpix") String userpix,
            @Field("trainingmessage") String trainingmessage,
            @Field("trainingmessageid") String trainingmessageid,
            @Field("trainingid") String trainingid
    );
}
