/*
 * Declares a form POST to mobiles/getChatIdcustomerpainter that sends both users' ids and names
 * and parses the reply as CustomerChatIdModel. Each @Field string, "useraname" included, is the
 * exact key the server receives.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerChatIdApiInterface {
    @FormUrlEncoded
    @POST("mobiles/getChatIdcustomerpainter")
    Call<CustomerChatIdModel> submitForm(
            @Field("userid") String userid,
            @Field("useraname") String useraname,
            @Field("friendid") String friendid,
            @Field("userbname") String userbname
    );
}
