/*
 * Screen shown during the forgot-password flow before OTP entry. The enter button only opens
 * CustomerForgotPasswordOtp and finishes this screen, with no request made. The resend text reads
 * the email from the "customer_dataforgotpassword" preferences, POSTs it to the resend-OTP
 * endpoint through Retrofit and shows the server's message in a toast. A loading dialog covers the
 * request and is closed by the callback or by a three-second timer, whichever comes first. System
 * back shows a toast instead of leaving.
 */
package com.torteno.mobile;

import android.annotation.SuppressLint;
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

public class CustomerForgotPasswordEmailVerify extends AppCompatActivity {
    Button btnLogin;
    private AlertDialog progressDialog;
    CustomerForgotPasswordApiInterface customerForgotPasswordApiInterface;
    CustomerForgotPasswordResendOtp customerForgotPasswordResendOtp;
    TextView resendOtp;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode applies to the whole app process, so every screen opened after this
        // one is also forced to light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_forgot_password_email_verify);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        //enable edge to edge code ends
        resendOtp=findViewById(R.id.resendOTP_text_view);
        btnLogin = findViewById(R.id.btn_enter_otp);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerForgotPasswordEmailVerify.this,"Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
        // Both interfaces are created from this one Retrofit instance, so they share
        // ApiClient.BASE_URL and the Gson converter that fills the response models.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        customerForgotPasswordResendOtp = retrofit.create(CustomerForgotPasswordResendOtp.class);
        customerForgotPasswordApiInterface = retrofit.create(CustomerForgotPasswordApiInterface.class);

         // Moves on to OTP entry without any check or request; finish() removes this screen, so
         // back from the OTP screen cannot return here.
         btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CustomerForgotPasswordEmailVerify.this,CustomerForgotPasswordOtp.class);
                startActivity(intent);
                finish();
            }
        });
         resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResendOtp();
            }
        });
    }

    /**
     * Sends the stored email to the resend endpoint; if the "email" key is missing, the literal
     * "defaultValue" is sent instead.
     */
    private void ResendOtp() {
        SharedPreferences sharedPreferences = getSharedPreferences("customer_dataforgotpassword", Context.MODE_PRIVATE);
        String email = sharedPreferences.getString("email", "defaultValue");
        showLoadingDialog();
        // Closes the dialog after 3000 ms even if no reply has come; the callbacks also call
        // hideLoadingDialog, and its isShowing check makes the later of the two calls do nothing.
        new Handler().postDelayed(() -> hideLoadingDialog(), 3000);
        Call<CustomerForgotPasswordResendOtpResponseModel> call = customerForgotPasswordResendOtp.submitForm(email);
        call.enqueue(new Callback<CustomerForgotPasswordResendOtpResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CustomerForgotPasswordResendOtpResponseModel> call, @NonNull Response<CustomerForgotPasswordResendOtpResponseModel> response) {
                hideLoadingDialog();
                // A non-2xx status or an empty body counts as a server error; only a 2xx reply
                // with a parsed body reaches the message toast.
                if (response.isSuccessful() && response.body() != null) {
                    CustomerForgotPasswordResendOtpResponseModel data = response.body();
                    // Both branches toast the server's message, so the success flag does not
                    // change what the user sees here.
                    if (data.isSuccess()) {
                        Toast.makeText(CustomerForgotPasswordEmailVerify.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CustomerForgotPasswordEmailVerify.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CustomerForgotPasswordEmailVerify.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CustomerForgotPasswordResendOtpResponseModel> call, @NonNull Throwable t) {
                hideLoadingDialog();
                Toast.makeText(CustomerForgotPasswordEmailVerify.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a non-cancelable dialog from process_dialog with a transparent window background so
     * only the inflated layout shows; each call stores the new dialog in progressDialog for
     * hideLoadingDialog.
     */
    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CustomerForgotPasswordEmailVerify.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.process_dialog, null);
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        progressDialog = builder.create();
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.show();
    }

    /**
     * The null check covers calls made before any dialog was shown, and the isShowing check makes
     * repeated calls harmless.
     */
    private void hideLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
