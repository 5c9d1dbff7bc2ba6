/*
 * Plain holder with no annotations, so Gson matches the keys "success" and "ChatId".
 */
package com.torteno.mobile;

public class PainterChatIdResponse{
    public boolean success;
    public PainterChatIdModel ChatId;
}
