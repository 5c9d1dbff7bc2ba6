/*
 * Holds one chat contact from the list response; the adapters show UserName, UserLastMessage,
 * UserPix, and UserReadMessageStatus as the unread badge.
 */
package com.torteno.mobile;

public class ChatMessageUsersCustomerItemModel {
    public String ChatId;
    public String UserId;
    public String UserPix;
    public String UserName;
    public String UserLastMessage;
    public Integer UserReadMessageStatus;
    public String FriendId;
    public String FriendName;
    public String FriendPix;
}
