package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import backend.Backend.Rec;

/** Helpers of the painter, chat and admin-desk tests: stand-in accounts, sign-ins, rows, pickers. */
abstract class SocialTest extends BackendTest {

    /** A user the stand-in holds (customers, painters ...), with the keys its sign-in reply carries. */
    static Rec user(Map<String, Rec> users, String idKey, String id, String firstname) {
        Rec u = new Rec();
        u.put(idKey, id);
        u.put("firstname", firstname);
        u.put("lastname", "Okoro");
        u.put("email", id.toLowerCase() + "@example.test");
        u.put("telephone", "8012345678");
        u.put("state", "Kano");
        u.put("local_government", "Fagge");
        u.put(users == Backend.painters ? "painter_pix" : "customerpix",
                users == Backend.painters ? Backend.base + "/public/painterprofileimage/default.png" : "");
        u.put("complainkeyid", "CK" + id);
        u.put("specialrequestkeyid", "SK" + id);
        u.put("login_status", "1");
        synchronized (Backend.LOCK) {
            users.put(id, u);
        }
        return u;
    }

    static Rec customer(String id, String firstname) {
        return user(Backend.customers, "customerid", id, firstname);
    }

    static Rec painter(String id, String firstname) {
        return user(Backend.painters, "painterid", id, firstname);
    }

    /** Writes what a sign-in writes: the reply's keys into customer_data / painter_data / superadmin_data. */
    static void signIn(String prefsName, Rec user) {
        SharedPreferences.Editor editor = prefs(prefsName).edit().clear();
        user.forEach(editor::putString);
        editor.putString("painterpix", user.s("painter_pix")).commit();
    }

    static void add(java.util.List<Rec> list, String... keysAndValues) {
        Rec r = new Rec();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) r.put(keysAndValues[i], keysAndValues[i + 1]);
        synchronized (Backend.LOCK) {
            list.add(r);
        }
    }

    /** Waits until the list holds at least count rows, lays it out and returns it. */
    static RecyclerView rows(RecyclerView list, int count) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    static RecyclerView rows(Activity activity, int id, int count) throws InterruptedException {
        return rows((RecyclerView) activity.findViewById(id), count);
    }

    static View row(Activity activity, int id, int position) throws InterruptedException {
        return rows(activity, id, position + 1).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row whose name (user name, comment) shows text. */
    static View row(RecyclerView list, String text) throws InterruptedException {
        rows(list, 1);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            for (int id : new int[]{R.id.name, R.id.userName, R.id.text_message_sent}) {
                TextView view = row.findViewById(id);
                if (view != null && text.equals(view.getText().toString())) return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Waits for the screen that activity starts, checks its class and starts it. */
    static <T extends Activity> T next(Activity activity, Class<T> screen) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Answers the picker that activity opened with the file, as a content: address. */
    static void pick(Activity activity, File file) {
        Uri uri = Uri.parse("content://picker.test/" + file.getName());
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A small PNG (or, for another extension, a few bytes) in a temporary file. */
    static File file(String name) throws Exception {
        File f = new File(java.nio.file.Files.createTempDirectory("pick").toFile(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (name.endsWith(".png")) Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return f;
    }

    /** Types text into the screen's message box and sends it. */
    static void send(Activity page, String text) {
        type(page, R.id.message_input, text);
        click(page, R.id.send_button);
    }

    static <T extends Activity> T buildActivity(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }
}
