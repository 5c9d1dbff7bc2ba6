/*
 * Lets a newly registered customer move on to OTP entry or ask the server to send the OTP again.
 * onCreate builds a Retrofit client for the resend endpoint and wires the two controls, while
 * system back only shows a toast. A tap on the resend text calls ResendOtp, which reads the stored
 * registration email and reports the server's reply or the network error in a toast.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Screen after customer registration: leads to OTP entry (CustomerOtp) and can resend the OTP to
 * the email stored in "customerReg_data".
 */
public class CustomerEmailVerify extends AppCompatActivity {

    Button btn_enter_otp;
    TextView resendOtp;
    /**
     * Created once in onCreate before any click listener is attached, so ResendOtp can always use
     * it.
     */
    CustomerForgotPasswordResendOtp customerForgotPasswordResendOtp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_customer_email_verify);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // A separate Retrofit instance is built with ApiClient's base URL and a Gson converter, so
        // the reply JSON maps onto CustomerForgotPasswordResendOtpResponseModel.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        customerForgotPasswordResendOtp = retrofit.create(CustomerForgotPasswordResendOtp.class);
        resendOtp = findViewById(R.id.resendOTP_text_view);
        btn_enter_otp = findViewById(R.id.btn_enter_otp);

        // Registered as enabled, so every system back press is consumed here and the screen stays
        // open.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerEmailVerify.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // finish() removes this screen, so backing out of CustomerOtp does not return here.
        btn_enter_otp.setOnClickListener(v -> {
            startActivity(new Intent(CustomerEmailVerify.this, CustomerOtp.class));
            finish();
        });
        resendOtp.setOnClickListener(v -> ResendOtp());
    }

    private void ResendOtp() {
        SharedPreferences sharedPref = getSharedPreferences("customerReg_data", MODE_PRIVATE);
        // If registration never stored an email, the literal "defaultValue" is sent as the
        // address.
        String email = sharedPref.getString("email", "defaultValue");
        Call<CustomerForgotPasswordResendOtpResponseModel> call = customerForgotPasswordResendOtp.submitForm(email);
        call.enqueue(new Callback<CustomerForgotPasswordResendOtpResponseModel>() {
            @Override
            public void onResponse(Call<CustomerForgotPasswordResendOtpResponseModel> call, Response<CustomerForgotPasswordResendOtpResponseModel> response) {
                // isSuccessful only means an HTTP 2xx status, so the body's message is shown
                // whatever its success flag says; a non-2xx status or an empty body gives the
                // generic error.
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(CustomerEmailVerify.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CustomerEmailVerify.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerForgotPasswordResendOtpResponseModel> call, Throwable t) {
                // Reached on transport or conversion failures such as no connection or unparseable
                // JSON; the throwable's message is appended and may print as "null".
                Toast.makeText(CustomerEmailVerify.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
