/*
 * Declares a parameterless GET to mobiles/getpaintercomments, whose body is parsed into a list of
 * CommentPageItemModel.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SuperAdminCommentPageItemApiService {
    @GET("mobiles/getpaintercomments")
    Call<List<CommentPageItemModel>> getItems();

}
