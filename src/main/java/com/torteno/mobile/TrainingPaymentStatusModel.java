package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class TrainingPaymentStatusModel {

    @SerializedName("error")
    private String error;

    // Field name matches the JSON key of the response
    private String payment_status;

    /**
     * This is null when the response omits the key. Callers compare with "1".equals(...) so null
     * is handled.
     */
    public String getpayment_status() {
        return payment_status;
    }

    public String getError() {
        return error;
    }

}
