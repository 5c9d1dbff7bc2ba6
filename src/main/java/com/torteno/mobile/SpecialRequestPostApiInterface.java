/*
 * Retrofit form POST to mobiles/sendspecialrequest that sends one new special request message with
 * its sender details as URL-encoded fields; the reply is parsed into CommentPagePostResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// API Interface
public interface SpecialRequestPostApiInterface {
    /**
     * Arguments are bound to fields by position, so callers must pass the id, key, customer id,
     * text, name, picture, email and telephone in this order.
     */
    @FormUrlEncoded
    @POST("mobiles/sendspecialrequest")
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
