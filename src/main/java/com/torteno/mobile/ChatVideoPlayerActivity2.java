package com.torteno.mobile;

/**
 * ChatVideoPlayerActivity for the painter's chats with customers (PainterChatCustomerMessageAdapter).
 */
public class ChatVideoPlayerActivity2 extends ChatVideoPlayerActivity {
}
