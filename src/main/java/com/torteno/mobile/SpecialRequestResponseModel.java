/*
 * Gson model for a wrapped reply that holds a success flag, a message and the item list under the
 * JSON key "specialrequest", each exposed only through a getter.
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialRequestResponseModel {
    @SerializedName("success")
    private boolean success;

    @SerializedName("specialrequest")
    private List<SpecialRequestItemModel> specialrequest;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public List<SpecialRequestItemModel> getSpecialrequest() {
        return specialrequest;
    }

    public String getMessage() {
        return message;
    }
}
