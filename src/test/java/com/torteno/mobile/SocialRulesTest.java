/*
 * Checks the refusals behind the social screens: a blank chat message and a missing image are
 * stopped on the device, while an unknown customer and a self-follow are refused by the server,
 * shown as toasts and leave Backend unchanged.
 */
package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The rules and error paths the painter, chat and profile jobs rest on. */
public class SocialRulesTest extends SocialTest {

    /**
     * Waits until the latest toast is exactly this text; used where the refusal arrives from the
     * server and not at once.
     */
    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyMessagesAndMissingImagesAreRefusedOnTheDeviceAndServerRefusalsAreShown() throws Exception {
        signIn("painter_data", painter("PRUL001", "Emeka"));
        // The message count taken before sending proves that a message of three spaces adds
        // nothing.
        int messages = Backend.chatMessages.size();
        send(buildActivity(PainterChatCustomerPage.class), "   ");
        assertEquals("You did not enter a message", ShadowToast.getTextOfLatestToast());
        assertEquals(messages, Backend.chatMessages.size());

        // CNOBODY has no account, so the upload below passes the device checks and is refused by
        // the server.
        prefs("customer_data").edit().putString("customerid", "CNOBODY").commit();
        CustomerUploadImage upload = buildActivity(CustomerUploadImage.class);
        click(upload, R.id.btn_upload);
        assertEquals("Please select an image first", ShadowToast.getTextOfLatestToast());
        click(upload, R.id.btn_view_saved);
        assertEquals("No saved image", ShadowToast.getTextOfLatestToast());
        click(upload, R.id.btn_choose_image);
        pick(upload, file("nobody.png"));
        click(upload, R.id.btn_upload);
        awaitToast("Customer not found");
        // After the server's refusal the progress bar is hidden again and no local image name is
        // saved.
        assertEquals(View.GONE, upload.findViewById(R.id.uploadProgressBar).getVisibility());
        assertEquals(null, prefs("customer_data").getString("customer_profile_image_name", null));
    }

    @Test
    public void aPainterCannotFollowThemselvesAndAnUnknownCustomerFollowsNoOne() throws Exception {
        signIn("painter_data", painter("PRUL002", "Chidiebere"));
        PainterGetPainterList list = buildActivity(PainterGetPainterList.class);
        rows(list, R.id.painterslist, 1);
        type(list, R.id.editTextSearch, "chidieb");
        // Searching for the signed-in painter's own name finds their row, and the server refuses
        // the follow.
        row(list, R.id.painterslist, 0).findViewById(R.id.btnfollow).performClick();
        awaitToast("Something went wrong. Please try again.");
        assertTrue(Backend.follows.stream().noneMatch(f -> f.s("followerid").equals("PRUL002")));

        // An unknown customer's followed list loads nothing and reports that with a toast.
        prefs("customer_data").edit().putString("customerid", "CNOBODY").commit();
        buildActivity(CustomerGetPainterFollowedList.class);
        awaitToast("No Painters found");
    }
}
