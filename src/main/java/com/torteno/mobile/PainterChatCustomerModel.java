/*
 * Gson model whose fields take the JSON keys "Usecode" and "ChatMessage".
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class PainterChatCustomerModel{
    @SerializedName("Usecode")
    public String Usecode;
    @SerializedName("ChatMessage")
    public String ChatMessage;

}
