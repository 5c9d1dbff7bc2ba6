/*
 * Runs the card payment of one order, using the ref_number from buyer_data preferences both in the
 * WebView page address and in the status address polled on background threads. Two triggers start
 * a status check: a timer every five seconds, and the page calling Android.paymentDone(). The
 * first reply with payment "paid" sets paymentConfirmed and enables Next on the UI thread.
 * onDestroy raises isDestroyed and clears the handler so that polling and UI updates stop.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Shows the card payment page of the order just checked out (buyer_data ref_number) in a WebView
 * and polls the server until it reports the payment as "paid"; only then does Next lead on to the
 * confirmation screen. CartPayment2 is the same page after CartCheckout2 and CartCheckout4.
 */
public class CartPayment extends AppCompatActivity {
    /**
     * Subclasses reassign layout and cartScreen in instance initializers, which run before
     * onCreate, so setContentView and the back button pick up their values.
     */
    int layout = R.layout.activity_cart_payment;
    Class<?> cartScreen = Cart.class;

    private WebView myWebView;
    private Button buttonNext;

    private String refnumber;

    private Handler handler = new Handler();
    private boolean paymentConfirmed = false;
    private boolean isDestroyed = false;

    private Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(layout);
        // CartCheckout3 names its own cart (Cart3) as the way back.
        if (getIntent().hasExtra("cartScreen")) {
            cartScreen = (Class<?>) getIntent().getSerializableExtra("cartScreen");
        }

        SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", MODE_PRIVATE);
        refnumber = sharedPreferences.getString("ref_number", "");

        myWebView = findViewById(R.id.myWebView);
        buttonNext = findViewById(R.id.buttonNext);
        buttonNext.setEnabled(false); // initially disabled

        setupWebView();
        // For a ref_number of ABC, for example, the page loaded is BASE_URL +
        // webpaystacks/mobileprocesspaycart/ABC/card.
        myWebView.loadUrl(ApiClient.BASE_URL + "webpaystacks/mobileprocesspaycart/" + refnumber + "/card");
        startPaymentChecker();

        buttonNext.setOnClickListener(view -> {
            // paymentConfirmed is set only by a status check that saw "paid", so Next cannot move
            // on before the server agrees.
            if (!paymentConfirmed) {
                Toast.makeText(this, "Waiting for payment confirmation", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(this, PaymentConfirmationActivity.class);
            startActivity(intent);
            finish();
        });

        backButton = findViewById(R.id.buttonBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CartPayment.this, cartScreen);
                startActivity(intent);
                finish();
            }
        });
    }

    private void setupWebView() {
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps the page's own navigation inside this WebView.
        myWebView.setWebViewClient(new WebViewClient());

        // The page calls Android.paymentDone(): confirm with the server right away
        myWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void paymentDone() {
                // This runs on a WebView background thread. The check starts its own thread, so
                // nothing here touches views.
                if (!isDestroyed) {
                    checkPaymentStatus();
                }
            }
        }, "Android");
    }

    private void startPaymentChecker() {
        // The first timed check runs five seconds after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPaymentStatus();
                // checkPaymentStatus only starts a thread, so this reads the result of earlier
                // checks. The loop ends at the first tick after a confirmation has landed, or
                // after onDestroy.
                if (!paymentConfirmed && !isDestroyed) {
                    handler.postDelayed(this, 5000); // check every 5 seconds
                }
            }
        }, 5000);
    }

    private void checkPaymentStatus() {
        // Each call opens a new thread because HttpURLConnection blocks. Checks from the timer and
        // from the page can therefore overlap.
        new Thread(() -> {
            HttpURLConnection conn = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(ApiClient.BASE_URL + "webpaystacks/checkpaymentstatus/" + refnumber);
                conn = (HttpURLConnection) url.openConnection();
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder result = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }

                JSONObject json = new JSONObject(result.toString());
                // Any other value, a missing field, a non-JSON body or an HTTP error status leaves
                // the state unchanged, and the next timer tick tries again.
                if ("paid".equals(json.optString("payment", "")) && !isDestroyed) {
                    // paymentConfirmed and the button are changed on the UI thread, where the
                    // click handler reads them.
                    runOnUiThread(() -> {
                        paymentConfirmed = true;
                        buttonNext.setEnabled(true);
                        Toast.makeText(this, "Payment Confirmed", Toast.LENGTH_LONG).show();
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The reader and the connection are released whether the check succeeds or throws.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        // Removing all callbacks stops any pending timer tick. A check already running still
        // finishes, but skips its UI update if it sees isDestroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
