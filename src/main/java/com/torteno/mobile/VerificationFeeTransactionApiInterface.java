/*
 * Declares a Retrofit form-encoded POST to mobiles/registerverificationfeetransactionmobile that
 * sends nine string fields and parses the reply as PainterRegistrationResponseModel.
 */
package com.torteno.mobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VerificationFeeTransactionApiInterface {
    /**
     * Each parameter is URL-encoded under its annotated name, and Retrofit leaves out any field
     * passed as null.
     */
    @FormUrlEncoded
    @POST("mobiles/registerverificationfeetransactionmobile")
    Call<PainterRegistrationResponseModel> submitForm(
            @Field("painterid") String painterId,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("telephone") String telephone,
            @Field("refnumber") String refNumber,
            @Field("verification_amount") String verificationAmount,
            @Field("painterpix") String painterPix,
            @Field("transactionid") String transactionId
    );
}
