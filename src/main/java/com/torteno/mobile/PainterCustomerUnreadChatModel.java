/*
 * Gson reply model with a success flag, an unread chat count and a message, read through getters.
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class PainterCustomerUnreadChatModel {

    @SerializedName("success")
    private boolean success;

    @SerializedName("unreadchats")
    private int unreadchats;

    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Stays 0 when the JSON has no unreadchats field.
     */
    public int getUnreadchats() {
        return unreadchats;
    }

    public String getMessage() {
        return message;
    }
}
