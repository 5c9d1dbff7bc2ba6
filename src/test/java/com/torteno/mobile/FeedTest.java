package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class FeedTest extends SocialTest {

    static boolean posted(String text) {
        synchronized (Backend.LOCK) {
            // Compares the whole comments field with equals, so partial text or extra spaces do
            // not count as posted.
            return Backend.comments.stream().anyMatch(c -> c.s("comments").equals(text));
        }
    }

    @Test
    public void painterPostsOnTheFeedAndCustomersAndTutorsReadIt() throws Exception {
        signIn("painter_data", painter("PFEED01", "Segun"));
        send(buildActivity(CommentPage.class), "Fresh colours for the rainy season");
        await(() -> posted("Fresh colours for the rainy season"));

        String prices = Backend.base + "/public/commentfiles/prices.pdf";
        add(Backend.comments, "commentid", "CMT-DOC1", "painterid", "PFEED01", "paintername", "Segun Okoro", "comments", "Price list", "file_url", prices);

        signIn("customer_data", customer("CFEED01", "Ngozi"));
        CustomerCommentPage customerPage = buildActivity(CustomerCommentPage.class);
        View row = row((RecyclerView) customerPage.findViewById(R.id.commentRecyclerView), "Fresh colours for the rainy season");
        assertEquals("Segun Okoro", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row((RecyclerView) customerPage.findViewById(R.id.commentRecyclerView), "Price list").findViewById(R.id.file_container_sent).performClick();
        // Tapping the file starts a chooser; the wrapped intent in EXTRA_INTENT must carry the
        // file's URL as its data.
        Intent chooser = shadowOf(customerPage).getNextStartedActivity();
        assertEquals(prices, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());

        // The tutor is signed in through tutor_data alone, and the tutor feed must show the
        // painter's post too.
        prefs("tutor_data").edit().putString("tutorid", "TUT0001").putString("firstname", "Tunde").putString("lastname", "Adeyemi").commit();
        TutorCommentPage tutorPage = buildActivity(TutorCommentPage.class);
        row((RecyclerView) tutorPage.findViewById(R.id.commentRecyclerView), "Fresh colours for the rainy season");
    }

    @Test
    public void tutorPostsOnTheFeedUnderTheTutorsName() throws Exception {
        prefs("tutor_data").edit().putString("tutorid", "TUT0002").putString("firstname", "Ngozi").putString("lastname", "Eze").commit();
        TutorCommentPage tutorPage = buildActivity(TutorCommentPage.class);
        // A comment of only a space is refused with a toast, as the empty comment is in the next
        // test.
        send(tutorPage, " ");
        assertEquals("Enter a comment", ShadowToast.getTextOfLatestToast());
        send(tutorPage, "Texture class on Saturday");
        // The cleared input shows the post went through; the painter's feed then has to show it
        // under the tutor's first and last name.
        await(() -> ((TextView) tutorPage.findViewById(R.id.message_input)).getText().length() == 0);

        signIn("painter_data", painter("PFEED02", "Kemi"));
        View row = row((RecyclerView) buildActivity(CommentPage.class).findViewById(R.id.commentRecyclerView), "Texture class on Saturday");
        assertEquals("Ngozi Eze", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void customerPostsOnTheFeedUnderTheCustomersNameAndPicture() throws Exception {
        Backend.Rec amaka = customer("CFEED02", "Amaka");
        amaka.put("customerpix", "amaka.png");
        signIn("customer_data", amaka);
        CustomerDashBoard home = buildActivity(CustomerDashBoard.class);
        click(home, R.id.btnComment);
        CustomerCommentPage page = next(home, CustomerCommentPage.class);
        send(page, "");
        assertEquals("Enter a comment", ShadowToast.getTextOfLatestToast());
        for (String text : new String[]{"Who paints fences in Fagge?", "Two rooms too"}) {
            send(page, text);
            // Waiting for both the stored entry and the cleared input before the next send keeps
            // the two posts one after the other.
            await(() -> posted(text) && ((TextView) page.findViewById(R.id.message_input)).getText().length() == 0);
        }
        synchronized (Backend.LOCK) {
            // The last comment in the list is the second post.
            assertEquals(Backend.base + "/public/customerprofileimage/amaka.png", Backend.comments.get(Backend.comments.size() - 1).s("painterpix"));
        }

        prefs("tutor_data").edit().putString("tutorid", "TUT0003").putString("firstname", "Tunde").putString("lastname", "Adeyemi").commit();
        signIn("painter_data", painter("PFEED03", "Kemi"));
        // page is the customer feed already open; the painter and tutor feeds are built after
        // those roles are signed in.
        for (RecyclerView feed : new RecyclerView[]{page.findViewById(R.id.commentRecyclerView),
                buildActivity(CommentPage.class).findViewById(R.id.commentRecyclerView),
                buildActivity(TutorCommentPage.class).findViewById(R.id.commentRecyclerView)}) {
            for (String text : new String[]{"Who paints fences in Fagge?", "Two rooms too"}) {
                // Rows may not be loaded yet, so a lookup that throws or fails an assertion counts
                // as not yet and await retries until its 10-second deadline.
                await(() -> {
                    try {
                        return "Amaka Okoro".equals(((TextView) row(feed, text).findViewById(R.id.name)).getText().toString());
                    } catch (Exception | AssertionError notYet) {
                        return false;
                    }
                });
            }
        }
    }

    @Test
    public void adminDeletesACommentFromTheFeed() throws Exception {
        add(Backend.comments, "commentid", "CMT-DEL1", "painterid", "45M9ZAL", "paintername", "Musa Bello", "comments", "Cheap paint, call me");
        AdminDeskTest.adminSignIn();
        SuperAdminDashboard dashboard = buildActivity(SuperAdminDashboard.class);
        click(dashboard, R.id.btnComment);
        // The admin's feed opens in a dialog rather than a new screen, so its list is searched for
        // from the dialog's decor view.
        RecyclerView feed = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());

        row(feed, "Cheap paint, call me").findViewById(R.id.btn_delete_message).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !posted("Cheap paint, call me"));
    }

    /**
     * Depth-first search that returns the first RecyclerView met, or null when there is none under
     * view.
     */
    static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
