/*
 * Collects a four-digit OTP through four separate input fields and POSTs the digits with the
 * stored email to the OTP endpoint; on success it opens CustomerChangePassword and finishes.
 * setupOtpInputs attaches a GenericTextWatcher to each field, so focus moves forward as a digit is
 * typed and back when one is deleted. The resend text sends the same email to the resend-OTP
 * endpoint and only shows the server's message. Both requests share one loading dialog, closed by
 * the callback or by a three-second timer. System back shows a toast, and the on-screen back
 * button goes to LoginCustomer.
 */
package com.torteno.mobile;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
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

public class CustomerForgotPasswordOtp extends AppCompatActivity {
    Button btnSubmitOTP;
    private ImageButton backButton;
    /**
     * Holds digits one to four in order; the watchers link them into a chain, and sendData reads
     * them in the same order.
     */
    EditText otp1Text, otp2Text, otp3Text, otp4Text;
    private AlertDialog progressDialog;
    CustomerOtpApiInterface customerOtpApiInterface;
    TextView resendOtp;
    CustomerForgotPasswordResendOtp customerForgotPasswordResendOtp;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces light mode for the whole app process, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_forgot_password_otp);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        //enable edge to edge code ends
        otp1Text = findViewById(R.id.otp_digit1);
        otp2Text = findViewById(R.id.otp_digit2);
        otp3Text = findViewById(R.id.otp_digit3);
        otp4Text = findViewById(R.id.otp_digit4);
        backButton = findViewById(R.id.back_button);

        resendOtp=findViewById(R.id.resendOTP_text_view);

        btnSubmitOTP = findViewById(R.id.btn_enter_otp);

        // Intercepts system back for as long as this activity is alive, so the only exits are the
        // on-screen back button and a successful OTP check.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerForgotPasswordOtp.this,"Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Must run after the four fields are looked up, because it reads them; calling it earlier
        // would pass null fields and fail on addTextChangedListener.
        setupOtpInputs();

        // Both service interfaces share this Retrofit instance, its ApiClient.BASE_URL and its
        // Gson converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        customerForgotPasswordResendOtp = retrofit.create(CustomerForgotPasswordResendOtp.class);
        customerOtpApiInterface = retrofit.create(CustomerOtpApiInterface.class);
        btnSubmitOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();

            }
        });
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResendOtp();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes to LoginCustomer rather than the previous screen, and finish() removes this
                // screen from the stack.
                Intent intent = new Intent(CustomerForgotPasswordOtp.this, LoginCustomer.class);
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * Validates that all four fields are filled, then sends them with the stored email and routes
     * the reply to a toast and, on success, to the password-change screen.
     */
    private void sendData() {
        String otp1 = otp1Text.getText().toString();
        String otp2 = otp2Text.getText().toString();
        String otp3 = otp3Text.getText().toString();
        String otp4 = otp4Text.getText().toString();
        // matches("") is a regex that accepts only an empty string, so a field holding a space
        // passes. The checks run in order and return on the first miss: with fields one and three
        // empty, only "You did not enter First digit" appears.
        if (otp1.matches("")) {
            Toast.makeText(CustomerForgotPasswordOtp.this, "You did not enter First digit", Toast.LENGTH_SHORT).show();
            return;
        }
        if (otp2.matches("")) {
            Toast.makeText(CustomerForgotPasswordOtp.this, "You did not enter Second digit", Toast.LENGTH_SHORT).show();
            return;
        }
        if (otp3.matches("")) {
            Toast.makeText(CustomerForgotPasswordOtp.this, "You did not enter Third digit ", Toast.LENGTH_SHORT).show();
            return;
        }
        if (otp4.matches("")) {
            Toast.makeText(CustomerForgotPasswordOtp.this, "You did not enter Fourth digit", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reads the email saved under "customer_dataforgotpassword". If the key is absent, the
        // literal "defaultValue" is sent.
        SharedPreferences sharedPreferences = getSharedPreferences("customer_dataforgotpassword", Context.MODE_PRIVATE);
        String email = sharedPreferences.getString("email", "defaultValue");

        showLoadingDialog();
        // Closes the dialog after 3000 ms even if the request is still running; the callback's own
        // hideLoadingDialog call then does nothing because the dialog is no longer showing.
        new Handler().postDelayed(() -> hideLoadingDialog(), 3000);
        // Each digit goes as its own string argument, in order one to four, followed by the email.
        Call<CustomerOtpResponseModel> call = customerOtpApiInterface.submitForm(otp1 ,otp2 ,otp3 ,otp4, email);
        call.enqueue(new Callback<CustomerOtpResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CustomerOtpResponseModel> call, @NonNull Response<CustomerOtpResponseModel> response) {
                hideLoadingDialog();
                if (response.isSuccessful() && response.body() != null) {
                    CustomerOtpResponseModel data = response.body();
                    // On success the user is moved on and this screen is finished, so the OTP
                    // screen cannot be returned to with back.
                    if (data.isSuccess()) {
                        Toast.makeText(CustomerForgotPasswordOtp.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(CustomerForgotPasswordOtp.this, CustomerChangePassword.class);
                        startActivity(intent);
                        finish();
                    } else {

                        // A rejected OTP leaves the entered digits in place, so the user can
                        // correct one field and submit again.
                        Toast.makeText(CustomerForgotPasswordOtp.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx status or an empty body both land here, before the success flag is
                    // read.
                    Toast.makeText(CustomerForgotPasswordOtp.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CustomerOtpResponseModel> call, @NonNull Throwable t) {
                hideLoadingDialog();
                Toast.makeText(CustomerForgotPasswordOtp.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Same request and reply handling as on the email-verify screen: sends the stored email (or
     * "defaultValue" when absent) and toasts the server's message whether or not it reports
     * success, with no field validation.
     */
    private void ResendOtp() {
        SharedPreferences sharedPreferences = getSharedPreferences("customer_dataforgotpassword", Context.MODE_PRIVATE);
        String email = sharedPreferences.getString("email", "defaultValue");
        showLoadingDialog();
        new Handler().postDelayed(() -> hideLoadingDialog(), 3000);
        Call<CustomerForgotPasswordResendOtpResponseModel> call = customerForgotPasswordResendOtp.submitForm(email);
        call.enqueue(new Callback<CustomerForgotPasswordResendOtpResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CustomerForgotPasswordResendOtpResponseModel> call, @NonNull Response<CustomerForgotPasswordResendOtpResponseModel> response) {
                hideLoadingDialog();
                if (response.isSuccessful() && response.body() != null) {
                    CustomerForgotPasswordResendOtpResponseModel data = response.body();
                    if (data.isSuccess()) {
                        Toast.makeText(CustomerForgotPasswordOtp.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CustomerForgotPasswordOtp.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CustomerForgotPasswordOtp.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CustomerForgotPasswordResendOtpResponseModel> call, @NonNull Throwable t) {
                hideLoadingDialog();
                Toast.makeText(CustomerForgotPasswordOtp.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates a new non-cancelable dialog each call and stores it in progressDialog; the
     * transparent window background leaves only the process_dialog layout visible.
     */
    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CustomerForgotPasswordOtp.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.process_dialog, null);
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        progressDialog = builder.create();
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.show();
    }

    /**
     * Safe to call before any dialog exists or more than once, since it dismisses only a dialog
     * that is present and showing.
     */
    private void hideLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * The first field gets no previous and the last gets no next; the null ends the chain so focus
     * stops at either end.
     */
    private void setupOtpInputs() {
        otp1Text.addTextChangedListener(new GenericTextWatcher(otp1Text, null, otp2Text));
        otp2Text.addTextChangedListener(new GenericTextWatcher(otp2Text, otp1Text, otp3Text));
        otp3Text.addTextChangedListener(new GenericTextWatcher(otp3Text, otp2Text, otp4Text));
        otp4Text.addTextChangedListener(new GenericTextWatcher(otp4Text, otp3Text, null));
    }

    /**
     * Inner class so it can be built per field with that field's neighbours; it only moves focus
     * and never changes the text.
     */
    public class GenericTextWatcher implements TextWatcher {
        private final EditText currentView;
        private final EditText previousView;
        private final EditText nextView;

        /**
         * previousView or nextView may be null, and onTextChanged checks both before moving focus.
         */
        public GenericTextWatcher(EditText currentView, EditText previousView, EditText nextView) {
            this.currentView = currentView;
            this.previousView = previousView;
            this.nextView = nextView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing "5" into the empty second field makes its length 1, so focus moves to the
            // third. Clearing the third field's single digit makes its length 0 with before 1, so
            // focus returns to the second. Any other length leaves focus where it is.
            if (s.length() == 1 && nextView != null) {
                nextView.requestFocus();
            } else if (s.length() == 0 && before == 1 && previousView != null) {
                previousView.requestFocus(); // go to previous on backspace
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    }
}
