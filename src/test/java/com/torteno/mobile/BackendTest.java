package com.torteno.mobile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/**
 * Base of the tests that run screens against the backend stand-in: it starts the stand-in once,
 * in-process on a free port, and points the server setting (server.url) at it before any screen
 * runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    private static int port;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (port == 0) {
            port = Backend.start(0);
            System.setProperty("server.url", "http://127.0.0.1:" + port + "/");
        }
    }

    /** The host's part: a phone starts the manifest's providers; Picasso.get() needs its provider. */
    @Before
    public void startPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Replies still on their way are handled while this test's screens exist, not in the next test. */
    @After
    public void handleLateReplies() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper, in real time, until the condition holds (replies arrive on it). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
