/*
 * Retrofit url-encoded form POST that sends one new comment to the thread named by complaintkeyid.
 * It carries a generated comment id plus the sender's stored id, name, picture, email and
 * telephone.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ComplainPostApiInterface {
    @FormUrlEncoded
    @POST("mobiles/sendcomplain")
    Call<CommentPagePostResponseModel> submitForm(
            @Field("complainid") String complainid,
            @Field("complaintkeyid") String complaintkeyid,
            @Field("complaints") String complaints,
            @Field("customerid") String customerid,
            @Field("customername") String customername,
            @Field("customerpix") String customerpix,
            @Field("customeremail") String customeremail,
            @Field("customertelephone") String customertelephone
    );
}
