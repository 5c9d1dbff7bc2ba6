/*
 * Lets a painter choose card or bank transfer for the verification fee: it first records the
 * transaction on the server, then opens the matching payment screen. onCreate generates a random
 * transaction id and reference number and stores both in the "painter_data" preferences, so the
 * card screen reads the same reference that is submitted. It also loads the painter's details from
 * that store and requests the current fee. Both payment choices send the same form fields, and
 * only the screen opened on success differs. A shared isSubmitting flag allows one submission in
 * flight at a time, and a rotating loading dialog covers each request.
 */
package com.torteno.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.SecureRandom;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PainterVerificationPaymentLink extends AppCompatActivity {

    private ImageView cardButton1, cardButton2, transferButton1, transferButton2;
    private ImageView backButton;

    String StringTransactionid;
    String StringRefnumber;

    /**
     * Same preferences name the card screen reads "refnumber" from, so both screens see the values
     * written in onCreate.
     */
    private static final String PREFS = "painter_data";
    private String Stringpainterid;
    private String Stringpainterfirstname;
    private String Stringpainterlastname;
    private String Stringpainteremail;
    private String Stringpaintertelephone;
    private String Stringpainter_pix;
    /**
     * Sent with each submission; holds "200" until GetVerificationFee replaces it with the
     * server's fee, so a tap before that reply arrives submits "200".
     */
    private String StringVerificatiomAmount;

    LoginVerificationFeeInterface loginVerificationFeeInterface;
    VerificationFeeTransactionApiInterface verificationFeeTransactionApiInterface;

    private AlertDialog progressDialog;
    /**
     * Shared by both send methods: it is set before the request and cleared in both callbacks, so
     * further taps on any of the four payment buttons are ignored until the first call returns.
     */
    private boolean isSubmitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_verification_payment_link);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Initialize buttons
        cardButton1 = findViewById(R.id.btncard);
        cardButton2 = findViewById(R.id.btncardforward);
        transferButton1 = findViewById(R.id.btntransfer);
        transferButton2 = findViewById(R.id.btntransferforward);
        backButton = findViewById(R.id.back_button);

        // Disable back button behavior
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Show a notice instead of going back
                Toast.makeText(PainterVerificationPaymentLink.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Generate ids and set up Retrofit
        StringTransactionid  = this.getSaltString();
        StringRefnumber  = this.getSaltString();

        // Lenient parsing lets Gson accept response bodies that are not strictly valid JSON.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        loginVerificationFeeInterface = retrofit.create(LoginVerificationFeeInterface.class);
        verificationFeeTransactionApiInterface = retrofit.create(VerificationFeeTransactionApiInterface.class);

        // Load SharedPreferences
        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);
        // Each missing field becomes "0", and that is sent to the server as it stands.
        Stringpainterid = sp.getString("painterid", "0");
        Stringpainterfirstname = sp.getString("firstname", "0");
        Stringpainterlastname = sp.getString("lastname", "0");
        Stringpainteremail = sp.getString("email", "0");
        Stringpaintertelephone = sp.getString("telephone", "0");
        Stringpainter_pix = sp.getString("painter_pix", "0");

        // The codes are stored before any request so the card screen reads the same refnumber
        // that was submitted. apply() updates the in-memory values at once and writes to disk later.
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("transactionid", StringTransactionid);
        editor.putString("refnumber", StringRefnumber);
        editor.apply();


        StringVerificatiomAmount = "200";


        // Click listeners
        cardButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendDataCard();
            }
        });

        cardButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendDataCard();
            }
        });

        transferButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendDataTransfer();
            }
        });

        transferButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendDataTransfer();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PainterVerificationPaymentLink.this, PainterDashBoard.class);
                startActivity(intent);
                finish();
            }
        });

        GetVerificationFee();
    }

    protected String getSaltString() {
        // 36 symbols with 7 picks each gives 36^7 = 78,364,164,096 possible strings.
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new SecureRandom();
        while (salt.length() < 7) { // length of the random string.
            // nextFloat is in [0,1), so the truncated product falls in 0..35; for example, 0.5 *
            // 36 = 18 selects 'S'.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();
    }

    private void GetVerificationFee() {
        String Vid = "1";
        showLoadingDialog();

        // Hides the dialog after three seconds even if the call is still pending; the callbacks
        // also hide it, and hideLoadingDialog ignores a dialog that is already dismissed.
        new Handler().postDelayed(() -> {
            hideLoadingDialog();
        }, 3000);

        Call<VerificationFeeModel> call = loginVerificationFeeInterface.submitForm(Vid);
        call.enqueue(new Callback<VerificationFeeModel>() {
            @Override
            public void onResponse(Call<VerificationFeeModel> call, Response<VerificationFeeModel> response) {
                hideLoadingDialog();
                if (response.isSuccessful() && response.body() != null) {
                    VerificationFeeModel Model = response.body();
                    // A non-empty error is shown, and the previous amount stays in use.
                    if (Model.getError() != null && !Model.getError().isEmpty()) {
                        Toast.makeText(PainterVerificationPaymentLink.this, Model.getError(), Toast.LENGTH_SHORT).show();
                    } else {

                        // From here on, every submission sends the server's fee, which is also
                        // kept in preferences as "verificationfee".
                        StringVerificatiomAmount = Model.getFee();

                        // Save verification fee
                        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("verificationfee", Model.getFee());
                        editor.apply();
                    }
                } else {
                    // Reached on a non-2xx status or an empty body.
                    Toast.makeText(PainterVerificationPaymentLink.this, "Login failed. Try again!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VerificationFeeModel> call, Throwable t) {
                hideLoadingDialog();
                Toast.makeText(PainterVerificationPaymentLink.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a fresh dialog on each call and stores it in progressDialog, so hideLoadingDialog
     * acts on the most recent one.
     */
    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.process_dialog, null);

        // Get reference to the ImageView in the dialog
        ImageView progressIcon = view.findViewById(R.id.progress_icon);

        // Load and apply the rotating animation
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        progressIcon.startAnimation(rotate);

        builder.setView(view);
        // Non-cancelable, so back or an outside tap cannot close it; only hideLoadingDialog does.
        builder.setCancelable(false);

        progressDialog = builder.create();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.show();
    }

    private void hideLoadingDialog() {
        // The null check covers a hide before any show, and the isShowing check makes the second
        // call from the timer or the callback do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void sendDataTransfer() {
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        showLoadingDialog();

        new Handler().postDelayed(() -> {
            hideLoadingDialog();
        }, 3000);

        // Arguments are passed by position, so their order must match the interface's parameters;
        // the card path sends the identical list.
        Call<PainterRegistrationResponseModel> call = verificationFeeTransactionApiInterface.submitForm(Stringpainterid, Stringpainterfirstname, Stringpainterlastname, Stringpainteremail, Stringpaintertelephone, StringRefnumber, StringVerificatiomAmount, Stringpainter_pix, StringTransactionid);

        call.enqueue(new Callback<PainterRegistrationResponseModel>() {
            @Override
            public void onResponse(Call<PainterRegistrationResponseModel> call, Response<PainterRegistrationResponseModel> response) {

                isSubmitting = false;
                hideLoadingDialog();
                if (response.isSuccessful() && response.body() != null) {
                    PainterRegistrationResponseModel model = response.body();
                    // Only the success flag moves on; otherwise the server's message is shown and
                    // the user can tap again.
                    if (model.isSuccess()) {
                        Intent intent = new Intent(PainterVerificationPaymentLink.this, PainterVerificationPaymentTransfer.class);
                        startActivity(intent);
                        // Finishing removes this screen, so it is not left under the transfer
                        // screen.
                        finish();
                    } else {
                        Toast.makeText(PainterVerificationPaymentLink.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PainterVerificationPaymentLink.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterRegistrationResponseModel> call, Throwable t) {
                isSubmitting = false;
                hideLoadingDialog();
                Toast.makeText(PainterVerificationPaymentLink.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same submission as sendDataTransfer; on success it opens the card screen instead.
     */
    private void sendDataCard() {
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        showLoadingDialog();

        new Handler().postDelayed(() -> {
            hideLoadingDialog();
        }, 3000);

        Call<PainterRegistrationResponseModel> call = verificationFeeTransactionApiInterface.submitForm(Stringpainterid, Stringpainterfirstname, Stringpainterlastname, Stringpainteremail, Stringpaintertelephone, StringRefnumber, StringVerificatiomAmount, Stringpainter_pix, StringTransactionid);

        call.enqueue(new Callback<PainterRegistrationResponseModel>() {
            @Override
            public void onResponse(Call<PainterRegistrationResponseModel> call, Response<PainterRegistrationResponseModel> response) {

                isSubmitting = false;
                hideLoadingDialog();
                if (response.isSuccessful() && response.body() != null) {
                    PainterRegistrationResponseModel model = response.body();
                    if (model.isSuccess()) {

                        SharedPreferences sharedPreferences = getSharedPreferences(PREFS, MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.apply();


                        // The card screen builds its URLs from the stored "refnumber", which is
                        // the same StringRefnumber sent in this request.
                        Intent intent = new Intent(PainterVerificationPaymentLink.this, PainterVerificationPaymentCard.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(PainterVerificationPaymentLink.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PainterVerificationPaymentLink.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterRegistrationResponseModel> call, Throwable t) {
                isSubmitting = false;
                hideLoadingDialog();
                Toast.makeText(PainterVerificationPaymentLink.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // ComponentActivity passes this to its OnBackPressedDispatcher, so the callback registered
        // in onCreate still shows the toast instead of closing the screen.
        super.onBackPressed();
    }
}
