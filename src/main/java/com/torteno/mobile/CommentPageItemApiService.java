/*
 * Declares the GET call that CommentPage uses to load and poll the comment list.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CommentPageItemApiService {
    @GET("mobiles/getpaintercomments")
    Call<List<CommentPageItemModel>> getItems();
}
