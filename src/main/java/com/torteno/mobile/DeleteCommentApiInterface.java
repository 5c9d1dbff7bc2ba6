/*
 * Posts a comment id as a form field to mobiles/deletecomment and parses the reply into
 * PainterRegistrationResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeleteCommentApiInterface {

    @FormUrlEncoded
    @POST("mobiles/deletecomment")
    Call<PainterRegistrationResponseModel> submitForm(
            @Field("commentid") String commentid
    );
}
