/*
 * Retrofit GET for the comment thread, with the JSON array read into CommentPageItemModel objects.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TutorCommentPageApiService {
    @GET("mobiles/getpaintercomments")
    Call<List<CommentPageItemModel>> getItems();
}
