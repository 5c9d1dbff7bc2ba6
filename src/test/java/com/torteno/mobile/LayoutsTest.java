package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import java.io.File;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The layouts that the binding classes describe hold every view, id and type they bind. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(PainterVerificationTransferConfirmation.class).setup().get();
        assertNotNull(activity.findViewById(R.id.btnUpload));
        LayoutInflater inflater = LayoutInflater.from(activity);
        File[] sources = new File("src/main/java/com/torteno/mobile/databinding").listFiles();
        for (File source : Objects.requireNonNull(sources)) {
            String name = source.getName().replace(".java", "");
            Class<?> binding = Class.forName("com.torteno.mobile.databinding." + name);
            // inflate() throws when a bound view is missing or has another type
            assertNotNull(name, binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
        }
        assertEquals(130, sources.length);
    }
}
