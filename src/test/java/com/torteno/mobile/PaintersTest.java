/*
 * Drives the painter and customer social screens end to end under Robolectric, checking both what
 * each screen shows and what ends up in the Backend collections. Each test seeds painters,
 * customers and records, signs one role in, builds a first activity and then follows clicks from
 * screen to screen with next, which yields the activity the previous one launched. List screens
 * are read through their RecyclerView rows, found by position. Uploads go through a picked file,
 * and await then polls an adapter count or a toast, because the result does not appear at once
 * after the click.
 */
package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class PaintersTest extends SocialTest {

    /**
     * Reads the row's R.id.name TextView; in these lists it holds the first and last name
     * together, as the assertions below expect.
     */
    static String name(View row) {
        return ((TextView) row.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void customerFindsSearchesFollowsAPainterAndSeesItInTheFollowedList() throws Exception {
        // The painter is seeded by first name only, yet the rows are expected to show a surname as
        // well, so the seeding helper supplies one.
        painter("PFOL001", "Zainab");
        signIn("customer_data", customer("CFOL001", "Ada"));

        CustomerGetPainterList list = buildActivity(CustomerGetPainterList.class);
        // The list is expected to hold exactly one row before the search is typed.
        rows(list, R.id.painterslist, 1);
        // A lower-case fragment of the first name has to match, so the search must be
        // case-insensitive and must accept partial names.
        type(list, R.id.editTextSearch, "zaina");
        View row = row(list, R.id.painterslist, 0);
        // Checking the adapter count, not just the first row, proves that no other painter
        // survives the filter.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.painterslist)).getAdapter().getItemCount());
        row.findViewById(R.id.btnfollow).performClick();

        // Following from the list moves on to the followed-list screen, where the painter must now
        // appear.
        CustomerGetPainterFollowedList followed = next(list, CustomerGetPainterFollowedList.class);
        assertEquals("Zainab Okoro", name(row(followed, R.id.painterslist, 0)));
        // The newest follow is the last entry of Backend.follows, and it must name this customer
        // as the follower.
        assertEquals("CFOL001", Backend.follows.get(Backend.follows.size() - 1).s("followerid"));
    }

    @Test
    public void customerViewsAFollowedPaintersDetailsPhotosFullScreenAndVideos() throws Exception {
        painter("PVIEW01", "Yakubu");
        signIn("customer_data", customer("CVIEW01", "Ada"));
        // The follow link and the painter's media are written straight into Backend, so this test
        // starts at the followed list without going through the search.
        add(Backend.follows, "followid", "FVIEW01", "followerid", "CVIEW01", "painterid", "PVIEW01");
        add(Backend.painterImages, "painterid", "PVIEW01", "image_url", Backend.base + "/public/painterimages/wall.png", "uploaded_at", "2026-01-02");
        add(Backend.painterVideos, "painterid", "PVIEW01", "video_url", Backend.base + "/public/paintervideos/wall.mp4");

        CustomerGetPainterFollowedList followed = buildActivity(CustomerGetPainterFollowedList.class);
        View row = row(followed, R.id.painterslist, 0);
        // The detail, photo and video buttons are all clicked on this same row view, and each one
        // launches its screen from the followed list, so every next call is made on followed.
        row.findViewById(R.id.btnPainterDetail).performClick();
        PainterDetail detail = next(followed, PainterDetail.class);
        assertEquals("Yakubu Okoro", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        assertEquals("Kano", ((TextView) detail.findViewById(R.id.state)).getText().toString());

        row.findViewById(R.id.btnimage).performClick();
        CustomerFollowPainterImages photos = next(followed, CustomerFollowPainterImages.class);
        // Tapping a photo opens the full-screen viewer, which receives that photo's URL in the
        // image_url extra.
        row(photos, R.id.recyclerImages, 0).findViewById(R.id.uploadedImage).performClick();
        CustomerFollowPainterViewImageActivity image = next(photos, CustomerFollowPainterViewImageActivity.class);
        assertEquals(Backend.base + "/public/painterimages/wall.png", image.getIntent().getStringExtra("image_url"));

        row.findViewById(R.id.btnvideo).performClick();
        CustomerFollowPainterVideos videos = next(followed, CustomerFollowPainterVideos.class);
        row(videos, R.id.recyclerVideos, 0).findViewById(R.id.btnPlayPause).performClick();
        CustomerPainterVideoPlayerActivity player = next(videos, CustomerPainterVideoPlayerActivity.class);
        // The URI is read from the VideoView's Robolectric shadow, which records what the player
        // handed to it.
        assertEquals(Backend.base + "/public/paintervideos/wall.mp4",
                shadowOf((VideoView) player.findViewById(R.id.fullVideoView)).getVideoURIString());
    }

    @Test
    public void painterFindsAndFollowsAPainterAndViewsTheirDetailsPhotosAndVideos() throws Exception {
        // The signed-in painter differs from the one being followed, because a painter following
        // themselves is refused (see SocialRulesTest).
        signIn("painter_data", painter("PME0001", "Musa"));
        painter("PYOU001", "Xavier");
        add(Backend.painterImages, "painterid", "PYOU001", "image_url", Backend.base + "/public/painterimages/x.png", "uploaded_at", "2026-01-02");
        add(Backend.painterVideos, "painterid", "PYOU001", "video_url", Backend.base + "/public/paintervideos/x.mp4");

        PainterFollowersLink link = buildActivity(PainterFollowersLink.class);
        // On PainterFollowersLink, btnspecialrequest1 is the entry to the painter search list.
        click(link, R.id.btnspecialrequest1);
        PainterGetPainterList list = next(link, PainterGetPainterList.class);
        rows(list, R.id.painterslist, 1);
        type(list, R.id.editTextSearch, "xavi");
        row(list, R.id.painterslist, 0).findViewById(R.id.btnfollow).performClick();

        PainterGetPainterFollowedList followed = next(list, PainterGetPainterFollowedList.class);
        View row = row(followed, R.id.painterslist, 0);
        assertEquals("Xavier Okoro", name(row));
        row.findViewById(R.id.btnPainterDetail).performClick();
        // For a painter viewer, the detail button opens PainterDetail3 rather than the customer's
        // PainterDetail.
        assertEquals("Xavier Okoro", ((TextView) next(followed, PainterDetail3.class).findViewById(R.id.name)).getText().toString());
        row.findViewById(R.id.btnimage).performClick();
        // Each media screen must show exactly the one photo or video seeded for this painter.
        rows(next(followed, PainterPainterImages.class), R.id.recyclerImages, 1);
        row.findViewById(R.id.btnvideo).performClick();
        rows(next(followed, PainterPainterVideos.class), R.id.recyclerVideos, 1);
    }

    @Test
    public void customerAndPainterChangeTheirProfilePictures() throws Exception {
        signIn("customer_data", customer("CPIX001", "Ada"));
        CustomerUploadImage customerScreen = buildActivity(CustomerUploadImage.class);
        click(customerScreen, R.id.btn_choose_image);
        pick(customerScreen, file("me.png"));
        click(customerScreen, R.id.btn_upload);
        // A successful customer upload returns to CustomerDashBoard, and the server record and
        // customer_data must then hold the same picture path, ending in the picked file name.
        next(customerScreen, CustomerDashBoard.class);
        String customerpix = prefs("customer_data").getString("customerpix", "");
        assertEquals(Backend.customers.get("CPIX001").s("customerpix"), customerpix);
        assertTrue(customerpix.endsWith("me.png"));
        // The local copy is written under MyCustomerAppImageFolder, named by whatever
        // customer_profile_image_name was saved.
        assertTrue(new File(customerScreen.getExternalFilesDir("MyCustomerAppImageFolder"),
                prefs("customer_data").getString("customer_profile_image_name", "")).exists());

        // Signing in as a painter within the same test switches roles; the painter's upload goes
        // on to CommentPage instead.
        signIn("painter_data", painter("PPIX001", "Musa"));
        PainterUploadProfileImage painterScreen = buildActivity(PainterUploadProfileImage.class);
        click(painterScreen, R.id.btn_choose_image);
        pick(painterScreen, file("musa.png"));
        click(painterScreen, R.id.btn_upload);
        next(painterScreen, CommentPage.class);
        assertTrue(Backend.painters.get("PPIX001").s("painter_pix").endsWith("musa.png"));
        assertEquals(Backend.painters.get("PPIX001").s("painter_pix"), prefs("painter_data").getString("painter_pix", ""));
        // For a painter, the saved local name is the picked file name itself, so the copy is
        // looked up by that name in MyAppImageFolder.
        assertEquals("musa.png", prefs("painter_data").getString("painter_profile_image_name", ""));
        assertTrue(new File(painterScreen.getExternalFilesDir("MyAppImageFolder"), "musa.png").exists());
    }

    @Test
    public void painterUploadsTwoPhotosAndAFollowingCustomerSeesThem() throws Exception {
        signIn("painter_data", painter("PIMG001", "Chinedu"));
        PainterUploadImage upload = buildActivity(PainterUploadImage.class);
        RecyclerView list = upload.findViewById(R.id.recyclerImages);
        for (String name : new String[]{"wall.png", "gate.png"}) {
            click(upload, R.id.btnSelectImage);
            pick(upload, file(name));
            click(upload, R.id.btnUpload);
            // The target is one more than the adapter holds right after the click, so the wait
            // ends only once the new photo's row is added; on the first pass that is 0 becoming 1.
            int count = list.getAdapter().getItemCount() + 1;
            await(() -> list.getAdapter().getItemCount() == count);
        }
        // Only the latest toast is checked here, so this confirms the second upload.
        assertEquals("Image uploaded", ShadowToast.getTextOfLatestToast());
        // Both photos must be stored on the server under this painter's id.
        assertEquals(2, Backend.painterImages.stream().filter(i -> i.s("painterid").equals("PIMG001")).count());

        signIn("customer_data", customer("CIMG001", "Ada"));
        // A customer sees the photos only through a follow link, which is added here directly.
        add(Backend.follows, "followid", "FIMG001", "followerid", "CIMG001", "painterid", "PIMG001");
        CustomerGetPainterFollowedList followed = buildActivity(CustomerGetPainterFollowedList.class);
        row(followed, R.id.painterslist, 0).findViewById(R.id.btnimage).performClick();
        CustomerFollowPainterImages photos = next(followed, CustomerFollowPainterImages.class);
        assertEquals(2, rows(photos, R.id.recyclerImages, 2).getAdapter().getItemCount());
    }

    @Test
    public void painterUploadsAVideoAndSeesItInTheirList() throws Exception {
        signIn("painter_data", painter("PVID001", "Halima"));
        PainterUploadVideo upload = buildActivity(PainterUploadVideo.class);
        click(upload, R.id.btnSelectVideo);
        // Video picking uses TrainingTest's pick, which takes a file name instead of a File.
        TrainingTest.pick(upload, "wall.mp4");
        // The upload button is pressed only after the toast beginning with Video ready has
        // appeared, so the picked video is in place first.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Video ready"));
        click(upload, R.id.btnUpload);
        await(() -> "Upload successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Backend.painterVideos.stream().filter(v -> v.s("painterid").equals("PVID001")).count());

        // A freshly built screen must fetch the uploaded video from the server, which shows that
        // the list does not depend on the activity that uploaded it.
        PainterUploadVideo reloaded = buildActivity(PainterUploadVideo.class);
        RecyclerView list = reloaded.findViewById(R.id.recyclerVideos);
        await(() -> list.getAdapter().getItemCount() == 1);
    }
}
