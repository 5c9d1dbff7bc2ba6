/*
 * Gson model: ChatId has no annotation, so it is read from the JSON key "ChatId", and error from
 * "error".
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class PainterChatIdModel {
    private String ChatId;
    @SerializedName("error")
    private String error;

    public String getChatId() {
        return ChatId;
    }

    public String getError() {
        return error;
    }
}
