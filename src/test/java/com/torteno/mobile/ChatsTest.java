package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;

import backend.Backend;
import backend.Backend.Rec;

public class ChatsTest extends SocialTest {

    /** The last message the stand-in holds from that sender. */
    static Rec lastFrom(String senderid) {
        synchronized (Backend.LOCK) {
            Rec last = null;
            // Keeps overwriting last, so the result is the latest matching entry in list order, or
            // null when that sender has none; the await conditions below rely on that null.
            for (Rec m : Backend.chatMessages) if (m.s("senderid").equals(senderid)) last = m;
            return last;
        }
    }

    /** Lets the chat pages' 3-second polls run once. */
    static void poll() {
        // idleFor advances the paused main looper's clock by three seconds and runs the tasks due
        // by then, so a poll posted three seconds ahead gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void customerAndPainterChatBothWaysWithFileMessagesAndTheirViewers() throws Exception {
        painter("PCHAT01", "Quadri");
        Rec customer = customer("CCHAT01", "Bola");
        signIn("customer_data", customer);

        CustomerGetPainterList list = buildActivity(CustomerGetPainterList.class);
        rows(list, R.id.painterslist, 1);
        // The list showed one row before the lowercase search, and row 0 is still used after it,
        // so the search has to match regardless of case.
        type(list, R.id.editTextSearch, "quadri");
        row(list, R.id.painterslist, 0).findViewById(R.id.btnchat).performClick();
        CustomerChatPainterPage customerPage = next(list, CustomerChatPainterPage.class);
        send(customerPage, "Good morning");
        await(() -> lastFrom("CCHAT01") != null);

        // Signing the painter in rewrites painter_data while customerPage stays open; that page is
        // polled again at the end of the test.
        signIn("painter_data", Backend.painters.get("PCHAT01"));
        ChatMessageUsersCustomer inbox = buildActivity(ChatMessageUsersCustomer.class);
        row(inbox, R.id.chatRecyclerView, 0).performClick();
        PainterChatCustomerPage painterPage = next(inbox, PainterChatCustomerPage.class);
        assertEquals("Bola Okoro", ((TextView) painterPage.findViewById(R.id.contact_name)).getText().toString());
        // Row 0 on the painter's page is the customer's greeting, shown in the received bubble.
        assertEquals("Good morning", ((TextView) row(painterPage, R.id.chat_recycler_view, 0).findViewById(R.id.text_message_received)).getText().toString());
        send(painterPage, "On my way");
        await(() -> lastFrom("PCHAT01") != null);
        // Each attachment needs its own click on the attachment button before pick; the await
        // checks that the painter's latest message carries a non-empty ImageUrl, which the earlier
        // text reply lacks.
        click(painterPage, R.id.attachment_button);
        pick(painterPage, file("wall.png"));
        await(() -> !lastFrom("PCHAT01").s("ImageUrl").isEmpty());
        click(painterPage, R.id.attachment_button);
        pick(painterPage, file("tour.mp4"));
        await(() -> !lastFrom("PCHAT01").s("VideoUrl").isEmpty());

        // Positions follow the order of this conversation: greeting 0, reply 1, image 2, video 3.
        row(painterPage, R.id.chat_recycler_view, 3).findViewById(R.id.video_container_sent).performClick();
        ChatVideoPlayerActivity2 player = next(painterPage, ChatVideoPlayerActivity2.class);
        assertEquals(lastFrom("PCHAT01").s("VideoUrl"), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        row(painterPage, R.id.chat_recycler_view, 2).findViewById(R.id.image_message_sent).performClick();
        ChatFullscreenImageActivity2 viewer = next(painterPage, ChatFullscreenImageActivity2.class);
        assertTrue(viewer.getIntent().getStringExtra("url").endsWith("wall.png"));

        // One poll lets the customer page, open since the start, fetch all four messages of the
        // conversation.
        poll();
        rows(customerPage, R.id.chat_recycler_view, 4);
    }

    @Test
    public void painterChatsWithAPainterFromChatUsersAndOpensTheirImageAndVideo() throws Exception {
        // The follows entry with followerid PPP0001 and painterid PPP0002 is what gives the
        // signed-in painter a row to open in ChatUsers.
        signIn("painter_data", painter("PPP0001", "Kunle"));
        painter("PPP0002", "Femi");
        add(Backend.follows, "followid", "FPP0001", "followerid", "PPP0001", "painterid", "PPP0002");

        ChatUsers chatUsers = buildActivity(ChatUsers.class);
        row(chatUsers, R.id.chatUsersRecyclerView, 0).performClick();
        PainterChatPage page = next(chatUsers, PainterChatPage.class);
        send(page, "Shall we share the job?");
        await(() -> lastFrom("PPP0001") != null);

        // Reusing the chatid created for the first message puts the two injected file messages in
        // the same conversation.
        String chatid = lastFrom("PPP0001").s("chatid");
        add(Backend.chatMessages, "ChatMessageId", "MPP1", "chatid", chatid, "senderid", "PPP0002", "receiverid", "PPP0001",
                "ChatMessage", "", "ImageUrl", Backend.base + "/public/chatfiles/site.png", "VideoUrl", "", "read", "0");
        add(Backend.chatMessages, "ChatMessageId", "MPP2", "chatid", chatid, "senderid", "PPP0002", "receiverid", "PPP0001",
                "ChatMessage", "", "ImageUrl", "", "VideoUrl", Backend.base + "/public/chatfiles/site.mp4", "read", "0");
        // After this poll, rows 1 and 2 are the injected image and video, below the sent text at
        // row 0.
        poll();
        row(page, R.id.chat_recycler_view, 1).findViewById(R.id.image_message_received).performClick();
        // The fullscreen viewer receives the image through its "url" extra.
        assertEquals(Backend.base + "/public/chatfiles/site.png", next(page, ChatFullscreenImageActivity.class).getIntent().getStringExtra("url"));
        row(page, R.id.chat_recycler_view, 2).findViewById(R.id.video_container_received).performClick();
        ChatVideoPlayerActivity player = next(page, ChatVideoPlayerActivity.class);
        assertEquals(Backend.base + "/public/chatfiles/site.mp4", shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
    }

    @Test
    public void customerAnswersAPainterFromTheInbox() throws Exception {
        // Each loop pass creates painter P<name>, a chat CH<name> between that painter and the
        // customer, and one unread message in it.
        signIn("customer_data", customer("CINB001", "Chika"));
        for (String name : new String[]{"Tayo", "Sade"}) {
            painter("P" + name, name);
            Rec chat = new Rec();
            chat.put("chatid", "CH" + name);
            chat.put("usera", "P" + name);
            chat.put("userb", "CINB001");
            synchronized (Backend.LOCK) {
                Backend.chats.put("CH" + name, chat);
            }
            add(Backend.chatMessages, "ChatMessageId", "M" + name, "chatid", "CH" + name, "senderid", "P" + name, "receiverid", "CINB001",
                    "ChatMessage", "Your quote is ready", "read", "0");
        }

        CustomerMessageLink link = buildActivity(CustomerMessageLink.class);
        click(link, R.id.btnmessagechat1);
        ChatUsers2 inbox = next(link, ChatUsers2.class);
        RecyclerView recent = rows(inbox, R.id.chatMessageRecyclerView, 2);
        type(inbox, R.id.editTextSearch, "tayo");
        // A one-element array lets the anonymous observer count onChanged calls from inside its
        // method.
        int[] refreshed = {0};
        recent.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed[0]++;
            }
        });
        // The count of matching chats is read only after the adapter reports a change following
        // the poll, so the filtered list is checked once it has refreshed.
        poll();
        await(() -> refreshed[0] > 0);
        assertEquals(1, recent.getAdapter().getItemCount());
        row(inbox, R.id.chatMessageRecyclerView, 0).performClick();
        CustomerChatPainterPage3 page = next(inbox, CustomerChatPainterPage3.class);
        rows(page, R.id.chat_recycler_view, 1);
        send(page, "Thank you");
        await(() -> lastFrom("CINB001") != null);
        // The reply must land in the existing CHTayo chat, not in a new one.
        assertEquals("CHTayo", lastFrom("CINB001").s("chatid"));
    }
}
