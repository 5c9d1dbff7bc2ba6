/*
 * Same url-encoded form POST as ComplainPostApiInterface, with the same eight fields in the same
 * order and the same response model, but sent to the "mobiles/sendcomplain2" path.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ComplainPostApiInterface2 {
    @FormUrlEncoded
    @POST("mobiles/sendcomplain2")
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
