package com.torteno.mobile;

/**
 * ChatFullscreenImageActivity for the painter's chats with customers (PainterChatCustomerMessageAdapter).
 */
public class ChatFullscreenImageActivity2 extends ChatFullscreenImageActivity {
    {
        layout = R.layout.activity_chat_fullscreen_image2;
    }
}
