/*
 * Robolectric tests of the training screens for tutors and painters, run against the in-process
 * Backend. Before each test both a tutor and a painter are signed in through their preference
 * files, so one test can open screens of both roles. Tests put trainings, fees and messages
 * straight into Backend collections. They write trainingforum_data as a training list would, then
 * build screens and follow the intents those start. Results are read back from Backend records,
 * toasts and the text of laid-out rows. Rows are found by walking each row's views for a TextView
 * whose text contains the wanted string.
 */
package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The training jobs: create, list and enter trainings, the rooms and their media, videos, participants. */
public class TrainingTest extends BackendTest {

    @Before
    public void signIn() {
        prefs("tutor_data").edit().putString("tutorid", "TUT0001").putString("firstname", "Tunde")
                .putString("lastname", "Adeyemi").putString("tutorpix", "").commit();
        prefs("painter_data").edit().putString("painterid", "45M9ZAL").putString("firstname", "Musa")
                .putString("lastname", "Bello").putString("painter_pix", "").commit();
    }

    @Test
    public void tutorCreatesATraining() throws Exception {
        TutorTrainingLink hub = Robolectric.buildActivity(TutorTrainingLink.class).setup().get();
        click(hub, R.id.btnnewtraining1);
        // The form is built from the intent the hub started, not created on its own.
        TrainingForm form = Robolectric.buildActivity(TrainingForm.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        type(form, R.id.etTrainingTitle, "Spray basics");
        type(form, R.id.etVenue, "Ikeja hall");
        type(form, R.id.TrainingDate, "12/5/2026");
        ((Spinner) form.findViewById(R.id.moneyimplication)).setSelection(1);
        // Spinner index 1 marks the training as paid, which makes the amount required. The stored
        // status becomes "Monitized".
        type(form, R.id.etAmount, "5000");
        click(form, R.id.btnRegister);

        // Saving is asynchronous; the form opens TutorTrainingLog only after the Backend has
        // stored the training.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(TutorTrainingLog.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // byTitle returns the first training with that title, or null.
        Backend.Rec training = byTitle("Spray basics");
        assertEquals("Monitized", training.s("financial_implication_status"));
        assertEquals("TUT0001", training.s("facilitatorid"));
        assertEquals("5000", training.s("amount"));
    }

    @Test
    public void trainingFormNeedsTitleAndAnAmountForAPaidTraining() {
        TrainingForm form = Robolectric.buildActivity(TrainingForm.class).setup().get();
        click(form, R.id.btnRegister);
        // With every field empty, the title check is the first to refuse.
        assertEquals("You did not enter Training Title", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etTrainingTitle, "Unpriced");
        type(form, R.id.etVenue, "Yaba");
        type(form, R.id.TrainingDate, "1/6/2026");
        ((Spinner) form.findViewById(R.id.moneyimplication)).setSelection(1);
        click(form, R.id.btnRegister);
        // A paid training without an amount is refused, and nothing reaches Backend.trainings.
        assertEquals("You did not enter Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(null, byTitle("Unpriced"));
    }

    @Test
    public void painterSeesATrainingAndEntersAFreeOne() throws Exception {
        // A Free training opens TrainingRoom straight away and records its id in
        // trainingforum_data.
        String id = training("Free colour mixing", "Free");
        Intent next = tapTraining("Free colour mixing");
        assertEquals(TrainingRoom.class.getName(), next.getComponent().getClassName());
        assertEquals(id, prefs("trainingforum_data").getString("trainingid", null));
    }

    @Test
    public void aPaidTrainingLeadsToItsAmountUntilPaidThenToTheRoom() throws Exception {
        String id = training("Paid finishing", "Monitized");
        // With no fee record at all, a paid training leads to its amount screen.
        assertEquals(PainterTrainingAmount.class.getName(), tapTraining("Paid finishing").getComponent().getClassName());

        Backend.Rec fee = new Backend.Rec();
        fee.put("painterid", "45M9ZAL");
        fee.put("trainingid", id);
        // markPaid later finds this fee by its refnumber, "TRN-" plus the training id.
        fee.put("refnumber", "TRN-" + id);
        fee.put("payment_status", "0");
        Backend.trainingTransactions.add(fee);
        // An unpaid fee ("0") still leads to the amount screen.
        assertEquals(PainterTrainingAmount.class.getName(), tapTraining("Paid finishing").getComponent().getClassName());

        Backend.markPaid("TRN-" + id);
        // Once the fee is paid, the same tap opens the room and shows "Access granted".
        assertEquals(TrainingRoom.class.getName(), tapTraining("Paid finishing").getComponent().getClassName());
        assertEquals("Access granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void painterAndTutorTalkInTheRoomAndTheTutorDeletesAMessage() throws Exception {
        // enter() returns the id, so both rooms open the training just created.
        String id = enter(training("Room talk", "Free"), "Room talk");
        TrainingRoom painter = Robolectric.buildActivity(TrainingRoom.class).setup().get();
        type(painter, R.id.message_input, "Good morning");
        click(painter, R.id.send_button);
        // Counts the messages stored in the Backend, not the rows on screen.
        await(() -> messages(id).size() == 1);

        TutorTrainingRoom tutor = Robolectric.buildActivity(TutorTrainingRoom.class).setup().get();
        // row() returns null until the tutor room shows the message, so await polls it.
        await(() -> row(tutor, "Good morning") != null);
        type(tutor, R.id.message_input, "Welcome, Musa");
        click(tutor, R.id.send_button);
        await(() -> messages(id).stream().anyMatch(m -> m.s("trainingmessage").equals("Welcome, Musa")));
        // Runs tasks posted with delays of up to three seconds. After that the painter room is
        // expected to show the tutor's reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> row(painter, "Welcome, Musa") != null);

        // The delete button sits on the tutor's row for the message. The confirm dialog's positive
        // button carries out the deletion.
        row(tutor, "Good morning").findViewById(R.id.btn_delete_message).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "Training Message deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(messages(id).stream().noneMatch(m -> m.s("trainingmessage").equals("Good morning")));
    }

    @Test
    public void tutorSendsFilesAndTheImageAndVideoViewersOpen() throws Exception {
        String id = enter(training("Room files", "Free"), "Room files");
        TutorTrainingRoom tutor = Robolectric.buildActivity(TutorTrainingRoom.class).setup().get();
        // Each file goes through the attachment dialog, the document picker, then a caption
        // dialog.
        for (String name : new String[]{"board.png", "lesson.mp4"}) {
            click(tutor, R.id.attachment_button);
            ShadowDialog.getLatestDialog().findViewById(R.id.icon_document).performClick();
            pick(tutor, name);
            AlertDialog caption = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) caption.findViewById(R.id.caption_box)).setText("Caption of " + name);
            caption.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Waits for the caption dialog to close, so the next pass does not pick up the old
            // dialog as the latest one.
            await(() -> !caption.isShowing());
        }
        // Messages keep the order they were sent in: the picture first, the video second.
        assertEquals("Caption of board.png", messages(id).get(0).s("trainingmessage"));
        String image = messages(id).get(0).s("trainingimage_url"), video = messages(id).get(1).s("trainingvideo_url");
        assertTrue(image.endsWith(".png") && video.endsWith(".mp4"));

        TrainingRoom painter = Robolectric.buildActivity(TrainingRoom.class).setup().get();
        // The painter room's rows show the tutor's name "Tunde", so this waits until the files are
        // listed there.
        await(() -> row(painter, "Tunde") != null);
        // Tutor and painter rooms open different viewer classes, and both pass the stored URL on.
        assertEquals(image, open(tutor, R.id.image_message_sent, TrainingFullscreenImageActivity.class).getIntent().getStringExtra("url"));
        assertEquals(image, open(painter, R.id.image_message_sent, TrainingFullscreenImageActivity2.class).getIntent().getStringExtra("url"));
        // Each video player is expected to load exactly the stored video URL.
        Activity player = open(tutor, R.id.video_container_sent, TrainingVideoPlayer.class);
        assertEquals(video, shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        player = open(painter, R.id.video_container_sent, TrainingVideoPlayer2.class);
        assertEquals(video, shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
    }

    @Test
    public void tutorUploadsAVideoPlaysItAndSendsItIntoATrainingRoom() throws Exception {
        String id = training("Video room", "Free");
        TutorUploadTrainingVideoBase upload = Robolectric.buildActivity(TutorUploadTrainingVideoBase.class).setup().get();
        type(upload, R.id.etVideoTitle, "Priming walls");
        click(upload, R.id.btnSelectVideo);
        // Answers the picker the select button started; the "Video ready" toast shows the file was
        // accepted.
        pick(upload, "priming.mp4");
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Video ready"));
        click(upload, R.id.btnUpload);
        await(() -> shadowOf(upload).peekNextStartedActivity() != null);

        // After the upload, the screen starts the video list again, built here from that intent.
        TutorUploadTrainingVideoBase videos = Robolectric.buildActivity(TutorUploadTrainingVideoBase.class,
                shadowOf(upload).getNextStartedActivity()).setup().get();
        await(() -> row(videos.findViewById(R.id.recyclerVideos), "Priming walls") != null);
        row(videos.findViewById(R.id.recyclerVideos), "Priming walls").findViewById(R.id.btnPlayPause).performClick();
        TutorTrainingVideoPlayerActivity player = Robolectric.buildActivity(TutorTrainingVideoPlayerActivity.class,
                shadowOf(videos).getNextStartedActivity()).setup().get();
        // The expected URL is the one the Backend stored for the uploaded title.
        String url = Backend.tutorVideos.stream().filter(v -> v.s("videotitle").equals("Priming walls")).findFirst().get().s("video_url");
        assertEquals(url, shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());

        // The player lists trainings. Tapping one sends the video into that room's messages.
        await(() -> row(player.findViewById(R.id.trainingRecyclerView), "Video room") != null);
        row(player.findViewById(R.id.trainingRecyclerView), "Video room").performClick();
        await(() -> "Video Sent To Training Room of Title : Video room".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(url, messages(id).get(0).s("trainingvideo_url"));
    }

    @Test
    public void videoUploadNeedsAVideoAndATitle() throws Exception {
        TutorUploadTrainingVideoBase upload = Robolectric.buildActivity(TutorUploadTrainingVideoBase.class).setup().get();
        // Without a video, upload is refused before the title is checked.
        click(upload, R.id.btnUpload);
        assertEquals("Please select a video first", ShadowToast.getTextOfLatestToast());
        click(upload, R.id.btnSelectVideo);
        pick(upload, "untitled.mp4");
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Video ready"));
        click(upload, R.id.btnUpload);
        // With a video but no title, the title check refuses.
        assertEquals("You did not enter Video Title", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tutorSeesATrainingsParticipants() throws Exception {
        String id = training("Colour theory", "Monitized");
        Backend.Rec fee = new Backend.Rec();
        fee.put("painterid", "45M9ZAL");
        fee.put("paintername", "Musa Bello");
        fee.put("trainingid", id);
        fee.put("training_amount", "5000");
        // Payment status "1" is shown as "PAID" in the participant list.
        fee.put("payment_status", "1");
        Backend.trainingTransactions.add(fee);

        TutorTrainingLogTransactions log = Robolectric.buildActivity(TutorTrainingLogTransactions.class).setup().get();
        await(() -> row(log.findViewById(R.id.chatRecyclerView), "Colour theory") != null);
        // Tapping the training in the log opens its participants, built from the intent the log
        // started.
        row(log.findViewById(R.id.chatRecyclerView), "Colour theory").performClick();
        ParticipantTrainingTransactions participants = Robolectric.buildActivity(ParticipantTrainingTransactions.class,
                shadowOf(log).getNextStartedActivity()).setup().get();
        await(() -> row(participants.findViewById(R.id.painterslist), "Musa Bello") != null);
        View row = row(participants.findViewById(R.id.painterslist), "Musa Bello");
        assertEquals("PAID", ((TextView) row.findViewById(R.id.paymentstatus)).getText().toString());
        assertEquals("Colour theory", ((TextView) row.findViewById(R.id.trainingname)).getText().toString());
    }

    // ---- helpers ----

    /** A training as a tutor's form would have stored it; returns its id. */
    static String training(String title, String status) {
        // The first seven characters of a random UUID are hex digits, for example "3f2a9c1". Every
        // training gets amount "5000" and an empty banner.
        String id = UUID.randomUUID().toString().substring(0, 7);
        Backend.Rec t = new Backend.Rec();
        t.put("trainingid", id);
        t.put("trainingtitle", title);
        t.put("financial_implication_status", status);
        t.put("amount", "5000");
        t.put("trainingbanner", "");
        synchronized (Backend.LOCK) {
            Backend.trainings.put(id, t);
        }
        return id;
    }

    /** What the training lists write before a room opens. */
    static String enter(String id, String title) {
        // Writes what the room screens read to know which training they show.
        prefs("trainingforum_data").edit().putString("trainingid", id).putString("trainingtitle", title).commit();
        return id;
    }

    static Backend.Rec byTitle(String title) {
        // Returns the first match in map iteration order, or null when no training has that title.
        return Backend.trainings.values().stream().filter(t -> t.s("trainingtitle").equals(title)).findFirst().orElse(null);
    }

    static List<Backend.Rec> messages(String id) {
        // Stream.toList gives an unmodifiable list, in the Backend list's order.
        return Backend.trainingMessages.stream().filter(m -> m.s("trainingid").equals(id)).toList();
    }

    /** Taps a training in the painter's TrainingLog; returns the screen it starts. */
    static Intent tapTraining(String title) throws Exception {
        // A fresh TrainingLog is built on every call, so intents started earlier cannot be
        // mistaken for this tap.
        TrainingLog log = Robolectric.buildActivity(TrainingLog.class).setup().get();
        await(() -> row(log.findViewById(R.id.chatRecyclerView), title) != null);
        row(log.findViewById(R.id.chatRecyclerView), title).performClick();
        await(() -> shadowOf(log).peekNextStartedActivity() != null);
        return shadowOf(log).getNextStartedActivity();
    }

    /** Answers the picker the screen just started with a file of that name. */
    static void pick(Activity activity, String name) throws Exception {
        // Every file holds the same four bytes; only its name differs.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        // Takes the request the screen started for a result and answers it with a file: URI.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps the first visible view with that id in a room's messages; returns the screen it opens. */
    static Activity open(Activity room, int viewId, Class<? extends Activity> screen) {
        // Only rows currently attached to the list are searched, not every adapter position.
        RecyclerView list = room.findViewById(R.id.chat_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(viewId);
            // In a row the picture and video views are shown or hidden by message type, so the
            // first visible one is tapped.
            if (v.getVisibility() == View.VISIBLE) {
                v.performClick();
                Intent next = shadowOf(room).getNextStartedActivity();
                assertEquals(screen.getName(), next.getComponent().getClassName());
                Activity opened = Robolectric.buildActivity(screen, next).setup().get();
                // The opened screen must accept its intent and stay open.
                assertFalse(opened.isFinishing());
                return opened;
            }
        }
        throw new AssertionError("no row shows " + viewId);
    }

    static View row(Activity room, String text) {
        return row(room.findViewById(R.id.chat_recycler_view), text);
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        // Looks only at attached rows and returns null rather than failing, so callers can poll it
        // with await.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Searches depth-first through the view tree and matches text that contains the string.
     * "Tunde" therefore matches a view reading "Tunde Adeyemi".
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
