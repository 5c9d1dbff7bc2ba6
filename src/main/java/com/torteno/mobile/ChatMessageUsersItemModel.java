package com.torteno.mobile;

/**
 * Model class for a chat message user item
 */
public class ChatMessageUsersItemModel {
    public String UserId;
    public String UserName;
    public String UserPix;
    public String UserLastMessage;

    /**
     * Unread message count; null or zero hides the badge in ChatMessageUsersItemAdapter.
     */
    public Integer UserReadMessageStatus;

    public String ChatId;
    public String FriendId;
    public String FriendName;
    public String FriendPix;
}
