/*
 * Lets a painter resetting a password either go on to OTP entry or ask the server to resend the
 * code. The email is read from the "painter_dataforgotpassword" preferences under key "email", the
 * same store and key the OTP screen reads, so an earlier step must have saved it there. A resend
 * sends a form POST through a Retrofit service built in onCreate, shows a non-cancelable loading
 * dialog, and reports the server's message, an HTTP error or a network error as a toast. The
 * dialog is closed by the callback or by a three-second timer, whichever comes first.
 */
package com.torteno.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PainterForgotPasswordEmailVerify extends AppCompatActivity {
    TextView resendOtp;
    PainterForgotPasswordResendOtp painterForgotPasswordResendOtp;
    PainterForgotPasswordApiInterface painterForgotPasswordApiInterface;
    Button btnLogin;
    /**
     * Holds the most recently shown loading dialog; it stays null until the first resend, which
     * hideLoadingDialog checks for.
     */
    private AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme; AppCompatDelegate applies this default night mode across the
        // whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_forgot_password_email_verify);
        // Pads the root view by the system bar insets so that, with edge-to-edge drawing enabled
        // above, content stays clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Initialize your views
        resendOtp = findViewById(R.id.resendOTP_text_view);
        // This button starts no request; its click only opens the OTP screen.
        btnLogin = findViewById(R.id.btn_enter_otp);

        // Create Retrofit instance with the base URL
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Create service for API call
        painterForgotPasswordResendOtp = retrofit.create(PainterForgotPasswordResendOtp.class);
        painterForgotPasswordApiInterface = retrofit.create(PainterForgotPasswordApiInterface.class);

        // Disable back button on this screen
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // Registered as enabled, this callback consumes system back presses, so they show a
            // toast instead of closing the screen.
            @Override
            public void handleOnBackPressed() {
                // Show a message that back is disabled on this screen
                Toast.makeText(PainterForgotPasswordEmailVerify.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Set the click listener
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigate to the OTP entry screen
                Intent intent = new Intent(PainterForgotPasswordEmailVerify.this, PainterForgotPasswordOtp.class);
                startActivity(intent);
                // finish drops this screen from the task so it is not left beneath the OTP screen.
                finish(); // Close the current activity
            }
        });

        // Set the click listener for the Resend OTP text button
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrieve stored data and call ResendOtp
                PainterForgotPasswordEmailVerify.this.ResendOtp();
            }
        });
    }

    // Method to perform the resend OTP action
    private void ResendOtp() {
        // Get email from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("painter_dataforgotpassword", MODE_PRIVATE);
        // If no email was stored, the literal "defaultValue" is sent as the email.
        String email = sharedPreferences.getString("email", "defaultValue");

        // Show loading dialog
        showLoadingDialog();

        // Set a delay to hide the loading dialog after 3 seconds
        new Handler().postDelayed(() -> {
            // Handler() binds to the calling thread's looper, the main thread here, so the dismiss
            // runs on the UI thread; if the callback already hid the dialog, this call does
            // nothing.
            hideLoadingDialog(); // Hide the dialog after 3 seconds
        }, 3000); // 3000 milliseconds = 3 seconds

        // Make API call
        Call<PainterForgotPasswordResendOtpResponseModel> call = painterForgotPasswordResendOtp.submitForm(email);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread, so toasts can be shown directly.
        call.enqueue(new Callback<PainterForgotPasswordResendOtpResponseModel>() {
            @Override
            public void onResponse(Call<PainterForgotPasswordResendOtpResponseModel> call, Response<PainterForgotPasswordResendOtpResponseModel> response) {

                hideLoadingDialog(); // Hide the loading dialog

                // A non-2xx status and an empty body both fall through to the generic server error
                // toast.
                if (response.isSuccessful() && response.body() != null) {
                    PainterForgotPasswordResendOtpResponseModel resendotpResponseModel = response.body();

                    // Both branches show the server's message, so the success flag changes nothing
                    // the user sees here.
                    if (resendotpResponseModel.isSuccess()) {
                        Toast.makeText(PainterForgotPasswordEmailVerify.this, resendotpResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PainterForgotPasswordEmailVerify.this, resendotpResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Handle server errors
                    Toast.makeText(PainterForgotPasswordEmailVerify.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterForgotPasswordResendOtpResponseModel> call, Throwable t) {

                // onFailure covers transport problems such as no connection or a body Gson cannot
                // parse; t.getMessage() is appended to the toast.
                hideLoadingDialog(); // Hide the loading dialog

                // Handle network errors
                Toast.makeText(PainterForgotPasswordEmailVerify.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Method to show loading dialog
    private void showLoadingDialog() {
        // Each call builds a new dialog from the process_dialog layout and stores it in
        // progressDialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.process_dialog, null);
        builder.setView(view);
        // Non-cancelable, so touches outside and back presses cannot close it; only
        // hideLoadingDialog does.
        builder.setCancelable(false);
        progressDialog = builder.create();
        // A transparent window background lets only the inflated layout show, without the default
        // dialog frame.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.show();
    }

    // Method to hide loading dialog
    private void hideLoadingDialog() {
        // Checking for null and isShowing makes repeat calls harmless, since both the timer and
        // the Retrofit callback call this.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The call goes up to the activity, which routes the press to the dispatcher and so to the
        // toast callback registered in onCreate.
        super.onBackPressed();
    }
}
