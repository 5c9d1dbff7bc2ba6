/*
 * Loads the card payment page for the reference number saved in the "painter_data" preferences
 * into a WebView, then asks the server for that reference's payment status until it reports
 * "paid". Checks start five seconds after creation and repeat every five seconds. The page can
 * also start a check at once through the injected "Android" object. Each check runs on its own
 * thread; on "paid" it sets paymentConfirmed and enables Next on the UI thread. Next opens the
 * verification form, Back returns to the dashboard, and onDestroy stops polling and UI updates.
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
 * Shows the card payment page for the stored reference in a WebView and polls the server until it
 * reports the payment as "paid"; only then does Next lead on to the first verification form.
 */
public class PainterVerificationPaymentCard extends AppCompatActivity {

    private WebView myWebView;
    private Button buttonNext;

    /**
     * Empty string when the preference is absent, which leaves an empty path segment in both
     * server URLs.
     */
    private String refnumber;

    /**
     * Created on the main thread when the activity is constructed, so the poll runnables it posts
     * run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Written only on the UI thread when the server reports "paid" and never reset, so polling
     * stops for the rest of this activity's life.
     */
    private boolean paymentConfirmed = false;
    /**
     * Checked by the poll loop, the JS callback and the background thread, so none of them acts
     * after onDestroy has run.
     */
    private boolean isDestroyed = false;

    private Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_painter_verification_payment_card);

        SharedPreferences sharedPreferences = getSharedPreferences("painter_data", MODE_PRIVATE);
        refnumber = sharedPreferences.getString("refnumber", "");

        myWebView = findViewById(R.id.myWebView);
        buttonNext = findViewById(R.id.buttonNext);
        buttonNext.setEnabled(false); // initially disabled

        // The interface is registered before loadUrl so that the page can already reach
        // Android.paymentDone() once it loads.
        setupWebView();
        loadPaymentPage();
        startPaymentChecker();

        buttonNext.setOnClickListener(view -> {
            // Second guard behind the disabled state, because the button and the flag are both set
            // by the same UI-thread block.
            if (!paymentConfirmed) {
                Toast.makeText(this, "Waiting for payment confirmation", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(this, PainterVerificationForm.class);
            startActivity(intent);
            finish();
        });

        backButton = findViewById(R.id.buttonBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PainterVerificationPaymentCard.this, PainterDashBoard.class);
                startActivity(intent);
                finish();
            }
        });

    }

    private void setupWebView() {
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true); // enables localStorage
        myWebView.setWebViewClient(new WebViewClient());

        // JS to Android interface
        myWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void paymentDone() {
                // Confirm with the server right away instead of waiting for the next poll
                if (!isDestroyed) {
                    checkPaymentStatus();
                }
            }
        }, "Android");
    }

    private void loadPaymentPage() {
        // With refnumber "AB12CD3" the page is BASE_URL +
        // "webpaystacks/mobileprocesspayverificationfee/AB12CD3/card".
        String url = ApiClient.BASE_URL + "webpaystacks/mobileprocesspayverificationfee/" + refnumber + "/card";
        myWebView.loadUrl(url);
    }

    private void startPaymentChecker() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPaymentStatus();
                // checkPaymentStatus returns before its request finishes, so this flag reflects
                // only earlier checks, and one more poll may be posted after the one that confirms
                // payment.
                if (!paymentConfirmed && !isDestroyed) {
                    handler.postDelayed(this, 5000); // check every 5 seconds
                }
            }
        }, 5000);
    }

    private void checkPaymentStatus() {
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(ApiClient.BASE_URL + "webpaystacks/checkpaymentstatus/" + refnumber);
                conn = (HttpURLConnection) url.openConnection();
                StringBuilder result = new StringBuilder();
                // getInputStream throws for HTTP error codes; the catch below handles that like
                // any network failure.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                }

                JSONObject json = new JSONObject(result.toString());
                // A missing key gives "", and only the exact lowercase "paid" changes state.
                String paymentStatus = json.optString("payment", "");

                if ("paid".equals(paymentStatus) && !isDestroyed) {
                    runOnUiThread(() -> {
                        paymentConfirmed = true;
                        buttonNext.setEnabled(true);
                        Toast.makeText(this, "Payment Confirmed", Toast.LENGTH_LONG).show();
                    });
                }

            } catch (Exception e) {
                // Failures are only logged; the next five-second poll tries again.
                e.printStackTrace();
            } finally {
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
        // Passing null removes every pending poll; threads already running are kept off the UI by
        // isDestroyed.
        handler.removeCallbacksAndMessages(null); // clean up
    }
}
