/*
 * Gson maps each JSON key to the public String field with the same name. The adapter reads
 * Usecode, ChatMessage and the four URL fields, and a key missing from the JSON leaves its field
 * null.
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class PainterChatMessageModel {

        @SerializedName("Usecode")
        public String Usecode;

        @SerializedName("ChatMessageId")
        public String ChatMessageId;

        @SerializedName("ChatMessage")
        public String ChatMessage;

        @SerializedName("Timestamp")
        public String Timestamp;

        @SerializedName("VideoUrl")
        public String VideoUrl;

        @SerializedName("ImageUrl")
        public String ImageUrl;

        @SerializedName("AudioUrl")
        public String AudioUrl;

        @SerializedName("FileUrl")
        public String FileUrl;

}
