/*
 * Retrofit form-encoded POST to mobiles/sendtrainingvideomessage. It sends the sender's id, name
 * and picture with a trainingvideo_url in place of message text, plus the message and training
 * ids, and parses the reply into PainterChatPagePostResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PainterPostTrainingMessageApiService2 {

    @FormUrlEncoded
    @POST("mobiles/sendtrainingvideomessage")
    Call<PainterChatPagePostResponseModel> submitForm(
            @Field("userid") String userid,
            @Field("username") String username,
            @Field("userpix") String userpix,
            @Field("trainingvideo_url") String trainingvideo_url,
            @Field("trainingmessageid") String trainingmessageid,
            @Field("trainingid") String trainingid
    );
}
