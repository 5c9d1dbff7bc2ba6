/*
 * Declares the form-encoded POST that sendComment uses to submit a new comment with its id,
 * painter id, text, author name and picture.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommentPageApiInterface {
    @FormUrlEncoded
    @POST("mobiles/sendcommentmessages")
    Call<CommentPagePostResponseModel> submitForm(
            @Field("commentid") String commentid,
            @Field("painterid") String painterid,
            @Field("comments") String comments,
            @Field("name") String name,
            @Field("painter_pix") String painter_pix
    );
}
