/*
 * Plain holder pairing a success flag with a nested CustomerChatIdModel, filled by Gson through
 * field names.
 */
package com.torteno.mobile;

public class CustomerChatIdResponse{
    public boolean success;
    public CustomerChatIdModel ChatId;
}
