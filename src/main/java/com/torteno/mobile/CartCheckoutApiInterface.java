/*
 * Declares the checkout submit call: a form-encoded POST to mobiles/checkout2 that carries
 * fourteen string fields and is answered with a success flag and a message.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CartCheckoutApiInterface {
    @FormUrlEncoded

    @POST("mobiles/checkout2")
    Call<CartCheckoutResponseModel> submitForm(
            @Field("buyerid") String buyerid,
            @Field("cartid") String cartId,
            @Field("transactionid") String transactionId,
            @Field("refnumber") String refNumber,
            @Field("billingname") String billingName,
            @Field("billingemail") String billingEmail,
            @Field("billingtelephone") String billingTelephone,
            @Field("billingaddress") String billingAddress,
            @Field("route") String route,
            @Field("billingstate") String billingState,
            @Field("billinglocalgovernment") String billingLocalGovernment,
            @Field("pay_amount") String payAmount,
            @Field("billingcity") String billingCity,
            @Field("paymenttype") String paymentType
);
}
