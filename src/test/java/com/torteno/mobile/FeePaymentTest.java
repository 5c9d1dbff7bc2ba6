package com.torteno.mobile;

import static com.torteno.mobile.StoreTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The painter's verification fee (card and bank transfer) and a paid training's fee. */
public class FeePaymentTest extends BackendTest {

    @Before
    public void signInPainter() {
        // commit() writes synchronously, so every screen built later in the test already reads
        // this painter.
        prefs("painter_data").edit().putString("painterid", "45M9ZAL").putString("firstname", "Musa")
                .putString("lastname", "Bello").putString("email", "painter@torteno.test").commit();
    }

    @Test
    public void verificationFeeByCardStaysUnpaid() throws Exception {
        PainterVerificationPaymentLink link = Robolectric.buildActivity(PainterVerificationPaymentLink.class).setup().get();
        await(() -> "5000".equals(prefs("painter_data").getString("verificationfee", null)));
        click(link, R.id.btncard);
        PainterVerificationPaymentCard card = next(link, PainterVerificationPaymentCard.class);
        Backend.Rec fee = transaction(Backend.verificationTransactions);
        assertEquals("5000", fee.s("verification_amount"));

        // Five seconds of looper time let delayed work on the card screen run; the short real
        // sleep gives its reply time to arrive, and the final idle handles it.
        shadowOf(card.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // Without markPaid the fee stays unpaid, so Next only shows a toast and starts no screen.
        click(card, R.id.buttonNext);
        assertEquals("Waiting for payment confirmation", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(card).getNextStartedActivity());
        assertEquals("0", fee.s("payment_status"));
    }

    @Test
    public void verificationFeeByTransferUploadsTheReceipt() throws Exception {
        PainterVerificationPaymentLink link = Robolectric.buildActivity(PainterVerificationPaymentLink.class).setup().get();
        await(() -> prefs("painter_data").getString("verificationfee", null) != null);
        click(link, R.id.btntransfer);
        PainterVerificationPaymentTransfer transfer = next(link, PainterVerificationPaymentTransfer.class);
        String ref = prefs("painter_data").getString("refnumber", "");
        // The instruction text joins the fee amount with the reference stored in painter_data.
        assertEquals("Transfer ₦ 5000 and upload the receipt. Reference: " + ref, ((TextView) transfer.findViewById(R.id.fee)).getText().toString());

        click(transfer, R.id.btnUpload);   // nothing picked yet
        assertEquals("Please select an image first", ShadowToast.getTextOfLatestToast());
        // Next stays disabled until an upload has succeeded.
        assertFalse(transfer.findViewById(R.id.btnNext).isEnabled());

        // The path is relative to the working directory the tests run in; any image file serves as
        // the receipt.
        File receipt = new File("src/main/res/drawable/placeholder.png");
        click(transfer, R.id.btnSelectImage);
        // The image picker is answered by returning RESULT_OK with a file Uri on the intent that
        // was started for a result.
        Intent pick = shadowOf(transfer).getNextStartedActivityForResult().intent;
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        click(transfer, R.id.btnUpload);
        await(() -> transfer.findViewById(R.id.btnNext).isEnabled());
        Backend.Rec fee = transaction(Backend.verificationTransactions);
        assertEquals("Transfer", fee.s("payment_type"));
        assertEquals("0", fee.s("payment_status"));
        assertEquals(receipt.length(), new java.net.URL(fee.s("payment_screenshot")).openStream().readAllBytes().length);
        click(transfer, R.id.btnNext);
        next(transfer, PainterVerificationForm.class);
    }

    @Test
    public void paidTrainingShowsItsAmountAndIsPaidByCard() throws Exception {
        // The training is seeded under Backend.LOCK with an amount and the
        // financial_implication_status value the screens read.
        Backend.Rec training = new Backend.Rec();
        training.put("trainingid", "TRN-PAID1");
        training.put("trainingtitle", "Spray finishing");
        training.put("amount", "15000");
        training.put("financial_implication_status", "Monitized");
        synchronized (Backend.LOCK) {
            Backend.trainings.put("TRN-PAID1", training);
        }
        // trainingforum_data gives the amount screen its id, title and amount; the screen shows
        // the amount after a naira sign.
        prefs("trainingforum_data").edit().putString("trainingid", "TRN-PAID1").putString("trainingtitle", "Spray finishing")
                .putString("trainingamount", "15000").commit();

        PainterTrainingAmount amount = Robolectric.buildActivity(PainterTrainingAmount.class).setup().get();
        assertEquals("₦ 15000", ((TextView) amount.findViewById(R.id.trainingamount)).getText().toString());
        click(amount, R.id.btn_dashboard);
        PainterTrainingPaymentLink link = next(amount, PainterTrainingPaymentLink.class);
        click(link, R.id.btncard);
        PainterTrainingPaymentCard card = next(link, PainterTrainingPaymentCard.class);
        // The training transaction is also looked up by painter_data's refnumber, so the training
        // link screen stores its reference there too.
        Backend.Rec fee = transaction(Backend.trainingTransactions);
        assertEquals("15000", fee.s("training_amount"));
        assertEquals("TRN-PAID1", fee.s("trainingid"));

        Backend.markPaid(fee.s("refnumber"));
        shadowOf(card.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> card.findViewById(R.id.buttonNext).isEnabled());
        click(card, R.id.buttonNext);
        next(card, PaymentConfirmationActivity.class);
    }

    /** The stand-in's transaction with the reference the payment link stored in painter_data. */
    static Backend.Rec transaction(List<Backend.Rec> list) {
        // With several transactions under one reference, findFirst takes the earliest in list
        // order; with none, orElseThrow fails the test with NoSuchElementException.
        String ref = prefs("painter_data").getString("refnumber", "");
        return list.stream().filter(t -> t.s("refnumber").equals(ref)).findFirst().orElseThrow();
    }
}
