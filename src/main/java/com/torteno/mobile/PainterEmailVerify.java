/*
 * Lets a painter go on to the OTP entry screen or ask the server to send the OTP again. ResendOtp
 * reads the email saved in the "painterReg_data" preferences and posts it through the
 * PainterForgotPasswordResendOtp Retrofit client, showing a loading dialog while it waits. System
 * back is taken by a dispatcher callback that only shows a toast, so in code this screen is left
 * only through the enter-OTP button.
 */
package com.torteno.mobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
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

public class PainterEmailVerify extends AppCompatActivity {

    Button btn_enter_otp;
    TextView resendOtp;
    /**
     * The resend request goes through this client, which is created in onCreate and posts only the
     * email.
     */
    PainterForgotPasswordResendOtp painterForgotPasswordResendOtp;
    private AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_email_verify);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        //Retrofit is an HTTP library for android that makes request out of in server
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        resendOtp = findViewById(R.id.resendOTP_text_view);
        painterForgotPasswordResendOtp = retrofit.create(PainterForgotPasswordResendOtp.class);
        btn_enter_otp = findViewById(R.id.btn_enter_otp);
        // Override the back button behavior
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disable the back button functionality
                Toast.makeText(PainterEmailVerify.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        //Start Click events for the xml components
        //Btn_enter_otp
        btn_enter_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After opening PainterOtp, finish() removes this screen from the back stack.
                Intent intent = new Intent(PainterEmailVerify.this, PainterOtp.class);
                startActivity(intent);
                finish();

            }
        });

        //resendOtp
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResendOtp();
            }
        });

    }
    //This methods handle the logic for resending otp to painter
    private void ResendOtp() {
        //Retrieve painter registration data from shared preferences
        SharedPreferences sharedPref = getSharedPreferences("painterReg_data", Context.MODE_PRIVATE);
        // If no email was saved, the literal "defaultValue" is what gets posted as the email.
        String email = sharedPref.getString("email", "defaultValue");
        // Show loading animation dialog
        showLoadingDialog();

        // Hide loading animation dialog after 3 seconds
        new Handler().postDelayed(() -> hideLoadingDialog(), 3000);

        // The dialog closes after 3 seconds or when a callback runs, whichever comes first.
        // hideLoadingDialog ignores whichever call comes second.
        Call<PainterForgotPasswordResendOtpResponseModel> call = painterForgotPasswordResendOtp.submitForm(email);
        call.enqueue(new Callback<PainterForgotPasswordResendOtpResponseModel>() {
            @Override
            public void onResponse(Call<PainterForgotPasswordResendOtpResponseModel> call, Response<PainterForgotPasswordResendOtpResponseModel> response) {
                // Hide the loading dialog
                hideLoadingDialog();

                // Both a server-side success and a refusal toast model.getMessage(). Only a
                // non-2xx status or an empty body gets the generic "Server Error!" text.
                if (response.isSuccessful() && response.body() != null) {
                    PainterForgotPasswordResendOtpResponseModel model = response.body();
                    if (model.isSuccess()) {
                        // Show success toast
                        Toast.makeText(PainterEmailVerify.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Show the error message from the response
                        Toast.makeText(PainterEmailVerify.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Handle server errors
                    Toast.makeText(PainterEmailVerify.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterForgotPasswordResendOtpResponseModel> call, Throwable t) {
                // Network failures and replies that Gson cannot convert end here, with the
                // throwable's message appended to the toast.
                hideLoadingDialog();
                Toast.makeText(PainterEmailVerify.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.process_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(false); // Prevent dismissing the dialog
        progressDialog = builder.create();
        // The transparent background leaves only the process_dialog layout visible. No animation
        // is started here, so the dialog's icon stays still.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // Make background transparent
        progressDialog.show();
    }

    /**
     * Does nothing if no dialog was ever shown or it has already been dismissed.
     */
    private void hideLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Override onBackPressed
    @Override
    public void onBackPressed() {
        // super.onBackPressed routes the press to the dispatcher. The callback registered in
        // onCreate then shows the toast instead of closing the screen.
        super.onBackPressed();
    }
}
