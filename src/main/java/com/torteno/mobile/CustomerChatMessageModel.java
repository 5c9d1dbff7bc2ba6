/*
 * One chat message, read by Gson from the JSON keys "ChatMessage" and "Usecode".
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class CustomerChatMessageModel {
    @SerializedName("ChatMessage")
    public String ChatMessage;

    @SerializedName("Usecode")
    public String Usecode;
}
