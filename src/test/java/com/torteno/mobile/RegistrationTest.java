/*
 * Fills every field of the customer registration form, ticks the agreement and gives two different
 * passwords, then checks that the device refuses the form with a toast and that no customer with
 * that address reaches Backend.
 */
package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The registration form's own checks, made on the device (the registration job: SignInTest). */
public class RegistrationTest extends BackendTest {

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

        // The assertion matches the toast's exact wording, including its You did prefix, so any
        // change to the message breaks this test.
        assertEquals("You did Password does not match", ShadowToast.getTextOfLatestToast());
        // No record for the address proves that the refusal happened before any request was sent.
        assertNull(Backend.customerByEmail("ada.mismatch@example.test"));
    }
}
