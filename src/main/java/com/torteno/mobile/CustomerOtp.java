/*
 * Collects a four-digit one-time code, one digit per field, and posts it together with the email
 * saved under "customerReg_data" to the verify endpoint. When the reply's success flag is set, it
 * opens LoginCustomer and closes itself. Tapping the resend label posts the same stored email to a
 * separate resend endpoint. Each digit field carries a GenericTextWatcher that moves focus forward
 * on entry and back on deletion. Both requests share the progressDialog field, which is shown
 * before the request is enqueued and hidden either by the callback or by a 3-second timer,
 * whichever runs first.
 */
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomerOtp extends AppCompatActivity {
    EditText otp1Text, otp2Text, otp3Text, otp4Text;
    Button btnSubmitOTP;

    TextView resendOtp;

    CustomerOtpApiInterface customerOtpApiInterface;

    /**
     * Holds only the most recently built loading dialog; showLoadingDialog replaces it on every
     * call, and hideLoadingDialog reads it.
     */
    private AlertDialog progressDialog;

    CustomerForgotPasswordResendOtp customerForgotPasswordResendOtp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_customer_otp);
        // Pads the root view by the system bar insets so that, with edge-to-edge enabled, content
        // is not drawn under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        resendOtp = (TextView) findViewById(R.id.resendOTP_text_view);
        otp1Text = (EditText) findViewById(R.id.otp_digit1);
        otp2Text = (EditText) findViewById(R.id.otp_digit2);
        otp3Text = (EditText) findViewById(R.id.otp_digit3);
        otp4Text = (EditText) findViewById(R.id.otp_digit4);
        btnSubmitOTP = (Button) findViewById(R.id.btn_enter_otp);

        // The watchers are attached only after all four fields are looked up, because each watcher
        // needs references to its neighbouring fields.
        setupOtpInputs();

        // One Retrofit instance with the Gson converter backs both service interfaces; it uses the
        // default client, so no custom timeouts or headers apply.
        Retrofit retrofit=new Retrofit.Builder().baseUrl(ApiClient.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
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
            public void onClick(View v) {
                ResendOtp();
            }
        });
    }

    private void sendData() {



        String e_otp1 = otp1Text.getText().toString();
        String e_otp2 = otp2Text.getText().toString();
        String e_otp3 = otp3Text.getText().toString();
        String e_otp4 = otp4Text.getText().toString();



        // The checks run from the first field to the fourth and stop at the first empty one with a
        // toast naming it; matches("") is true only for the empty string, so a field holding a
        // space passes.
        if(e_otp1.matches(""))
        {
            Toast.makeText(this, "You did not enter First digit", Toast.LENGTH_SHORT).show();
            return;
        }
        if(e_otp2.matches(""))
        {
            Toast.makeText(this, "You did not enter Second digit", Toast.LENGTH_SHORT).show();
            return;
        }
        if(e_otp3.matches(""))
        {
            Toast.makeText(this, "You did not enter Third digit ", Toast.LENGTH_SHORT).show();
            return;
        }
        if(e_otp4.matches(""))
        {
            Toast.makeText(this, "You did not enter Fourth digit", Toast.LENGTH_SHORT).show();
            return;
        }

        // Get the SharedPreferences object
        SharedPreferences sharedPref2 = getSharedPreferences("customerReg_data", MODE_PRIVATE);
        // If no email was stored, the literal "defaultValue" is what gets sent to the server.
        String email = sharedPref2.getString("email", "defaultValue");

        showLoadingDialog();

        // The dialog closes after 3 seconds even if the request is still pending; a later callback
        // then finds it not showing, so its hide call does nothing.
        new Handler().postDelayed(() -> {
            hideLoadingDialog();
        }, 3000); // 3000ms = 3 seconds

        // Create a Call object for the POST request
        Call<CustomerOtpResponseModel> call = customerOtpApiInterface.submitForm(e_otp1,e_otp2,e_otp3,e_otp4,email);

        // Execute the call asynchronously
        call.enqueue(new Callback<CustomerOtpResponseModel>() {
            @Override
            public void onResponse(Call<CustomerOtpResponseModel> call, Response<CustomerOtpResponseModel> response) {
                hideLoadingDialog();
                // Handle a successful response
                if (response.isSuccessful() && response.body() != null) {
                    // Successful response
                    CustomerOtpResponseModel model = response.body();

                    if(model.isSuccess())
                    {
                        Toast.makeText(CustomerOtp.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(CustomerOtp.this, LoginCustomer.class);
                        startActivity(intent);
                        // finish() drops this screen from the back stack, so pressing Back on the
                        // login screen does not return to OTP entry.
                        finish();

                    }

                    else{
                        // Error response
                        Toast.makeText(CustomerOtp.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }



                } else {

                    Toast.makeText(CustomerOtp.this, "Server Error!", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<CustomerOtpResponseModel> call, Throwable t) {

                hideLoadingDialog();
                // Handle a network error or exception
                Toast.makeText(CustomerOtp.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Requests a new code for the stored email. Unlike sendData, it needs no input and does not
     * navigate. A body whose success flag is false shows "Server Error!" rather than the server's
     * message.
     */
    private void ResendOtp() {


        // Get the SharedPreferences object
        SharedPreferences sharedPref2 = getSharedPreferences("customerReg_data", MODE_PRIVATE);
        String email = sharedPref2.getString("email", "defaultValue");

        showLoadingDialog();

        new Handler().postDelayed(() -> {
            hideLoadingDialog();
        }, 3000); // 3000ms = 3 seconds

        // Create a Call object for the POST request
        Call<CustomerForgotPasswordResendOtpResponseModel> call = customerForgotPasswordResendOtp.submitForm(email);

        // Execute the call asynchronously
        call.enqueue(new Callback<CustomerForgotPasswordResendOtpResponseModel>() {
            @Override
            public void onResponse(Call<CustomerForgotPasswordResendOtpResponseModel> call, Response<CustomerForgotPasswordResendOtpResponseModel> response) {
                hideLoadingDialog();
                // Handle a successful response
                if (response.isSuccessful() && response.body() != null) {
                    // Successful response
                    CustomerForgotPasswordResendOtpResponseModel model = response.body();

                    if(model.isSuccess())
                    {
                        Toast.makeText(CustomerOtp.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();


                    }

                    else{
                        // Error response
                        Toast.makeText(CustomerOtp.this, "Server Error!", Toast.LENGTH_SHORT).show();
                    }



                } else {

                    Toast.makeText(CustomerOtp.this, "Server Error!", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<CustomerForgotPasswordResendOtpResponseModel> call, Throwable t) {

                hideLoadingDialog();
                // Handle a network error or exception
                Toast.makeText(CustomerOtp.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Builds a new non-cancelable dialog from process_dialog on each call and overwrites
     * progressDialog, so hideLoadingDialog can reach only the latest dialog if two requests
     * overlap.
     */
    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.process_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        progressDialog = builder.create();
        // Makes the window background transparent so that only the inflated layout is visible, not
        // the default dialog frame.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // make background transparent
        progressDialog.show();
    }

    private void hideLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Chains the fields 1→2→3→4. The null ends give the first field no previous field and the last
     * no next field, so focus stops at either end.
     */
    private void setupOtpInputs() {
        otp1Text.addTextChangedListener(new GenericTextWatcher(otp1Text, null, otp2Text));
        otp2Text.addTextChangedListener(new GenericTextWatcher(otp2Text, otp1Text, otp3Text));
        otp3Text.addTextChangedListener(new GenericTextWatcher(otp3Text, otp2Text, otp4Text));
        otp4Text.addTextChangedListener(new GenericTextWatcher(otp4Text, otp3Text, null));
    }

    /**
     * Moves focus between the chained digit fields as their text changes; it reads only the
     * resulting length and the count of removed characters, never the character typed.
     */
    public class GenericTextWatcher implements TextWatcher {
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
            // This is called as text changes in the current view
            if (s.length() == 1) {
                // Move to next view if exists
                if (nextView != null) {
                    nextView.requestFocus();
                }
            } else if (s.length() == 0) {
                // This can be used to handle backspace
                if (before == 1) { // a single character was deleted
                    // Move to previous view if exists
                    if (previousView != null) {
                        previousView.requestFocus();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Not used
        }
    }
}
