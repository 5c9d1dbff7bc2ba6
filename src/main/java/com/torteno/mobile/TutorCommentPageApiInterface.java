/*
 * Retrofit contract that posts one comment as a form-encoded body to
 * mobiles/tutorsendcommentmessages, which is resolved against the base URL;
 * TutorCommentPage.sendComment supplies the id, the tutor id and the comment text.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TutorCommentPageApiInterface {
    @FormUrlEncoded
    @POST("mobiles/tutorsendcommentmessages")
    Call<CommentPagePostResponseModel> submitForm(
            @Field("commentid") String commentid,
            @Field("tutorid") String tutorid,
            @Field("comments") String comments

    );
}
