/*
 * Runs the super-admin screens end to end under Robolectric, using the helpers of SocialTest and
 * the static lists in Backend as the server. Each test signs users in by writing their preference
 * files and drives screens by clicking and typing. It follows each started activity with next and
 * waits with await for background replies before asserting on Backend records or toasts.
 * Complaints, special requests, blocking, verification, product upload and the verification
 * documents are covered, each from the user's side through to the admin's.
 */
package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Backend.Rec;

public class AdminDeskTest extends SocialTest {

    /**
     * commit() writes superadmin_data synchronously, so an activity built right after reads the
     * admin's id and name.
     */
    static void adminSignIn() {
        prefs("superadmin_data").edit().putString("superadminid", "SADM001").putString("firstname", "Ada")
                .putString("lastname", "Okafor").putString("email", "admin@torteno.test").putString("telephone", "8030000001").commit();
    }

    /** The messages of one complaint or special-request thread. */
    static List<Rec> thread(List<Rec> desk, String key) {
        // The list is streamed while holding Backend.LOCK, and toList() returns a copy, so callers
        // can check its size outside the lock.
        synchronized (Backend.LOCK) {
            // A message belongs to the thread when any of its values equals key. The tests use the
            // user id prefixed with CK for complaints and SK for special requests, for example
            // "CKCCMP001" for customer CCMP001.
            return desk.stream().filter(m -> m.values().contains(key)).toList();
        }
    }

    /**
     * Presses a button of the most recently shown AlertDialog; the block test uses positive to
     * block and negative to unblock.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void customerAndPainterComplainAndTheAdminAnswersFromComplaintUsers() throws Exception {
        signIn("customer_data", customer("CCMP001", "Ifeoma"));
        CustomerMessageLink link = buildActivity(CustomerMessageLink.class);
        click(link, R.id.btnmessagecomplaint1);
        send(next(link, ComplainPage.class), "My paint came late");
        // Waits until the customer's thread holds one message before switching to the painter.
        await(() -> thread(Backend.complaints, "CKCCMP001").size() == 1);
        signIn("painter_data", painter("PCMP001", "Gbenga"));
        send(buildActivity(PainterComplainPage.class), "A customer did not pay");
        await(() -> thread(Backend.complaints, "CKPCMP001").size() == 1);

        adminSignIn();
        ComplaintUsers users = buildActivity(ComplaintUsers.class);
        // Tapping the customer's row opens the admin's reply screen for that customer, which next
        // returns.
        row((RecyclerView) users.findViewById(R.id.chatRecyclerView), "Ifeoma Okoro").performClick();
        send(next(users, SuperAdminComplainResponse.class), "Sorry, it is on its way");
        await(() -> thread(Backend.complaints, "CKCCMP001").size() == 2);
        // The second message is the admin's reply, stored with the admin id written by adminSignIn
        // rather than the customer's.
        assertEquals("SADM001", thread(Backend.complaints, "CKCCMP001").get(1).s("userid"));
    }

    @Test
    public void customerAndPainterSendSpecialRequestsAndTheAdminAnswers() throws Exception {
        signIn("customer_data", customer("CREQ001", "Obinna"));
        CustomerMessageLink link = buildActivity(CustomerMessageLink.class);
        click(link, R.id.btnmessagerequest1);
        send(next(link, SpecialRequestPage.class), "I need 40 litres of blue");
        await(() -> thread(Backend.specialRequests, "SKCREQ001").size() == 1);
        signIn("painter_data", painter("PREQ001", "Danjuma"));
        send(buildActivity(PainterSpecialRequestPage.class), "Please add a training in Kano");
        await(() -> thread(Backend.specialRequests, "SKPREQ001").size() == 1);

        adminSignIn();
        SpecialRequestUsers users = buildActivity(SpecialRequestUsers.class);
        // This time the painter's row is picked, so the reply is checked in the painter's thread.
        row((RecyclerView) users.findViewById(R.id.chatRecyclerView), "Danjuma Okoro").performClick();
        send(next(users, SuperAdminSpecialRequestResponse.class), "It is planned for May");
        await(() -> thread(Backend.specialRequests, "SKPREQ001").size() == 2);
        assertEquals("SADM001", thread(Backend.specialRequests, "SKPREQ001").get(1).s("userid"));
    }

    @Test
    public void adminBlocksAndUnblocksAPainter() throws Exception {
        Rec painter = painter("PBLK001", "Hassan");
        adminSignIn();
        SuperAdminGetPainterList list = buildActivity(SuperAdminGetPainterList.class);
        // The assertions read the Rec returned by painter, so the backend's change shows on that
        // object.
        row((RecyclerView) list.findViewById(R.id.painterslist), "Hassan Okoro").findViewById(R.id.btnBlockUser).performClick();
        // Positive blocks; the toast is awaited because the change lands only after the server's
        // reply.
        answer(DialogInterface.BUTTON_POSITIVE);
        await(() -> "Painter Successfully Blocked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", painter.s("blocked"));

        row((RecyclerView) list.findViewById(R.id.painterslist), "Hassan Okoro").findViewById(R.id.btnBlockUser).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        await(() -> "Painter Successfully Unblocked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", painter.s("blocked"));
    }

    @Test
    public void adminVerifiesAnUnverifiedPainterAndReturnsToTheList() throws Exception {
        Rec painter = painter("PVER001", "Ibrahim");
        adminSignIn();
        SuperAdminGetUnverifiedPaintersList list = buildActivity(SuperAdminGetUnverifiedPaintersList.class);
        row((RecyclerView) list.findViewById(R.id.painterslist), "Ibrahim Okoro").performClick();
        // A plain row tap opens PainterDetail, while btncheckdetails below opens the
        // unverified-detail screen.
        assertEquals("Ibrahim Okoro", ((TextView) next(list, PainterDetail.class).findViewById(R.id.name)).getText().toString());
        row((RecyclerView) list.findViewById(R.id.painterslist), "Ibrahim Okoro").findViewById(R.id.btncheckdetails).performClick();
        PainterDetailUnverified detail = next(list, PainterDetailUnverified.class);
        click(detail, R.id.identityimage);
        // With no identity picture to fetch, the tap only toasts; the last test covers the
        // download case.
        assertEquals("Image not available", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.btnverify);
        IntermediaryFile passing = next(detail, IntermediaryFile.class);
        // Verifying sets seal_status to "1", and IntermediaryFile then moves on to the unverified
        // list.
        assertEquals("1", painter.s("seal_status"));
        next(passing, SuperAdminGetUnverifiedPaintersList.class);
    }

    @Test
    public void adminUploadsTwoProductsThatACustomerFindsInTheStoreAndTheFeed() throws Exception {
        adminSignIn();
        SuperAdminDashboard dashboard = buildActivity(SuperAdminDashboard.class);
        click(dashboard, R.id.btnupload);
        SuperAdminUploadImage upload = next(dashboard, SuperAdminUploadImage.class);
        // Each pass uploads one product. The first try leaves out the description to check the
        // toast, and a successful upload restarts SuperAdminUploadImage, so upload is replaced
        // with the new screen.
        for (String name : new String[]{"Primer 4L", "Masking Tape"}) {
            click(upload, R.id.btn_choose_image);
            pick(upload, file(name.replace(' ', '_') + ".png"));
            type(upload, R.id.etProductName, name);
            type(upload, R.id.etProductPrice, "4500");
            type(upload, R.id.etProductStock, "3");
            click(upload, R.id.btn_upload);
            assertEquals("You did not enter Description", ShadowToast.getTextOfLatestToast());
            type(upload, R.id.etProductDescription, "For the walls");
            click(upload, R.id.btn_upload);
            upload = next(upload, SuperAdminUploadImage.class);
        }
        // Waits for at least 5 rows, then checks that both names are among them.
        assertTrue(names(upload, R.id.recyclerImages, R.id.etSpecificproductname, 5).containsAll(List.of("Primer 4L", "Masking Tape")));

        StoreTest.customer("primer.buyer@example.test");
        CustomerProductStore store = buildActivity(CustomerProductStore.class);
        List<String> inStore = names(store, R.id.recyclerImages, R.id.etSpecificproductname, 5);
        assertTrue(inStore.contains("Masking Tape"));
        // The row position comes from inStore, so the tap hits "Primer 4L" whatever order the
        // store lists products in.
        row(store, R.id.recyclerImages, inStore.indexOf("Primer 4L")).performClick();
        ProductDetail4 detail = next(store, ProductDetail4.class);
        await(() -> "Primer 4L".equals(((TextView) detail.findViewById(R.id.productName)).getText().toString()));
        // Runs the main-thread work still pending after the name appears, before adding to the
        // cart.
        ShadowLooper.idleMainLooper();
        click(detail, R.id.btnAddToCart);
        next(detail, Cart.class);
        assertTrue(Backend.cartLines.stream().anyMatch(l -> l.s("specific_product_name").equals("Primer 4L")));

        CustomerCommentPage feed = buildActivity(CustomerCommentPage.class);
        // Each upload also posts a feed entry of the form "name: ₦ price", here "Primer 4L: ₦
        // 4500".
        assertTrue(names(feed, R.id.commentRecyclerView, R.id.text_message_sent, 2).containsAll(List.of("Primer 4L: ₦ 4500", "Masking Tape: ₦ 4500")));
        // Finds the Masking Tape advert in Backend.comments so it can be tapped on the feed
        // through StoreTest.advert.
        Rec advert = Backend.comments.stream().filter(c -> c.s("comments").startsWith("Masking Tape")).findFirst().orElseThrow();
        ProductDetail shown = StoreTest.advert(feed, advert, ProductDetail2.class);
        await(() -> "Masking Tape".equals(((TextView) shown.findViewById(R.id.productName)).getText().toString()));
    }

    /** The texts of one view in each row of a list that holds at least count rows. */
    static List<String> names(Activity screen, int list, int view, int count) throws InterruptedException {
        RecyclerView rows = rows(screen, list, count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // every row up to getItemCount must be bound when this runs.
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            names.add(((TextView) row.findViewById(view)).getText().toString());
        }
        return names;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Picasso has put the loaded picture (not its placeholder or error picture) into the view; it
     * hands pictures over in batches after 200 ms, so the clock moves on.
     */
    static boolean loaded(Activity screen, int id) {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ImageView view = screen.findViewById(id);
        return view.getDrawable() != null && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }

    @Test
    public void painterSendsTheVerificationFormsAndTheAdminSeesAndDownloadsThem() throws Exception {
        Rec painter = painter("PDOC001", "Kelechi");
        signIn("painter_data", painter);
        PainterVerificationForm form = buildActivity(PainterVerificationForm.class);
        click(form, R.id.btnSelectImage);
        pick(form, file("nin.png"));
        click(form, R.id.btnUpload);
        // Next is only pressed once enabled; in this flow the upload is what enables it.
        await(() -> form.findViewById(R.id.buttonNxt).isEnabled());
        click(form, R.id.buttonNxt);
        PainterVerificationForm2 form2 = next(form, PainterVerificationForm2.class);
        click(form2, R.id.btnSelectImage);
        pick(form2, file("bill.png"));
        click(form2, R.id.btnUpload);
        await(() -> form2.findViewById(R.id.btnNext).isEnabled());
        click(form2, R.id.btnNext);
        PainterVerificationForm3 form3 = next(form2, PainterVerificationForm3.class);
        type(form3, R.id.etReferee1Fullname, "Ngozi Eze");
        type(form3, R.id.etReferee1Relationship, "Sister");
        type(form3, R.id.etReferee1Telephone, "8031112222");
        type(form3, R.id.etReferee2Fullname, "Tunde Bello");
        type(form3, R.id.etReferee2Relationship, "Former employer");
        type(form3, R.id.etReferee2Telephone, "8033334444");
        click(form3, R.id.btnRegister);
        // All six referee fields are filled but the social media handle is not, so registering is
        // refused with a toast.
        assertEquals("You did not enter Social Media", ShadowToast.getTextOfLatestToast());
        type(form3, R.id.etSocialMedia, "@kelechipaints");
        click(form3, R.id.btnRegister);
        next(form3, PainterVerificationConfirmation.class);

        adminSignIn();
        SuperAdminGetUnverifiedPaintersList list = buildActivity(SuperAdminGetUnverifiedPaintersList.class);
        row((RecyclerView) list.findViewById(R.id.painterslist), "Kelechi Okoro").findViewById(R.id.btncheckdetails).performClick();
        PainterDetailUnverified detail = next(list, PainterDetailUnverified.class);
        assertEquals("Ngozi Eze", text(detail, R.id.referee1fullname));
        assertEquals("Tunde Bello", text(detail, R.id.referee2fullname));
        assertEquals("@kelechipaints", text(detail, R.id.socialmedia));
        // Both pictures must be loaded before the tap, since the verify test shows that a tap with
        // no picture only toasts.
        await(() -> loaded(detail, R.id.identityimage) && loaded(detail, R.id.utilitybillimage));

        click(detail, R.id.identityimage);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The single download request targets this painter's stored ninproofimg_url.
        assertEquals(painter.s("ninproofimg_url"), shadowOf(downloads.getRequest(0)).getUri().toString());
    }
}
