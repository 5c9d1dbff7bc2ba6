/*
 * Exercises the account flows from the launcher screen onward: registration confirmed by a
 * four-digit code, sign-in for customers, painters, tutors and the admin, forgotten-password
 * resets, logout, and the toasts shown for bad input. The static helpers carry these flows. next
 * follows one screen to the one it launched, typeCode enters the code Backend last issued, and
 * account seeds a confirmed user. signIn, forgotPassword and newPassword fill in and submit the
 * matching forms. Each flow builds only its first activity directly and then moves on through
 * next, so every later screen runs with the real intent passed to it.
 */
package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

/** The entry, the sign-ins of every role, forgotten passwords and logout. */
public class SignInTest extends BackendTest {

    /** Waits for the screen to start the next one, checks which, and starts it with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        // Polling uses peek so the intent is not consumed while waiting; get then removes it, so a
        // second next on the same screen waits for the following launch.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building the activity with the captured intent keeps its extras, which later screens
        // read.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void typeCode(Activity screen, String email) {
        // The code is whatever Backend last issued for this address, so this must run after the
        // code was sent, and a resend replaces it.
        String code = Backend.lastCode(email);
        int[] digits = {R.id.otp_digit1, R.id.otp_digit2, R.id.otp_digit3, R.id.otp_digit4};
        // Each box takes one character, so a code of 4821 puts 4, 8, 2 and 1 into digit1 to digit4
        // in turn.
        for (int i = 0; i < 4; i++) type(screen, digits[i], code.substring(i, i + 1));
        click(screen, R.id.btn_enter_otp);
    }

    /** A confirmed account in the stand-in, as registration and its code would leave it. */
    static Backend.Rec account(java.util.Map<String, Backend.Rec> users, String idKey, String id, String email) {
        // Every seeded account gets the same names and the password old-pass1, and it is already
        // confirmed; tests change email_verified or login_status afterwards when they need another
        // state.
        Backend.Rec r = new Backend.Rec();
        r.put(idKey, id);
        r.put("firstname", "Kemi");
        r.put("lastname", "Ade");
        r.put("email", email);
        r.put("password", "old-pass1");
        r.put("email_verified", "1");
        // The user map is changed only while Backend.LOCK is held, as the other direct writes in
        // these tests are.
        synchronized (Backend.LOCK) {
            users.put(id, r);
        }
        return r;
    }

    /**
     * The button id is passed in so one helper can press the customer, tutor or admin sign-in
     * button.
     */
    static void signIn(Activity screen, String email, String password, int button) {
        type(screen, R.id.etEmail, email);
        type(screen, R.id.etPassword, password);
        click(screen, button);
    }

    static void forgotPassword(Activity login, String email) {
        click(login, R.id.tvForgotPassword);
        // The forgot-password link opens an AlertDialog, and the address goes into that dialog's
        // own etEmail field, not the screen's.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etEmail)).setText(email);
        dialog.findViewById(R.id.btn_enter_email).performClick();
    }

    static void newPassword(Activity screen, String password) {
        type(screen, R.id.etPassword, password);
        type(screen, R.id.etConfirmPassword, password);
        click(screen, R.id.btnRegister);
    }

    @Test
    public void theLauncherIntentOpensMainActivityWithTheSignInAndRegistrationChoices() {
        // Starting from the manifest's launcher intent checks that MainActivity is the entry point
        // of the app.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        int[] buttons = {R.id.btnLoginCustomer, R.id.btnRegisterCustomer, R.id.btnLoginPainter, R.id.btnRegisterPainter};
        Class<?>[] targets = {LoginCustomer.class, CustomerRegistration.class, LoginPaainter.class, PainterRegistration.class};
        // For each choice the button must be visible and must launch its matching screen;
        // getNextStartedActivity consumes the intent, so each pass sees only its own launch.
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(View.VISIBLE, main.findViewById(buttons[i]).getVisibility());
            click(main, buttons[i]);
            assertEquals(targets[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void customerRegistersConfirmsTheCodeAndSignsIn() throws Exception {
        CustomerRegistration form = Robolectric.buildActivity(CustomerRegistration.class).setup().get();
        type(form, R.id.etFirstname, "Bola");
        type(form, R.id.etLastname, "Uche");
        type(form, R.id.etTelephone, "8012345678");
        type(form, R.id.etEmail, "bola.signin@example.test");
        type(form, R.id.etPassword, "secret1");
        type(form, R.id.etConfirmPassword, "secret1");
        ((CheckBox) form.findViewById(R.id.checkboxAgreement)).setChecked(true);
        click(form, R.id.btnRegister);

        CustomerEmailVerify verify = next(form, CustomerEmailVerify.class);
        // The account is stored as soon as the form is sent, before the code is confirmed, and a
        // four-character code is issued for it.
        assertEquals("Bola", Backend.customerByEmail("bola.signin@example.test").s("firstname"));
        assertEquals(4, Backend.lastCode("bola.signin@example.test").length());
        // The verify screen's button leads to the code entry screen; the code itself is taken from
        // Backend, not from an e-mail.
        click(verify, R.id.btn_enter_otp);
        CustomerOtp otp = next(verify, CustomerOtp.class);
        typeCode(otp, "bola.signin@example.test");
        LoginCustomer login = next(otp, LoginCustomer.class);
        signIn(login, "bola.signin@example.test", "secret1", R.id.btnLogin);

        CustomerDashBoard home = next(login, CustomerDashBoard.class);
        assertEquals("Bola Uche", ((TextView) home.findViewById(R.id.username)).getText().toString());
        Backend.Rec stored = Backend.customerByEmail("bola.signin@example.test");
        // Sign-in saves the customer id in customer_data but the cart id in buyer_data, both
        // copied from the server record.
        assertEquals(stored.s("customerid"), prefs("customer_data").getString("customerid", null));
        assertEquals(stored.s("cart_id"), prefs("buyer_data").getString("cart_id", null));
    }

    @Test
    public void customerResetsAForgottenPasswordAndSignsInWithTheNewOne() throws Exception {
        account(Backend.customers, "customerid", "CRESET1", "kemi.reset@example.test");
        LoginCustomer login = Robolectric.buildActivity(LoginCustomer.class).setup().get();
        forgotPassword(login, "kemi.reset@example.test");

        CustomerForgotPasswordEmailVerify verify = next(login, CustomerForgotPasswordEmailVerify.class);
        // The reset flow keeps the address in customer_dataforgotpassword so that the later
        // screens know whose password to change.
        assertEquals("kemi.reset@example.test", prefs("customer_dataforgotpassword").getString("email", null));
        click(verify, R.id.btn_enter_otp);
        CustomerForgotPasswordOtp otp = next(verify, CustomerForgotPasswordOtp.class);
        typeCode(otp, "kemi.reset@example.test");
        CustomerChangePassword change = next(otp, CustomerChangePassword.class);
        newPassword(change, "new-pass2");
        // Changing the password returns to a new LoginCustomer, where only the new password is
        // used.
        LoginCustomer again = next(change, LoginCustomer.class);
        signIn(again, "kemi.reset@example.test", "new-pass2", R.id.btnLogin);

        next(again, CustomerDashBoard.class);
        assertEquals("CRESET1", prefs("customer_data").getString("customerid", null));
    }

    @Test
    public void painterRegistersConfirmsAndSignsInToTheDashboardWithAFollowerBadge() throws Exception {
        PainterRegistration form = Robolectric.buildActivity(PainterRegistration.class).setup().get();
        type(form, R.id.etFirstname, "Sade");
        type(form, R.id.etLastname, "Ola");
        type(form, R.id.etTelephone, "809876543");
        type(form, R.id.etEmail, "sade.painter@example.test");
        type(form, R.id.etMentorname, "Musa Bello");
        type(form, R.id.etAddress, "3 Allen Avenue");
        type(form, R.id.etPassword, "brush12");
        type(form, R.id.etConfirmPassword, "brush12");
        ((CheckBox) form.findViewById(R.id.checkboxAgreement)).setChecked(true);
        click(form, R.id.btnRegister);
        // A nine-digit phone number is refused on the field itself, no dialog opens, and the form
        // stays put; the ten-digit number typed next passes.
        assertEquals("Enter a valid 10-digit number", String.valueOf(((TextView) form.findViewById(R.id.etTelephone)).getError()));
        assertNull(ShadowDialog.getLatestDialog());
        type(form, R.id.etTelephone, "8098765432");
        click(form, R.id.btnRegister);

        PainterEmailVerify verify = next(form, PainterEmailVerify.class);
        click(verify, R.id.btn_enter_otp);
        PainterOtp otp = next(verify, PainterOtp.class);
        typeCode(otp, "sade.painter@example.test");
        LoginPaainter login = next(otp, LoginPaainter.class);
        String painterid = Backend.painterByEmail("sade.painter@example.test").s("painterid");
        // A follow naming the new painter is added before sign-in, so the dashboard's follower
        // badge has exactly one follower to count.
        Backend.Rec follow = new Backend.Rec();
        follow.put("followerid", "SOMEONE");
        follow.put("painterid", painterid);
        synchronized (Backend.LOCK) {
            Backend.follows.add(follow);
        }
        signIn(login, "sade.painter@example.test", "brush12", R.id.btnLogin);

        PainterDashBoard home = next(login, PainterDashBoard.class);
        assertEquals("Sade Ola", ((TextView) home.findViewById(R.id.username)).getText().toString());
        assertEquals(painterid, prefs("painter_data").getString("painterid", null));
        // Unlike customers, painters keep cart_id in painter_data.
        assertEquals(Backend.painters.get(painterid).s("cart_id"), prefs("painter_data").getString("cart_id", null));
        // The badge fills in after the dashboard opens, so the test waits for it to become visible
        // before reading its number.
        await(() -> home.followersBadge.isVisible());
        assertEquals(1, home.followersBadge.getNumber());
    }

    @Test
    public void painterResetsAForgottenPasswordAndSignsInWithTheNewOne() throws Exception {
        account(Backend.painters, "painterid", "PRESET1", "kemi.painter@example.test");
        LoginPaainter login = Robolectric.buildActivity(LoginPaainter.class).setup().get();
        forgotPassword(login, "kemi.painter@example.test");

        PainterForgotPasswordEmailVerify verify = next(login, PainterForgotPasswordEmailVerify.class);
        click(verify, R.id.btn_enter_otp);
        PainterForgotPasswordOtp otp = next(verify, PainterForgotPasswordOtp.class);
        typeCode(otp, "kemi.painter@example.test");
        PainterChangePassword change = next(otp, PainterChangePassword.class);
        newPassword(change, "new-pass3");
        LoginPaainter again = next(change, LoginPaainter.class);
        signIn(again, "kemi.painter@example.test", "new-pass3", R.id.btnLogin);

        next(again, PainterDashBoard.class);
        assertEquals("PRESET1", prefs("painter_data").getString("painterid", null));
    }

    @Test
    public void tutorSignsInOnThePainterSignInScreenToTheTutorDashboard() throws Exception {
        LoginPaainter login = Robolectric.buildActivity(LoginPaainter.class).setup().get();
        // Tutors sign in on the painter sign-in screen with their own button, using an account
        // that Backend already holds, since this test seeds none.
        signIn(login, "tutor1@torteno.test", "tutor123", R.id.btnTutorLogin);

        TutorDashboard home = next(login, TutorDashboard.class);
        assertEquals("Tunde Adeyemi", ((TextView) home.findViewById(R.id.username)).getText().toString());
        assertEquals("TUT0001", prefs("tutor_data").getString("tutorid", null));
    }

    @Test
    public void theAdminButtonOfPainter45M9ZALLeadsThroughTheAdminSignInToTheAdminDashboard() throws Exception {
        // The feed is expected to show the admin button when painter_data holds the painter id
        // 45M9ZAL, so that id is saved before the feed is built.
        prefs("painter_data").edit().putString("painterid", "45M9ZAL").putString("firstname", "Musa").commit();
        CommentPage feed = Robolectric.buildActivity(CommentPage.class).setup().get();
        assertEquals(View.VISIBLE, feed.findViewById(R.id.btnadmin).getVisibility());
        click(feed, R.id.btnadmin);

        SuperAdminLogin login = next(feed, SuperAdminLogin.class);
        // The admin account is one Backend already holds, like the tutor's.
        signIn(login, "admin@torteno.test", "admin123", R.id.btnLogin);
        SuperAdminDashboard home = next(login, SuperAdminDashboard.class);
        assertEquals("Ada Okafor", ((TextView) home.findViewById(R.id.username)).getText().toString());
        assertEquals("SADM001", prefs("superadmin_data").getString("superadminid", null));
    }

    @Test
    public void customerAndPainterLogoutGoBackToMainActivity() throws Exception {
        Backend.Rec customer = account(Backend.customers, "customerid", "CLOGOUT", "kemi.logout@example.test");
        Backend.Rec painter = account(Backend.painters, "painterid", "PLOGOUT", "kemi.plogout@example.test");
        customer.put("login_status", "1");
        painter.put("login_status", "1");
        // Both users are marked logged in on the server and saved in prefs, so each dashboard has
        // a signed-in user to log out.
        prefs("customer_data").edit().putString("customerid", "CLOGOUT").commit();
        prefs("painter_data").edit().putString("painterid", "PLOGOUT").commit();

        CustomerDashBoard customerHome = Robolectric.buildActivity(CustomerDashBoard.class).setup().get();
        click(customerHome, R.id.btnlogout);
        next(customerHome, MainActivity.class);
        PainterDashBoard painterHome = Robolectric.buildActivity(PainterDashBoard.class).setup().get();
        click(painterHome, R.id.btnlogout);
        next(painterHome, MainActivity.class);
        // Logout must set login_status back to 0 on the records Backend holds, read here through
        // the references that account returned.
        assertEquals("0", customer.s("login_status"));
        assertEquals("0", painter.s("login_status"));
    }

    @Test
    public void signInRefusesAWrongPasswordAndAnUnconfirmedAddress() throws Exception {
        account(Backend.customers, "customerid", "CWRONG1", "kemi.wrong@example.test");
        // The second account differs only in email_verified being 0, so its refusal comes from the
        // unconfirmed address and not from the password.
        account(Backend.customers, "customerid", "CUNCONF", "kemi.unconfirmed@example.test").put("email_verified", "0");
        LoginCustomer login = Robolectric.buildActivity(LoginCustomer.class).setup().get();
        signIn(login, "kemi.wrong@example.test", "not-it", R.id.btnLogin);
        await(() -> "Wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        signIn(login, "kemi.unconfirmed@example.test", "old-pass1", R.id.btnLogin);
        await(() -> "Please confirm your e-mail address first".equals(ShadowToast.getTextOfLatestToast()));
        // After both refusals nothing was launched, so the user is still on the sign-in screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeAnUnknownAddressAndMismatchedPasswordsKeepTheUserOnTheScreen() throws Exception {
        account(Backend.painters, "painterid", "PCODE01", "kemi.code@example.test");
        // PainterOtp reads the address to check from painterReg_data, where registration would
        // have saved it.
        prefs("painterReg_data").edit().putString("email", "kemi.code@example.test").commit();
        PainterOtp otp = Robolectric.buildActivity(PainterOtp.class).setup().get();
        // Four zeros are entered as the wrong code.
        for (int id : new int[]{R.id.otp_digit1, R.id.otp_digit2, R.id.otp_digit3, R.id.otp_digit4}) type(otp, id, "0");
        click(otp, R.id.btn_enter_otp);
        await(() -> "The code is not correct".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());

        LoginCustomer login = Robolectric.buildActivity(LoginCustomer.class).setup().get();
        // An address that no account uses gets a toast and leaves the user on LoginCustomer.
        forgotPassword(login, "nobody@example.test");
        await(() -> "No account uses this e-mail address".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        PainterChangePassword change = Robolectric.buildActivity(PainterChangePassword.class).setup().get();
        type(change, R.id.etPassword, "one-pass");
        type(change, R.id.etConfirmPassword, "two-pass");
        click(change, R.id.btnRegister);
        // The change-password screen refuses mismatched passwords with the same wording the
        // registration form uses.
        assertEquals("You did Password does not match", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void customerOtpResendsTheCodeToTheRegisteredAddress() throws Exception {
        account(Backend.customers, "customerid", "CRESEND", "kemi.resend@example.test");
        // CustomerOtp takes the address to resend to from customerReg_data.
        prefs("customerReg_data").edit().putString("email", "kemi.resend@example.test").commit();
        CustomerOtp otp = Robolectric.buildActivity(CustomerOtp.class).setup().get();
        click(otp, R.id.resendOTP_text_view);
        // The resend must issue a code for this address and then confirm with a toast that ends in
        // the address.
        await(() -> Backend.lastCode("kemi.resend@example.test") != null);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("kemi.resend@example.test"));
    }
}
