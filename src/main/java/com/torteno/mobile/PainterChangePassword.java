/*
 * Takes a new password twice, checks it locally, then posts it with the stored email to the
 * change-password endpoint. The Retrofit client is built here from ApiClient.BASE_URL with a Gson
 * converter. onCreate wires the views, blocks back and builds the client; sendData runs on each
 * button tap and stops at the first failed check. On a successful reply it shows the server's
 * message and replaces this screen with the painter sign-in.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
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
 * New password for the email in "painter_dataforgotpassword" (after PainterForgotPasswordOtp); on
 * success it opens LoginPaainter. It uses the customer's change-password layout.
 */
public class PainterChangePassword extends AppCompatActivity {

    EditText PasswordText, ConfirmPasswordText;
    PainterChangePasswordApiInterface painterChangePasswordApiInterface;
    Button btnRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_customer_change_password);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        PasswordText = findViewById(R.id.etPassword);
        ConfirmPasswordText = findViewById(R.id.etConfirmPassword);
        btnRegister = findViewById(R.id.btnRegister);

        // Back only shows a toast, so within the app this screen is left only through a successful
        // change.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterChangePassword.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        painterChangePasswordApiInterface = retrofit.create(PainterChangePasswordApiInterface.class);
        btnRegister.setOnClickListener(v -> sendData());
    }

    private void sendData() {
        String Password = PasswordText.getText().toString();
        String ConfirmPassword = ConfirmPasswordText.getText().toString();
        // The checks run in order: empty password, empty confirmation, then mismatch; each shows
        // its own toast and returns before any request is made.
        if (Password.matches("")) {
            Toast.makeText(this, "You did not enter Password", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ConfirmPassword.matches("")) {
            Toast.makeText(this, "You did not enter Confirm Password", Toast.LENGTH_SHORT).show();
            return;
        }
        // The two values are compared exactly as typed, without trimming, so "abc " and "abc" do
        // not match.
        if (!Password.equals(ConfirmPassword)) {
            Toast.makeText(this, "You did Password does not match", Toast.LENGTH_SHORT).show();
            return;
        }
        // The email is read from the forgot-password flow's preferences, not from painter_data.
        SharedPreferences sharedPref = getSharedPreferences("painter_dataforgotpassword", MODE_PRIVATE);
        String email = sharedPref.getString("email", "defaultValue");

        Call<PainterForgotPasswordResponseModel> call = painterChangePasswordApiInterface.submitForm(email, Password);
        call.enqueue(new Callback<PainterForgotPasswordResponseModel>() {
            @Override
            public void onResponse(Call<PainterForgotPasswordResponseModel> call, Response<PainterForgotPasswordResponseModel> response) {
                // An HTTP error or an empty body ends in "Server Error!"; a parsed reply always
                // shows its message, even when success is false, and the screen then stays open so
                // the user can try again.
                if (response.isSuccessful() && response.body() != null) {
                    PainterForgotPasswordResponseModel model = response.body();
                    Toast.makeText(PainterChangePassword.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    if (model.isSuccess()) {
                        // finish() drops this screen, so pressing back on the sign-in screen does
                        // not return here.
                        startActivity(new Intent(PainterChangePassword.this, LoginPaainter.class));
                        finish();
                    }
                } else {
                    Toast.makeText(PainterChangePassword.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterForgotPasswordResponseModel> call, Throwable t) {
                // Reached on transport failures such as no connection or a timeout, not on HTTP
                // error codes.
                Toast.makeText(PainterChangePassword.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
