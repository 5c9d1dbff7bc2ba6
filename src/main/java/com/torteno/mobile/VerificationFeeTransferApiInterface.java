package com.torteno.mobile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Multipart upload of the bank-transfer receipt of a verification fee transaction, by its
 * reference number (PainterVerificationPaymentTransfer).
 */
public interface VerificationFeeTransferApiInterface {
    @Multipart
    @POST("mobiles/uploadverificationfeetransfer")
    Call<UploadResponse4> uploadImage(
            @Part MultipartBody.Part file,
            @Part("refnumber") RequestBody refnumber
    );
}
