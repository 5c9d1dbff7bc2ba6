package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class VerificationFeeModel {
    /**
     * Gson fills fee from a JSON key spelled exactly "fee".
     */
    private String fee;
    @SerializedName("error") // Map the API field "error" to the property "error"
    private String error;

    // Getters
    public String getFee() {
        return fee;
    }

    public String getError() {
        return error;
    }
}
