package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Posts the id as "userid" and returns PainterUnreadChatModel.
 */
public interface SelectCountUnreadPaintersChat {

    @FormUrlEncoded
    @POST("mobiles/paintercountunreadpainterchat")
    Call<PainterUnreadChatModel> submitForm(
            @Field("userid") String painterId
    );
}
