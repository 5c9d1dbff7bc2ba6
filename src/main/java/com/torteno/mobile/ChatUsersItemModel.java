/*
 * Public-field record for one chat row, read directly by both chat-list adapters.
 */
package com.torteno.mobile;

public class ChatUsersItemModel {
    public String UserId;
    public String UserName;
    public String UserPix;
    public String LoginStatus;
    public String UnreadMessages;
    public String LastMessage;
    public String Timestamp;
}
