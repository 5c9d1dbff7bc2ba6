/*
 * Retrofit form POST to mobiles/sendspecialrequest2 with the same eight URL-encoded fields, in the
 * same order, as SpecialRequestPostApiInterface; the reply is parsed into
 * CommentPagePostResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SpecialRequestPostApiInterface2 {
    @FormUrlEncoded
    @POST("mobiles/sendspecialrequest2")
    Call<CommentPagePostResponseModel> submitForm(
            @Field("specialrequestid") String specialRequestId,
            @Field("specialrequestkeyid") String specialRequestKeyId,
            @Field("customerid") String customerId,
            @Field("specialrequest") String specialRequest,

            // sender info
            @Field("customername") String customerName,
            @Field("customerpix") String customerPix,
            @Field("customeremail") String customerEmail,
            @Field("customertelephone") String customerTelephone
    );
}
