/*
 * Opens each transaction-log screen under Robolectric after putting orders, cart lines,
 * verification fees and training fees into the in-process backend, then checks how many rows the
 * painterslist RecyclerView shows: the whole log, today's day, today's month, last year, and one
 * reference number. check sets the date spinners through select and reads each count through rows,
 * which waits until the click's reply has set a new adapter. fromAdminHub first checks that a
 * SuperAdminTransactionLinks button starts the expected log. Admin tests take their expected
 * totals from Backend collections, so records already there when the test runs are counted too.
 */
package com.torteno.mobile;

import static com.torteno.mobile.StoreTest.addToCart;
import static com.torteno.mobile.StoreTest.checkout;
import static com.torteno.mobile.StoreTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The transaction logs of customers, painters and the admin: all of a user's records, by date and by reference. */
public class TransactionLogTest extends BackendTest {

    @Test
    public void customerLogsListTheCustomersOrdersByDateAndReference() throws Exception {
        Backend.Rec c = StoreTest.customer("log.buyer@example.test");
        // The reference is read before any checkout, and the counts below tie it to the first
        // order only. That gives two orders and three cart lines in all, of which one order and
        // two lines (PRD0001, PRD0003) carry this reference, so the second checkout is expected to
        // get a new one.
        String ref = c.s("ref_number");
        addToCart(c, "PRD0001", 1);
        addToCart(c, "PRD0003", 2);
        checkout(c);
        addToCart(c, "PRD0002", 1);
        checkout(c);
        // The totals equal this customer's own records, so the log is expected to list only the
        // signed-in customer's orders.
        check(CustomerProductTransactionLog.class, 2, ref, 1);
        check(CustomerProductCartTransactionLog.class, 3, ref, 2);
    }

    @Test
    public void painterLogsListThePaintersOrdersByDateAndReference() throws Exception {
        post("mobiles/registerpaintermobile", "painterid=PLOG001&firstname=Ife&lastname=Ade&email=ife.log@example.test&password=pw1");
        Backend.Rec p = Backend.painters.get("PLOG001");
        String ref = p.s("ref_number");
        addToCart(p, "PRD0002", 1);
        addToCart(p, "PRD0003", 1);
        checkout(p);
        // Two verification fees with different references: the log should show 2 rows, and 1 for
        // VPLOG2.
        post("mobiles/registerverificationfeetransactionmobile", "painterid=PLOG001&refnumber=VPLOG1&transactionid=VPTRX1");
        post("mobiles/registerverificationfeetransactionmobile", "painterid=PLOG001&refnumber=VPLOG2&transactionid=VPTRX2");
        // The fee below names TLOG001, so the training with its amount of 800 is registered first.
        post("mobiles/registertutortraining", "facilitatorid=TUT0001&trainingid=TLOG001&trainingtitle=Logs&financial_implication_status=Monitized&amount=800");
        post("mobiles/registertrainingfeetransactionmobile", "painterid=PLOG001&trainingid=TLOG001&refnumber=TPLOG1&transactionid=TPTRX1&training_amount=800");
        // Sets PLOG001 as the painter before any painter log opens; every expected count below is
        // this painter's own.
        prefs("painter_data").edit().putString("painterid", "PLOG001").commit();
        check(PainterProductTransactionLog.class, 1, ref, 1);
        Activity own = Robolectric.buildActivity(PainterProductTransactionLog.class).setup().get();
        // Waits for the first list to be filled, so that row 0 exists before it is read.
        rows(own, 0);
        // On the painter's own order log the admin accept button is hidden.
        assertEquals(View.GONE, StoreTest.row((RecyclerView) own.findViewById(R.id.painterslist), 0).findViewById(R.id.btnadminaccept).getVisibility());
        check(PainterProductCartTransactionLog.class, 2, ref, 2);
        check(PainterVerificationTransactionLog.class, 2, "VPLOG2", 1);
        check(PainterTrainingPaymentTransactions.class, 1, "TPLOG1", 1);
    }

    @Test
    public void adminLogListsEveryVerificationPaymentByDateAndReference() throws Exception {
        post("mobiles/registerverificationfeetransactionmobile", "painterid=45M9ZAL&refnumber=VLOGREF1&transactionid=VLOGTRX1");
        // The expected total is every verification payment in the backend, including ones made by
        // earlier tests, so only the reference count is fixed at 1.
        check(SuperAdminPaintersVerificationTransactionLog.class, Backend.verificationTransactions.size(), "VLOGREF1", 1);
    }

    @Test
    public void adminProductLogListsTheOrdersOfCustomersAndPaintersAndConfirmsASupply() throws Exception {
        String ref = customerAndPainterBuy("ALOG001");
        // The total is every order in the backend, since the admin log lists both the customer's
        // and the painter's orders.
        fromAdminHub(R.id.btnproducttransaction1, SuperAdminProductTransactionLog.class, Backend.orders.size(), ref, 1);
        Activity log = Robolectric.buildActivity(SuperAdminProductTransactionLog.class).setup().get();
        // Filtering by the customer's reference leaves a single row, so row 0 is the customer's
        // order.
        type(log, R.id.etRefnumber, ref);
        rows(log, R.id.btnSortRecord4);
        View accept = StoreTest.row((RecyclerView) log.findViewById(R.id.painterslist), 0).findViewById(R.id.btnadminaccept);
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();
        AdminDeskTest.answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming the dialog should set the order's admindelivery_status to "1" in the backend;
        // await polls until it does.
        await(() -> "1".equals(StoreTest.order(ref).s("admindelivery_status")));
    }

    @Test
    public void adminCartLogListsTheCartLinesOfCustomersAndPainters() throws Exception {
        String ref = customerAndPainterBuy("ALOG002");
        // The customer's reference covers two cart lines (PRD0001 and PRD0003); the painter's line
        // carries another reference.
        fromAdminHub(R.id.btncarttransaction2, SuperAdminProductCartTransactionLog.class, Backend.orderLines.size(), ref, 2);
    }

    @Test
    public void adminTrainingLogListsTheTrainingFeesOfEveryPainter() throws Exception {
        post("mobiles/registerpaintermobile", "painterid=ALOG003&firstname=Tobi&lastname=Eze&email=tobi.log@example.test&password=pw1");
        post("mobiles/registertutortraining", "facilitatorid=TUT0001&trainingid=TALOG01&trainingtitle=Admin&financial_implication_status=Monitized&amount=700");
        post("mobiles/registertrainingfeetransactionmobile", "painterid=ALOG003&trainingid=TALOG01&refnumber=TALOGREF1&transactionid=TATRX1&training_amount=700");
        // The second fee is paid by 45M9ZAL, a painter this test never registers. The admin log
        // lists it by its reference TALOGREF2.
        post("mobiles/registertrainingfeetransactionmobile", "painterid=45M9ZAL&trainingid=TALOG01&refnumber=TALOGREF2&transactionid=TATRX2&training_amount=700");
        fromAdminHub(R.id.btntraining1, SuperAdminTrainingPaymentTransactions.class, Backend.trainingTransactions.size(), "TALOGREF2", 1);
    }

    @Test
    public void logsGoBackToTheirOwnHubAndRefuseAnEmptyReference() throws Exception {
        // Maps each log to the hub its back button must start. Map.of has no iteration order,
        // which does not matter here because each entry is checked on its own screen.
        Map<Class<? extends Activity>, Class<?>> hubs = Map.of(CustomerProductTransactionLog.class, CustomerTransactionLink.class,
                CustomerProductCartTransactionLog.class, CustomerTransactionLink.class,
                PainterProductTransactionLog.class, PainterTransactionLink.class,
                PainterProductCartTransactionLog.class, PainterTransactionLink.class,
                PainterVerificationTransactionLog.class, PainterTransactionLink.class,
                SuperAdminProductTransactionLog.class, SuperAdminTransactionLinks.class,
                SuperAdminProductCartTransactionLog.class, SuperAdminTransactionLinks.class,
                SuperAdminTrainingPaymentTransactions.class, SuperAdminTransactionLinks.class);
        for (Map.Entry<Class<? extends Activity>, Class<?>> log : hubs.entrySet()) {
            Activity screen = Robolectric.buildActivity(log.getKey()).setup().get();
            click(screen, R.id.btnSortRecord4);
            // The reference sort button runs with etRefnumber still empty.
            assertEquals("You did not enter Reference Number", ShadowToast.getTextOfLatestToast());
            click(screen, R.id.back_button);
            // getNextStartedActivity returns the intent of the back button's start, the last one
            // this screen started.
            assertEquals(log.getValue().getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A customer checks out two products and a new painter one; gives the customer's order reference. */
    static String customerAndPainterBuy(String painterid) throws Exception {
        Backend.Rec c = StoreTest.customer(painterid.toLowerCase() + ".buyer@example.test");
        String ref = c.s("ref_number");
        addToCart(c, "PRD0001", 1);
        addToCart(c, "PRD0003", 1);
        checkout(c);
        post("mobiles/registerpaintermobile", "painterid=" + painterid + "&firstname=Uche&lastname=Oko&email=" + painterid + "@example.test&password=pw1");
        Backend.Rec p = Backend.painters.get(painterid);
        addToCart(p, "PRD0003", 1);
        // The painter's order gets its own reference, which is not returned; callers count only
        // the customer's records by reference.
        checkout(p);
        return ref;
    }

    /** The admin taps the button on SuperAdminTransactionLinks and checks the log it opens. */
    static void fromAdminHub(int button, Class<? extends Activity> log, int all, String ref, int ofRef) throws Exception {
        Activity hub = Robolectric.buildActivity(SuperAdminTransactionLinks.class).setup().get();
        click(hub, button);
        // Checks the class name of the started component, then opens the log separately, since
        // Robolectric does not launch the started activity.
        assertEquals(log.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        check(log, all, ref, ofRef);
    }

    /** Opens the log: all records, the same by today's date (day; month; year), none for last year, and those of one reference. */
    static void check(Class<? extends Activity> log, int all, String ref, int ofRef) throws Exception {
        Activity screen = Robolectric.buildActivity(log).setup().get();
        // Button 0 means no click; this only waits for the first adapter, giving the unfiltered
        // count.
        assertEquals(all, rows(screen, 0));
        LocalDate today = LocalDate.now();
        // Day filter (button 1) uses bday1/bmonth1/byear1, month filter (button 2) uses
        // bmonth2/byear2, and year filter (button 3) uses byear3. For a day 7 in month 3, bday1
        // gets 7 and bmonth1 gets 3.
        select(screen, R.id.bday1, today.getDayOfMonth());
        select(screen, R.id.bmonth1, today.getMonthValue());
        select(screen, R.id.byear1, today.getYear());
        select(screen, R.id.bmonth2, today.getMonthValue());
        select(screen, R.id.byear2, today.getYear());
        select(screen, R.id.byear3, today.getYear() - 1);
        // Every record was made during the test, so the day and month filters are expected to keep
        // all of them.
        assertEquals(all, rows(screen, R.id.btnSortRecord1));
        assertEquals(all, rows(screen, R.id.btnSortRecord2));
        // byear3 was set to last year, where no record falls.
        assertEquals(0, rows(screen, R.id.btnSortRecord3));
        type(screen, R.id.etRefnumber, ref);
        assertEquals(ofRef, rows(screen, R.id.btnSortRecord4));
    }

    /** Picks the value, which the spinner must offer (this year and last year among the years). */
    static void select(Activity screen, int id, int value) {
        Spinner spinner = screen.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Compares with the item text, so the spinner must hold plain numbers, for example "7"
            // and not "07". If several items match, the last one stays selected.
            if (spinner.getItemAtPosition(i).equals(String.valueOf(value))) spinner.setSelection(i);
        }
        // Fails when no item matched, because the selection then stays where it was.
        assertEquals(String.valueOf(value), spinner.getSelectedItem());
        // Runs the pending main-looper work, such as the spinner's selection callback, before the
        // next click.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the button (none: 0) and gives the row count of the list the reply brings. */
    static int rows(Activity screen, int button) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.painterslist);
        // Remembers the current adapter so that the wait below can tell the click's reply apart
        // from the list already shown.
        RecyclerView.Adapter<?> before = list.getAdapter();
        if (button != 0) click(screen, button);
        // With a button, only a different adapter instance ends the wait. A reply that only
        // refreshed the existing adapter would not satisfy it.
        await(() -> list.getAdapter() != null && (button == 0 || list.getAdapter() != before));
        return list.getAdapter().getItemCount();
    }
}
