package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class RegistrationTest extends BackendTest {

    @Test
    public void customerRegistersAndTheStandInHoldsTheCustomerAndACode() throws Exception {
        CustomerRegistration screen = Robolectric.buildActivity(CustomerRegistration.class).setup().get();
        type(screen, R.id.etFirstname, "Ada");
        type(screen, R.id.etLastname, "Obi");
        type(screen, R.id.etTelephone, "8012345678");
        type(screen, R.id.etEmail, "ada.reg@example.test");
        type(screen, R.id.etPassword, "secret1");
        type(screen, R.id.etConfirmPassword, "secret1");
        ((CheckBox) screen.findViewById(R.id.checkboxAgreement)).setChecked(true);
        click(screen, R.id.btnRegister);

        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CustomerEmailVerify.class.getName(), next.getComponent().getClassName());
        assertEquals("ada.reg@example.test", prefs("customerReg_data").getString("email", null));
        assertEquals("Ada", Backend.customerByEmail("ada.reg@example.test").s("firstname"));
        assertEquals(4, Backend.lastCode("ada.reg@example.test").length());
    }

    @Test
    public void registrationRefusesMismatchedPasswordsWithoutCallingTheServer() {
        CustomerRegistration screen = Robolectric.buildActivity(CustomerRegistration.class).setup().get();
        type(screen, R.id.etFirstname, "Ada");
        type(screen, R.id.etLastname, "Obi");
        type(screen, R.id.etTelephone, "8012345678");
        type(screen, R.id.etEmail, "ada.mismatch@example.test");
        type(screen, R.id.etPassword, "secret1");
        type(screen, R.id.etConfirmPassword, "secret2");
        ((CheckBox) screen.findViewById(R.id.checkboxAgreement)).setChecked(true);
        click(screen, R.id.btnRegister);

        assertEquals("You did Password does not match", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Backend.customerByEmail("ada.mismatch@example.test"));
    }

    @Test
    public void cardPaymentStatusStaysUnpaidOverHttp() throws Exception {
        try (InputStream in = new URL(ApiClient.BASE_URL + "webpaystacks/checkpaymentstatus/REF123").openStream()) {
            assertEquals("{\"payment\":\"unpaid\"}", new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
        }
    }
}
