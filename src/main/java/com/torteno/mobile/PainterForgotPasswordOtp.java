package com.torteno.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

/**
 * OTP entry screen with four single-character fields. Submitting sends them together with the
 * stored email and moves on to PainterChangePassword on success. Resending the code and returning
 * to login are also offered here.
 */
public class PainterForgotPasswordOtp extends AppCompatActivity {

    private ImageButton backButton;

    // Class-level variables
    TextView resendOtp;
    EditText otp1Text;
    EditText otp2Text;
    EditText otp3Text;
    EditText otp4Text;
    Button btnSubmitOTP;
    PainterForgotPasswordResendOtp painterForgotPasswordResendOtp;

    PainterOtpApiInterface painterOtpApiInterface;

    private AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets night mode for the whole process, not only for this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_forgot_password_otp);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Initialize views
        otp1Text = findViewById(R.id.otp_digit1);
        otp2Text = findViewById(R.id.otp_digit2);
        otp3Text = findViewById(R.id.otp_digit3);
        otp4Text = findViewById(R.id.otp_digit4);
        backButton = findViewById(R.id.back_button);

        resendOtp = findViewById(R.id.resendOTP_text_view);
        btnSubmitOTP = findViewById(R.id.btn_enter_otp);

        // Disable back button on this screen
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Show a message that back is disabled on this screen
                Toast.makeText(PainterForgotPasswordOtp.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Setup OTP input behavior
        setupOtpInputs();

        // Create Retrofit instance with the base URL
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Create service for API call
        painterForgotPasswordResendOtp = retrofit.create(PainterForgotPasswordResendOtp.class);
        // Both services share one Retrofit instance, and the relative endpoint paths resolve under
        // the base URL, which ends in "/".
        painterOtpApiInterface = retrofit.create(PainterOtpApiInterface.class);

        // Set the click listener for the submit OTP button
        btnSubmitOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrieve OTP data and call sendData
                PainterForgotPasswordOtp.this.sendData();
            }
        });

        // Set the click listener for the Resend OTP text button
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrieve stored data and call ResendOtp
                PainterForgotPasswordOtp.this.ResendOtp();
            }
        });


        // Set the click listener for the Back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigate back to the painter login screen
                Intent intent = new Intent(PainterForgotPasswordOtp.this, LoginPaainter.class);
                startActivity(intent);
                // Closing here keeps the OTP screen off the stack behind the login screen.
                finish();  // Close current activity
            }
        });
    }

    // Method to send OTP
    private void sendData() {
        // Retrieve OTP from individual digit fields
        String otp1Input = otp1Text.getText().toString();
        String otp2Input = otp2Text.getText().toString();
        String otp3Input = otp3Text.getText().toString();
        String otp4Input = otp4Text.getText().toString();

        // The checks run in field order and stop at the first empty field. matches("") is true
        // only for an empty string, so a single space counts as entered.
        if (otp1Input.matches("")) {
            Toast.makeText(PainterForgotPasswordOtp.this, "You did not enter First digit", Toast.LENGTH_SHORT).show();
            return;
        } else if (otp2Input.matches("")) {
            Toast.makeText(PainterForgotPasswordOtp.this, "You did not enter Second digit", Toast.LENGTH_SHORT).show();
            return;
        } else if (otp3Input.matches("")) {
            Toast.makeText(PainterForgotPasswordOtp.this, "You did not enter Third digit ", Toast.LENGTH_SHORT).show();
            return;
        } else if (otp4Input.matches("")) {
            Toast.makeText(PainterForgotPasswordOtp.this, "You did not enter Fourth digit", Toast.LENGTH_SHORT).show();
            return;
        } else {

            // Must match the preferences file and key used by ResendOtp and by the email screen.
            SharedPreferences sharedPreferences = getSharedPreferences("painter_dataforgotpassword", MODE_PRIVATE);

            // Retrieve data from SharedPreferences
            String email = sharedPreferences.getString("email", "defaultValue"); // Provide a default value

            // Show loading dialog
            showLoadingDialog();

            // Set a delay to hide the loading dialog after 3 seconds

            new Handler().postDelayed(() -> {
                hideLoadingDialog(); // Hide the dialog after 3 seconds
            }, 3000); // 3000 milliseconds = 3 seconds

            // Make API call
            Call<PainterOtpResponseModel> call = painterOtpApiInterface.submitForm(otp1Input, otp2Input, otp3Input, otp4Input, email);
            // The four digits are passed as separate arguments in field order, followed by the
            // email.
            call.enqueue(new Callback<PainterOtpResponseModel>() {
                @Override
                public void onResponse(Call<PainterOtpResponseModel> call, Response<PainterOtpResponseModel> response) {

                    hideLoadingDialog(); // Hide the loading dialog

                    // A non-2xx status and an empty body are both reported as a server error.
                    if (response.isSuccessful() && response.body() != null) {
                        PainterOtpResponseModel otpResponseModel = response.body();

                        // Only on success does the user move on to PainterChangePassword and leave
                        // this screen. Otherwise the entered digits stay in place so they can be
                        // corrected.
                        if (otpResponseModel.isSuccess()) {
                            Toast.makeText(PainterForgotPasswordOtp.this, otpResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(PainterForgotPasswordOtp.this, PainterChangePassword.class);
                            startActivity(intent);
                            finish(); // Close the current activity
                        } else {
                            Toast.makeText(PainterForgotPasswordOtp.this, otpResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Handle server errors
                        Toast.makeText(PainterForgotPasswordOtp.this, "Server Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PainterOtpResponseModel> call, Throwable t) {

                    // Reached on no connection, on timeouts, or when Gson cannot convert the body.
                    hideLoadingDialog(); // Hide the loading dialog

                    // Handle network errors
                    Toast.makeText(PainterForgotPasswordOtp.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // Method to perform the resend OTP action
    private void ResendOtp() {
        // Get email from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("painter_dataforgotpassword", MODE_PRIVATE);
        // Same preferences file and key as sendData. If no email is stored, the literal default
        // string is sent.
        String email = sharedPreferences.getString("email", "defaultValue");

        // Show loading dialog
        showLoadingDialog();

        // Set a delay to hide the loading dialog after 3 seconds
        new Handler().postDelayed(() -> {
            // Whichever of this timer and the callback comes first closes the dialog, and the
            // later one does nothing.
            hideLoadingDialog(); // Hide the dialog after 3 seconds
        }, 3000); // 3000 milliseconds = 3 seconds

        // Make API call
        Call<PainterForgotPasswordResendOtpResponseModel> call = painterForgotPasswordResendOtp.submitForm(email);
        // Retrofit delivers these callbacks on the main thread on Android, so toasts can be shown
        // directly.
        call.enqueue(new Callback<PainterForgotPasswordResendOtpResponseModel>() {
            @Override
            public void onResponse(Call<PainterForgotPasswordResendOtpResponseModel> call, Response<PainterForgotPasswordResendOtpResponseModel> response) {

                hideLoadingDialog(); // Hide the loading dialog

                if (response.isSuccessful() && response.body() != null) {
                    PainterForgotPasswordResendOtpResponseModel resendotpResponseModel = response.body();

                    // Both outcomes show the server's message, and the user stays on this screen.
                    if (resendotpResponseModel.isSuccess()) {
                        Toast.makeText(PainterForgotPasswordOtp.this, resendotpResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PainterForgotPasswordOtp.this, resendotpResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Handle server errors
                    Toast.makeText(PainterForgotPasswordOtp.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterForgotPasswordResendOtpResponseModel> call, Throwable t) {

                hideLoadingDialog(); // Hide the loading dialog

                // Handle network errors
                Toast.makeText(PainterForgotPasswordOtp.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Method to show loading dialog
    private void showLoadingDialog() {
        // Each call creates a new dialog and replaces the one held in progressDialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.process_dialog, null);
        builder.setView(view);
        // Not cancelable, so only hideLoadingDialog can close it.
        builder.setCancelable(false);
        progressDialog = builder.create();
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.show();
    }

    // Method to hide loading dialog
    private void hideLoadingDialog() {
        // Does nothing when no dialog exists or it is already closed, so repeated calls have no
        // effect.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Method to setup OTP input behavior
    private void setupOtpInputs() {
        // OTP digit 1
        otp1Text.addTextChangedListener(new GenericTextWatcher(otp1Text, null, otp2Text));

        // OTP digit 2
        otp2Text.addTextChangedListener(new GenericTextWatcher(otp2Text, otp1Text, otp3Text));

        // OTP digit 3
        otp3Text.addTextChangedListener(new GenericTextWatcher(otp3Text, otp2Text, otp4Text));

        // OTP digit 4
        otp4Text.addTextChangedListener(new GenericTextWatcher(otp4Text, otp3Text, null));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Class to handle OTP text input
    public class GenericTextWatcher implements TextWatcher {
        /**
         * Moves focus between the digit fields as text changes. previousView is null for the first
         * field and nextView is null for the last, which is where the chain ends.
         */
        private final EditText currentView;
        private final EditText previousView;
        private final EditText nextView;

        public GenericTextWatcher(EditText currentView, EditText previousView, EditText nextView) {
            this.currentView = currentView;
            this.previousView = previousView;
            this.nextView = nextView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not used
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // If length is 1, move to next field
            if (s.length() == 1 && nextView != null) {
                // Example: typing "7" into the second field makes its length 1, so focus moves to
                // the third. A field holding more than one character leaves focus where it is.
                nextView.requestFocus();
            }
            // If length is 0 (backspace was pressed), move to previous field
            else if (s.length() == 0 && before == 1 && previousView != null) {
                // Length 0 with before == 1 means the field's single character was just deleted,
                // so focus steps back one field.
                previousView.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Not used
        }
    }
}
