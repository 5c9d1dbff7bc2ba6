/*
 * Checks navigation from the dashboards and link screens. opens takes a screen class followed by
 * pairs of button id and expected target class; for each pair it builds a fresh screen, clicks the
 * button and compares the class name of the next started activity with the target. The last test
 * checks that two social icon buttons start intents with their channel addresses as data.
 */
package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Every wired button of the dashboards and link screens opens the screen its name points to. */
public class HubsTest extends BackendTest {

    /**
     * Arguments must alternate an Integer id and a Class; an odd count throws
     * ArrayIndexOutOfBoundsException at i + 1, and a value of the wrong type throws
     * ClassCastException.
     */
    static void opens(Class<? extends Activity> hub, Object... buttonsAndTargets) {
        for (int i = 0; i < buttonsAndTargets.length; i += 2) {
            // A fresh screen for each pair means each check reads only the intent started by that
            // pair's click.
            Activity screen = Robolectric.buildActivity(hub).setup().get();
            click(screen, (Integer) buttonsAndTargets[i]);
            // If a button starts nothing, next is null and getComponent throws a
            // NullPointerException instead of failing the assertion.
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The message names the screen and the pair index, e.g. "TutorDashboard button 2" for
            // the logout pair at i = 4.
            assertEquals(hub.getSimpleName() + " button " + i / 2,
                    ((Class<?>) buttonsAndTargets[i + 1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void dashboardButtonsOpenTheirScreens() {
        // The painter dashboard is built with only painterid stored in painter_data.
        prefs("painter_data").edit().putString("painterid", "45M9ZAL").commit();
        opens(PainterDashBoard.class, R.id.btnComment, CommentPage.class, R.id.buttonDashboard, PainterTransactionLink.class,
                R.id.btnGetPaintersfollowed, PainterFollowersLink.class, R.id.btnGetVerified, PainterVerificationPaymentLink.class,
                R.id.btnSocial, SocialLinkPainter.class, R.id.btnadmin, SuperAdminLogin.class, R.id.btnchat, ChatLink.class,
                R.id.btnlecture, TrainingLog.class, R.id.btnproduct, PainterProductStore.class, R.id.btnvideo, PainterUploadVideo.class,
                R.id.btnimage, PainterUploadImage.class, R.id.profile_image, PainterUploadProfileImage.class);
        // The logout buttons of the tutor and admin dashboards both lead back to MainActivity.
        opens(TutorDashboard.class, R.id.btnComment, TutorCommentPage.class, R.id.btnlecture, TutorTrainingLink.class,
                R.id.btnlogout, MainActivity.class);
        opens(SuperAdminDashboard.class, R.id.btnGetPainters, SuperAdminGetPainterList.class,
                R.id.btnverify, SuperAdminGetUnverifiedPaintersList.class, R.id.btnspecialmessage, SuperAdminMessageLink.class,
                R.id.buttonDashboard, SuperAdminTransactionLinks.class, R.id.btnupload, SuperAdminUploadImage.class,
                R.id.btnlogout, MainActivity.class);
    }

    @Test
    public void linkScreenButtonsOpenTheirScreens() {
        // Buttons whose ids end in 1 and 2 are checked separately and must open the same target.
        opens(ChatLink.class, R.id.btnpainter1, ChatUsers.class, R.id.btnpainter2, ChatUsers.class,
                R.id.btncustomer1, ChatMessageUsersCustomer.class, R.id.btncustomer2, ChatMessageUsersCustomer.class,
                R.id.btnmessagerequest1, PainterSpecialRequestPage.class, R.id.btnmessagerequest2, PainterSpecialRequestPage.class,
                R.id.btnmessagecomplaint1, PainterComplainPage.class, R.id.btnmessagecomplaint2, PainterComplainPage.class,
                R.id.back_button, PainterDashBoard.class);
        opens(PainterTransactionLink.class, R.id.btncarttransaction1, PainterProductCartTransactionLog.class,
                R.id.btncarttransaction2, PainterProductCartTransactionLog.class, R.id.btnproducttransaction1, PainterProductTransactionLog.class,
                R.id.btnproducttransaction2, PainterProductTransactionLog.class, R.id.btntraining1, PainterTrainingPaymentTransactions.class,
                R.id.btntraining2, PainterTrainingPaymentTransactions.class, R.id.btnverification1, PainterVerificationTransactionLog.class,
                R.id.btnverification2, PainterVerificationTransactionLog.class, R.id.back_button, PainterDashBoard.class);
        opens(SuperAdminTransactionLinks.class, R.id.btncarttransaction1, SuperAdminProductCartTransactionLog.class,
                R.id.btncarttransaction2, SuperAdminProductCartTransactionLog.class, R.id.btnproducttransaction1, SuperAdminProductTransactionLog.class,
                R.id.btnproducttransaction2, SuperAdminProductTransactionLog.class, R.id.btntraining1, SuperAdminTrainingPaymentTransactions.class,
                R.id.btntraining2, SuperAdminTrainingPaymentTransactions.class, R.id.btnverification1, SuperAdminPaintersVerificationTransactionLog.class,
                R.id.btnverification2, SuperAdminPaintersVerificationTransactionLog.class, R.id.back_button, SuperAdminDashboard.class);
        opens(SuperAdminMessageLink.class, R.id.btnspecialrequest, SpecialRequestUsers.class,
                R.id.btncomplaint, ComplaintUsers.class, R.id.back_button, SuperAdminDashboard.class);
        // The comment button of CustomerCommentPage opens CustomerCommentPage again.
        opens(CustomerCommentPage.class, R.id.btnComment, CustomerCommentPage.class, R.id.btnDashboard, CustomerDashBoard.class);
        opens(SocialLinkCustomer.class, R.id.back_button, CustomerDashBoard.class);
        opens(SocialLinkPainter.class, R.id.back_button, PainterDashBoard.class);
    }

    @Test
    public void socialLinksOpenTheChannelsOfTheRegistrationScreens() {
        // Each icon starts an activity whose data string must equal the channel address written
        // here.
        SocialLinkCustomer customer = Robolectric.buildActivity(SocialLinkCustomer.class).setup().get();
        click(customer, R.id.ic_whatsapp);
        assertEquals("https://whatsapp.com/channel/EXAMPLECHANNEL000", shadowOf(customer).getNextStartedActivity().getDataString());
        SocialLinkPainter painter = Robolectric.buildActivity(SocialLinkPainter.class).setup().get();
        click(painter, R.id.ic_facebook);
        assertEquals("https://www.facebook.com/share/EXAMPLE_PAGE_ID/", shadowOf(painter).getNextStartedActivity().getDataString());
    }
}
