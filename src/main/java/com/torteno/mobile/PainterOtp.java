/*
 * Checks a four-digit code against the server for the email saved in "painterReg_data" and can ask
 * for the code again. onCreate builds one Retrofit instance that serves both the verify and resend
 * requests. It then wires the submit button to sendData and the resend text to ResendOtp. Both
 * methods read the email fresh on each tap and report through toasts. System back is swallowed, so
 * only a verified code leaves the screen.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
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
 * Four single-digit fields form the code sent to the email in "painterReg_data"; a successful
 * check opens LoginPaainter, and any failure keeps the user on this screen.
 */
public class PainterOtp extends AppCompatActivity {
    EditText otp1Text, otp2Text, otp3Text, otp4Text;
    Button btnSubmitOTP;
    TextView resendOtp;
    PainterOtpApiInterface painterOtpApiInterface;
    PainterForgotPasswordResendOtp painterForgotPasswordResendOtp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_otp);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        resendOtp = findViewById(R.id.resendOTP_text_view);
        otp1Text = findViewById(R.id.otp_digit1);
        otp2Text = findViewById(R.id.otp_digit2);
        otp3Text = findViewById(R.id.otp_digit3);
        otp4Text = findViewById(R.id.otp_digit4);
        btnSubmitOTP = findViewById(R.id.btn_enter_otp);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterOtp.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // A local Retrofit on ApiClient.BASE_URL with Gson parsing, shared by both service proxies
        // below.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiClient.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        painterOtpApiInterface = retrofit.create(PainterOtpApiInterface.class);
        painterForgotPasswordResendOtp = retrofit.create(PainterForgotPasswordResendOtp.class);
        btnSubmitOTP.setOnClickListener(v -> sendData());
        resendOtp.setOnClickListener(v -> ResendOtp());
    }

    private void sendData() {
        // With no saved email, the literal "defaultValue" is sent as the email.
        SharedPreferences sharedPref = getSharedPreferences("painterReg_data", MODE_PRIVATE);
        String email = sharedPref.getString("email", "defaultValue");
        // Each field's text goes out as is, one form field per digit; an empty box is sent as an
        // empty string.
        Call<PainterOtpResponseModel> call = painterOtpApiInterface.submitForm(otp1Text.getText().toString(), otp2Text.getText().toString(),
                otp3Text.getText().toString(), otp4Text.getText().toString(), email);
        call.enqueue(new Callback<PainterOtpResponseModel>() {
            @Override
            public void onResponse(Call<PainterOtpResponseModel> call, Response<PainterOtpResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PainterOtpResponseModel model = response.body();
                    // The reply's message is shown whatever the outcome, so a rejected code shows
                    // the reply's text as well.
                    Toast.makeText(PainterOtp.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    // Only a true success flag moves on; finishing removes this screen from the
                    // back stack, so back from the login screen cannot return here.
                    if (model.isSuccess()) {
                        startActivity(new Intent(PainterOtp.this, LoginPaainter.class));
                        finish();
                    }
                } else {
                    // HTTP error codes and empty bodies get one generic message.
                    Toast.makeText(PainterOtp.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterOtpResponseModel> call, Throwable t) {
                // t.getMessage() can be null, giving "Network Error: null".
                Toast.makeText(PainterOtp.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Leaves the four fields as they are, so a new code has to be typed over the old digits.
     */
    private void ResendOtp() {
        SharedPreferences sharedPref = getSharedPreferences("painterReg_data", MODE_PRIVATE);
        String email = sharedPref.getString("email", "defaultValue");
        // Sends only the email; the reply's message is shown without reading its success flag.
        Call<PainterForgotPasswordResendOtpResponseModel> call = painterForgotPasswordResendOtp.submitForm(email);
        call.enqueue(new Callback<PainterForgotPasswordResendOtpResponseModel>() {
            @Override
            public void onResponse(Call<PainterForgotPasswordResendOtpResponseModel> call, Response<PainterForgotPasswordResendOtpResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(PainterOtp.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PainterOtp.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterForgotPasswordResendOtpResponseModel> call, Throwable t) {
                Toast.makeText(PainterOtp.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
