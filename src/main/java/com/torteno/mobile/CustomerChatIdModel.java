/*
 * Gson target for the chat-id reply: error is read from the JSON key "error", while ChatId is
 * matched by its field name "ChatId".
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class CustomerChatIdModel {

    private String ChatId;

    @SerializedName("error")
    private String error;

    // Getters
    public String getChatId() {
        return ChatId;
    }

    public String getError() {
        return error;
    }


}
