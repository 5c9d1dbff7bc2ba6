/*
 * Shows a card-payment web page for a training fee and unlocks the Next button once payment is
 * confirmed. The reference number stored in "painter_data" by PainterTrainingPaymentLink builds
 * both the page URL and the status URL. Two paths set the same flag and enable the button: the
 * page calling the JavaScript bridge, and a poll that fetches the payment status on a worker
 * thread every 5 seconds. onDestroy stops the polling and blocks late UI updates.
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

public class PainterTrainingPaymentCard extends AppCompatActivity {

    private WebView myWebView;
    private Button buttonNext;

    private String refnumber;

    private Handler handler = new Handler();
    /**
     * Set on the main thread by either confirmation path; it gates the Next button and ends the
     * polling.
     */
    private boolean paymentConfirmed = false;
    /**
     * Read by the worker thread and by the poll runnable, so neither acts after the activity is
     * gone.
     */
    private boolean isDestroyed = false;

    private Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // FORCE LIGHT MODE
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
        );

        setContentView(R.layout.activity_painter_training_payment_card);

        SharedPreferences sharedPref =
                getSharedPreferences("painter_data", MODE_PRIVATE);

        refnumber = sharedPref.getString("refnumber", "");

        myWebView = findViewById(R.id.myWebView);
        buttonNext = findViewById(R.id.buttonNext);
        // Stays disabled until one of the confirmation paths enables it.
        buttonNext.setEnabled(false);

        setupWebView();
        loadPaymentPage();
        startPaymentChecker();

        backButton = findViewById(R.id.buttonBack);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(
                        PainterTrainingPaymentCard.this,
                        PainterDashBoard.class);

                startActivity(i);
                finish();
            }
        });

        buttonNext.setOnClickListener(v -> {

            // Checked as well as the disabled state; both are set together in each confirmation
            // path.
            if (!paymentConfirmed) {

                Toast.makeText(this,
                        "Waiting for payment confirmation",
                        Toast.LENGTH_SHORT).show();

                return;
            }

            Intent i = new Intent(this, PaymentConfirmationActivity.class);
            startActivity(i);
            finish();
        });
    }

    private void setupWebView() {

        WebSettings webSettings = myWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        myWebView.setWebViewClient(new WebViewClient());

        // Exposed to page scripts under the name "Android", so the page confirms payment by
        // calling Android.paymentDone().
        myWebView.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void paymentDone() {

                // Bridge methods run on a WebView background thread, so the flag and the button
                // are changed on the main thread.
                runOnUiThread(() -> {

                    paymentConfirmed = true;
                    buttonNext.setEnabled(true);

                    Toast.makeText(PainterTrainingPaymentCard.this,
                            "Payment Confirmed",
                            Toast.LENGTH_LONG).show();
                });
            }

        }, "Android");
    }

    private void loadPaymentPage() {

        // For example, refnumber "K7Q2M9X" gives BASE_URL +
        // "webpaystacks/mobileprocesspaytrainingfee/K7Q2M9X/card".
        String url =
                ApiClient.BASE_URL + "webpaystacks/mobileprocesspaytrainingfee/"
                        + refnumber + "/card";

        myWebView.loadUrl(url);
    }

    private void startPaymentChecker() {

        // The first check runs after 5000 ms, not at once.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                checkPaymentStatus();

                // checkPaymentStatus finishes on its own thread, so this flag reflects only
                // earlier polls; one more poll can follow the one that sees "paid".
                if (!paymentConfirmed && !isDestroyed) {
                    handler.postDelayed(this, 5000);
                }
            }

        }, 5000);
    }

    private void checkPaymentStatus() {

        // A new thread per poll keeps the network I/O off the main thread.
        new Thread(() -> {

            HttpURLConnection conn = null;
            BufferedReader reader = null;

            try {

                URL url = new URL(
                        ApiClient.BASE_URL + "webpaystacks/checkpaymentstatus/"
                                + refnumber);

                conn =
                        (HttpURLConnection) url.openConnection();

                // HttpURLConnection throws from getInputStream on an error status; the catch below
                // absorbs it and the next poll retries.
                reader = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));

                StringBuilder result = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }

                JSONObject json = new JSONObject(result.toString());

                // A missing key yields "", and only the exact value "paid" confirms payment.
                String paymentStatus = json.optString("payment", "");

                if ("paid".equals(paymentStatus) && !isDestroyed) {

                    runOnUiThread(() -> {

                        paymentConfirmed = true;
                        buttonNext.setEnabled(true);

                        // Lambdas do not rebind this, so it still refers to the activity.
                        Toast.makeText(this,
                                "Payment Confirmed",
                                Toast.LENGTH_LONG).show();
                    });
                }

            } catch (Exception e) {
                // Network errors and bodies that are not JSON objects are only printed; polling
                // goes on.
                e.printStackTrace();
            } finally {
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

        // Passing null clears every pending message, including the next scheduled poll.
        handler.removeCallbacksAndMessages(null);
    }
}
