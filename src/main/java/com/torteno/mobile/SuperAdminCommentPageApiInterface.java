/*
 * Declares a form-encoded POST to mobiles/superadminsendcommentmessages that sends a comment id, a
 * super-admin id and the comment text, and returns a CommentPagePostResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SuperAdminCommentPageApiInterface {

    @FormUrlEncoded
    @POST("mobiles/superadminsendcommentmessages")
    Call<CommentPagePostResponseModel> submitForm(
            @Field("commentid") String commentid,
            @Field("superadminid") String superadminid,
            @Field("comments") String comments
    );
}
