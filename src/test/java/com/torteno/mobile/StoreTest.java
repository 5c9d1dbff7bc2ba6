/*
 * Robolectric tests that drive the customer and painter shopping screens against the in-process
 * Backend, reached over HTTP at ApiClient.BASE_URL. Each test seeds Backend collections or posts
 * forms through post(), and writes the SharedPreferences a sign-in would write. It then builds a
 * screen and follows each screen it starts through next(). Outcomes are read back from toasts,
 * view text and Backend records, above all the order found by ref_number. Backend collections are
 * changed under Backend.LOCK, because the server side reads them on another thread.
 */
package com.torteno.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The store, the cart, checkout and the card payment page, for customers and painters. */
public class StoreTest extends BackendTest {

    @Test
    public void customerBrowsesTheStoreAddsTwoProductsAndChangesAQuantity() throws Exception {
        // The new customer's cart_id is kept so that the cart lines can later be summed from
        // Backend.cartLines.
        Backend.Rec c = customer("store.buyer@example.test");
        Cart cart = null;
        // Each pass opens a fresh store and taps product 0, then product 1. The Cart screen
        // reached on the second pass is the one checked afterwards.
        for (int pick = 0; pick < 2; pick++) {
            CustomerProductStore store = Robolectric.buildActivity(CustomerProductStore.class).setup().get();
            RecyclerView grid = store.findViewById(R.id.recyclerImages);
            // Products arrive asynchronously, and both indexes 0 and 1 must exist before row() can
            // lay them out.
            await(() -> grid.getAdapter().getItemCount() >= 2);
            row(grid, pick).performClick();
            ProductDetail4 detail = next(store, ProductDetail4.class);
            // The shown product's id comes from product_data and its expected name from
            // Backend.products. The await holds until the detail screen has loaded and shows that
            // name.
            String name = Backend.products.get(prefs("product_data").getString("productid", "")).s("specificproductname");
            await(() -> name.equals(((TextView) detail.findViewById(R.id.productName)).getText().toString()));
            ((Spinner) detail.findViewById(R.id.quantity)).setSelection(pick);   // 1, then 2
            // Runs the spinner's posted selection callback, so that Add to cart uses the chosen
            // quantity rather than the default.
            ShadowLooper.idleMainLooper();
            click(detail, R.id.btnAddToCart);
            cart = next(detail, Cart.class);
        }
        RecyclerView lines = cart.findViewById(R.id.cartlist);
        // Exactly two lines are expected, one per product, not one merged line.
        await(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        ((Spinner) row(lines, 0).findViewById(R.id.spinnerQuantity)).setSelection(2);
        // Setting row 0's spinner to index 2 makes that line quantity 3. The screen confirms with
        // a toast once the Backend has applied the change.
        await(() -> "Quantity updated".equals(ShadowToast.getTextOfLatestToast()));
        // Sums only this customer's cart lines: 3 for the first product plus 2 for the second
        // gives 5.
        int total = 0;
        for (Backend.Rec line : Backend.cartLines) {
            if (line.s("cart_id").equals(c.s("cart_id"))) total += Integer.parseInt(line.s("quantity"));
        }
        assertEquals(5, total);
        // Worked total: 3 × 25000 + 2 × 9500 = 75000 + 19000, so the label must read "Total
        // Amount: ₦94000".
        assertEquals("Total Amount: ₦" + (3 * 25000 + 2 * 9500), ((TextView) cart.findViewById(R.id.totalamount)).getText().toString());
        // The shopping link leads to ProductDetail, whose back button returns to the customer
        // store.
        click(cart, R.id.shopping_text_view);
        ProductDetail shopping = next(cart, ProductDetail.class);
        click(shopping, R.id.back_button);
        next(shopping, CustomerProductStore.class);
    }

    @Test
    public void checkoutRefusesAnEmptyFieldThenReachesThePaymentPageWhichStaysUnpaid() throws Exception {
        Backend.Rec c = customer("checkout.buyer@example.test");
        // The order created at checkout is found later by this ref_number.
        String ref = c.s("ref_number");
        addToCart(c, "PRD0003", 2);
        Cart cart = Robolectric.buildActivity(Cart.class).setup().get();
        // The Cart screen writes totalmoney into buyer_data. For two of PRD0003 that is 6000, so
        // each unit costs 3000.
        await(() -> "6000".equals(prefs("buyer_data").getString("totalmoney", "")));
        click(cart, R.id.btnCheckout);
        CartCheckout checkout = next(cart, CartCheckout.class);
        // The email is prefilled from buyer_data, which customer() filled from the Backend record.
        assertEquals("checkout.buyer@example.test", ((TextView) checkout.findViewById(R.id.editTextEmail)).getText().toString());
        // Tapping with the address still empty must be refused with a toast.
        click(checkout, R.id.btnCheckout);
        assertEquals("You did not enter Address", ShadowToast.getTextOfLatestToast());

        type(checkout, R.id.editTextAddress, "3 Allen Avenue");
        type(checkout, R.id.editTextCity, "Ikeja");
        Spinner localGovernments = checkout.findViewById(R.id.localgovernment);
        // Waits for the first list of local governments. Only after that does a state change show
        // up as a reload.
        await(() -> localGovernments.getCount() > 0);
        ((Spinner) checkout.findViewById(R.id.State)).setSelection(1);
        // After state index 1 is chosen, the list reloads with "Abuja Municipal" first.
        await(() -> "Abuja Municipal".equals(localGovernments.getItemAtPosition(0)));
        click(checkout, R.id.btnCheckout);
        CartPayment payment = next(checkout, CartPayment.class);
        // The selected local government is stored on the order as billinglocalgovernment.
        assertEquals("Abuja Municipal", order(ref).s("billinglocalgovernment"));
        // The payment WebView loads a card-payment URL built from the ref_number.
        assertEquals(ApiClient.BASE_URL + "webpaystacks/mobileprocesspaycart/" + ref + "/card",
                shadowOf((android.webkit.WebView) payment.findViewById(R.id.myWebView)).getLastLoadedUrl());
        assertEquals("0", order(ref).s("payment_status"));

        // Advances the main looper clock five seconds, so that tasks the payment page posted with
        // a delay run. The sleep and second idle let a reply from another thread be delivered.
        shadowOf(payment.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        click(payment, R.id.buttonNext);
        // While payment_status is still "0", Next only shows this toast and starts no screen.
        assertEquals("Waiting for payment confirmation", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(payment).getNextStartedActivity());
    }

    @Test
    public void aPaymentMarkedPaidLeadsToTheConfirmation() throws Exception {
        Backend.Rec c = customer("paid.buyer@example.test");
        String ref = c.s("ref_number");
        addToCart(c, "PRD0002", 1);
        // Checks out through the Backend, which creates the order with this ref before the payment
        // page opens.
        checkout(c);
        CartPayment2 payment = Robolectric.buildActivity(CartPayment2.class).setup().get();
        // Marking the order paid before the page's delayed check runs lets the page enable Next
        // and show "Payment Confirmed".
        Backend.markPaid(ref);
        shadowOf(payment.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> payment.findViewById(R.id.buttonNext).isEnabled());
        assertEquals("Payment Confirmed", ShadowToast.getTextOfLatestToast());
        click(payment, R.id.buttonNext);
        next(payment, PaymentConfirmationActivity.class);
        // Confirms the Backend order itself reads paid ("1") after the confirmation screen opens.
        assertEquals("1", order(ref).s("payment_status"));
    }

    @Test
    public void feedAdvertsOpenTheirProductAndAPainterBuysOneFromTheFeed() throws Exception {
        // The feed advert points at product PRD0002 through imageid and carries salescode "1". The
        // test expects tapping its image to open a product screen.
        Backend.Rec advert = new Backend.Rec();
        advert.put("commentid", "CMT-ADVERT1");
        advert.put("salescode", "1");
        advert.put("imageid", "PRD0002");
        advert.put("paintername", "Super Admin");
        advert.put("comments", "Gloss Paint 4L Black");
        advert.put("commentimage_url", ApiClient.BASE_URL + "public/productimages/gloss.png");
        synchronized (Backend.LOCK) {
            Backend.comments.add(advert);
        }
        customer("feed.buyer@example.test");
        // In the customer's feed the advert opens ProductDetail2. In the painter's CommentPage it
        // opens ProductDetail.
        CustomerCommentPage page = Robolectric.buildActivity(CustomerCommentPage.class).setup().get();
        ProductDetail detail = advert(page, advert, ProductDetail2.class);
        await(() -> "Gloss Paint 4L Black".equals(((TextView) detail.findViewById(R.id.productName)).getText().toString()));

        // The painter's cart_id is kept so the new line can be matched in Backend.cartLines.
        String cartId = painterSignIn().s("cart_id");
        PainterDashBoard dashboard = Robolectric.buildActivity(PainterDashBoard.class).setup().get();
        click(dashboard, R.id.btnComment);
        ProductDetail fromFeed = advert(next(dashboard, CommentPage.class), advert, ProductDetail.class);
        // A price starting "₦ " shows the product has loaded, so Add to cart has data to send.
        await(() -> ((TextView) fromFeed.findViewById(R.id.productPrice)).getText().toString().startsWith("₦ "));
        ShadowLooper.idleMainLooper();
        click(fromFeed, R.id.btnAddToCart);
        Cart cart = next(fromFeed, Cart.class);
        RecyclerView lines = cart.findViewById(R.id.cartlist);
        await(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        // The line must belong to the painter's cart and to the advert's product.
        assertTrue(Backend.cartLines.stream().anyMatch(l -> l.s("cart_id").equals(cartId) && l.s("specific_product_id").equals("PRD0002")));
        // From the painter's cart, back leads to ProductDetail. Back there only finishes the
        // screen and starts nothing.
        click(cart, R.id.back_button);
        ProductDetail back = next(cart, ProductDetail.class);
        click(back, R.id.back_button);
        assertTrue(back.isFinishing());
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    /** Taps the advert's picture in a feed and returns the product screen it opens. */
    static ProductDetail advert(Activity feed, Backend.Rec advert, Class<? extends ProductDetail> shows) throws InterruptedException {
        // The advert's index in Backend.comments is used as its adapter position. This relies on
        // the feed listing comments in Backend order.
        RecyclerView list = feed.findViewById(R.id.commentRecyclerView);
        int at = Backend.comments.indexOf(advert);
        await(() -> list.getAdapter().getItemCount() > at);
        // Only the image inside the row is tapped, not the row itself.
        row(list, at).findViewById(R.id.image_message_sent).performClick();
        return next(feed, shows);
    }

    @Test
    public void painterBuysFromTheStoreThroughCart3AndCartCheckout3() throws Exception {
        // Painter 45M9ZAL's open ref_number identifies the order this checkout creates.
        String ref = painterSignIn().s("ref_number");
        PainterDashBoard dashboard = Robolectric.buildActivity(PainterDashBoard.class).setup().get();
        click(dashboard, R.id.btnproduct);
        PainterProductStore store = next(dashboard, PainterProductStore.class);
        RecyclerView grid = store.findViewById(R.id.recyclerImages);
        await(() -> grid.getAdapter().getItemCount() >= 1);
        row(grid, 0).performClick();
        ProductDetail3 detail = next(store, ProductDetail3.class);
        await(() -> ((TextView) detail.findViewById(R.id.productPrice)).getText().toString().startsWith("₦ "));
        ShadowLooper.idleMainLooper();
        click(detail, R.id.btnAddToCart);
        Cart3 cart = next(detail, Cart3.class);
        // Waits until Cart3 has written totalmoney, which checkout needs.
        await(() -> prefs("buyer_data").getString("totalmoney", null) != null);
        click(cart, R.id.btnCheckout);
        CartCheckout3 checkout = next(cart, CartCheckout3.class);
        // Clearing both name fields makes the billing-name check fail first, before the address
        // checks.
        type(checkout, R.id.editTextFirstname, "");
        type(checkout, R.id.editTextLastname, "");
        click(checkout, R.id.btnCheckout);
        assertEquals("You did not enter Billing name ", ShadowToast.getTextOfLatestToast());
        type(checkout, R.id.editTextFirstname, "Musa");
        type(checkout, R.id.editTextLastname, "Bello");
        type(checkout, R.id.editTextAddress, "12 Marina Road");
        type(checkout, R.id.editTextCity, "Lagos");
        // Waits for the local-government spinner to fill, so checkout has a selection to send.
        await(() -> ((Spinner) checkout.findViewById(R.id.localgovernment)).getCount() > 0);
        click(checkout, R.id.btnCheckout);
        CartPayment payment = next(checkout, CartPayment.class);
        // The order records the painter as buyer. The billing name joins the first and last names
        // with two spaces.
        assertEquals("45M9ZAL", order(ref).s("buyerid"));
        assertEquals("Musa  Bello", order(ref).s("billingname"));
        // The payment page's back button returns to Cart3.
        click(payment, R.id.buttonBack);
        next(payment, Cart3.class);
    }

    @Test
    public void addingMoreThanTheStockIsRefusedOnTheDevice() throws Exception {
        // A product with stock "1": index 1 in the quantity spinner asks for 2, which exceeds it.
        Backend.Rec low = new Backend.Rec();
        low.put("productid", "PRDLOW1");
        low.put("specificproductname", "Last Brush");
        low.put("price", "500");
        low.put("stock", "1");
        synchronized (Backend.LOCK) {
            Backend.products.put("PRDLOW1", low);
        }
        customer("stock.buyer@example.test");
        // Writes product_data directly, so ProductDetail2 opens PRDLOW1 without a tap in the
        // store.
        prefs("product_data").edit().putString("productid", "PRDLOW1").putString("productimage", "").commit();
        ProductDetail2 detail = Robolectric.buildActivity(ProductDetail2.class).setup().get();
        await(() -> "Last Brush".equals(((TextView) detail.findViewById(R.id.productName)).getText().toString()));
        ((Spinner) detail.findViewById(R.id.quantity)).setSelection(1);
        ShadowLooper.idleMainLooper();
        click(detail, R.id.btnAddToCart);
        assertEquals("Selected quantity  is greater than stock", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(detail, R.id.back_button);
        // Back from ProductDetail2 leads to the customer's feed, CustomerCommentPage.
        assertTrue(next(detail, CustomerCommentPage.class) != null);
    }

    // ---- helpers ----

    /** Registers a customer on the stand-in (which opens its cart) and writes customer_data and buyer_data as the sign-in and CustomerDashBoard do. */
    static Backend.Rec customer(String email) throws Exception {
        // The id is "C" plus the email's hash in hex, so the same email always yields the same id.
        String id = "C" + Integer.toHexString(email.hashCode());
        post("mobiles/registercustomermobile", "customerid=" + id + "&firstname=Ada&lastname=Obi&telephone=8012345678&password=pw1&email=" + email);
        // post() has already read the whole reply, so the record exists by the time it is looked
        // up here.
        Backend.Rec c = Backend.customerByEmail(email);
        prefs("customer_data").edit().putString("customerid", id).putString("firstname", "Ada").putString("lastname", "Obi").commit();
        android.content.SharedPreferences.Editor buyer = prefs("buyer_data").edit().putString("buyerid", id);
        // Copies the cart, transaction and ref values the Backend assigned into buyer_data, where
        // the cart screens read them.
        for (String key : new String[]{"cart_id", "transaction_id", "ref_number", "firstname", "lastname", "email", "telephone"}) {
            buyer.putString(key, c.s(key));
        }
        buyer.commit();
        return c;
    }

    /** Writes painter_data as the sign-in does for painter 45M9ZAL. */
    static Backend.Rec painterSignIn() {
        // Painter 45M9ZAL must already be in Backend.painters. Its cart values are read from that
        // record.
        Backend.Rec p = Backend.painters.get("45M9ZAL");
        prefs("painter_data").edit().putString("painterid", "45M9ZAL").putString("firstname", "Musa").putString("lastname", "Bello")
                .putString("email", p.s("email")).putString("telephone", p.s("telephone")).putString("cart_id", p.s("cart_id"))
                .putString("transaction_id", p.s("transaction_id")).putString("ref_number", p.s("ref_number")).commit();
        return p;
    }

    /** Adds to the open cart of a customer or painter, as the detail screens do. */
    static void addToCart(Backend.Rec buyer, String productid, int quantity) throws Exception {
        // buyerid is the record's customerid followed by its painterid.
        post("mobiles/addtocart2", "cart_id=" + buyer.s("cart_id") + "&buyerid=" + buyer.s("customerid") + buyer.s("painterid")
                + "&specific_product_id=" + productid + "&quantity=" + quantity);
    }

    /** Checks the open cart out, as the checkout screens do; the stand-in then gives the buyer a new cart. */
    static void checkout(Backend.Rec buyer) throws Exception {
        post("mobiles/checkout2", "buyerid=" + buyer.s("customerid") + buyer.s("painterid") + "&cartid=" + buyer.s("cart_id") + "&transactionid="
                + buyer.s("transaction_id") + "&refnumber=" + buyer.s("ref_number") + "&billingname=Ada&billingemail=a@b.c&billingtelephone=1&billingaddress=x");
    }

    /**
     * Sends a form POST to the Backend. Reading the reply to its end makes the call wait until the
     * Backend has answered.
     */
    static void post(String path, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(ApiClient.BASE_URL + path).openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection throws an IOException here for an error status, which fails the
        // calling test.
        conn.getInputStream().readAllBytes();
    }

    static Backend.Rec order(String ref) {
        // The first order with that ref; orElseThrow fails the test with NoSuchElementException
        // when none exists.
        return Backend.orders.stream().filter(o -> o.s("ref_number").equals(ref)).findFirst().orElseThrow();
    }

    /** The row at that position, laid out. */
    static View row(RecyclerView list, int position) {
        // Scrolls and then lays the list out at a fixed 1080 × 1920 size, so the holder for that
        // position is bound.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition gives null for a row outside the laid-out window, which
        // then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the screen that activity starts, checks it is of that class and starts it. */
    static <T extends Activity> T next(Activity activity, Class<T> screen) throws InterruptedException {
        // Peeking waits without consuming the intent. The following call takes it, so a later
        // next() sees the screen after it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built with the captured intent, so any extras it carries reach the new
        // activity.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
