/*
 * Declares a form POST to mobiles/registercustomerchatpainter carrying a painter id and the
 * customer's id, names, email, telephone and picture value. The reply is read as
 * CustomerChatPainterResponseModel. Each @Field string is the key the server receives, so renaming
 * a Java parameter leaves the request unchanged but editing a key does not.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerChatPainterApiInterface {
    @FormUrlEncoded
    @POST("mobiles/registercustomerchatpainter")
    Call<CustomerChatPainterResponseModel> submitForm(
            @Field("painterid") String painterid,
            @Field("customerid") String customerid,
            @Field("customerfirstname") String customerfirstname,
            @Field("customerlastname") String customerlastname,
            @Field("customeremail") String customeremail,
            @Field("customertelephone") String customertelephone,
            @Field("customerpix") String customerpix
    );

}
