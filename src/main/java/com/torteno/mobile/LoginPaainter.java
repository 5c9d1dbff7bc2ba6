/*
 * Signs in painters or tutors from one form, and starts the painter forgot-password step in a
 * dialog. The two sign-in buttons build different calls from the same e-mail and password and hand
 * them to sendData. sendData sorts the reply by its content, not by the button pressed. onCreate
 * builds one Retrofit instance from ApiClient.BASE_URL with Gson and creates both services from
 * it. A reply counts only when it is an HTTP success with a body; its success flag then decides
 * between moving on and showing the server's message.
 */
package com.torteno.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * Painter sign-in, which tutors use too. A painter's sign-in writes "painter_data" and opens
 * PainterDashBoard; a tutor's writes "tutor_data" and opens TutorDashboard. "Forgot password?"
 * asks the e-mail, writes it to "painter_dataforgotpassword" and opens
 * PainterForgotPasswordEmailVerify.
 */
public class LoginPaainter extends AppCompatActivity {
    EditText EmailText, PasswordText;
    Button btnLogin, btnTutorLogin;
    TextView forgotPassword;
    private ImageButton backButton;
    LoginApiInterface loginApiInterface;
    PainterForgotPasswordApiInterface painterForgotPasswordApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login_paainter);
        // With edge-to-edge on, the root view is padded by the system bar insets so that no field
        // sits under the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        EmailText = findViewById(R.id.etEmail);
        PasswordText = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        btnTutorLogin = findViewById(R.id.btnTutorLogin);
        forgotPassword = findViewById(R.id.tvForgotPassword);
        backButton = findViewById(R.id.back_button);

        // Takes every system back press; only the on-screen back button leaves, and it opens
        // MainActivity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(LoginPaainter.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        loginApiInterface = retrofit.create(LoginApiInterface.class);
        painterForgotPasswordApiInterface = retrofit.create(PainterForgotPasswordApiInterface.class);

        // Each tap reads both fields and builds a fresh call, so edits made after a failed attempt
        // are sent; the painter and tutor buttons differ only in the endpoint.
        btnLogin.setOnClickListener(v -> sendData(loginApiInterface.loginPainter(EmailText.getText().toString(), PasswordText.getText().toString())));
        btnTutorLogin.setOnClickListener(v -> sendData(loginApiInterface.loginTutor(EmailText.getText().toString(), PasswordText.getText().toString())));
        forgotPassword.setOnClickListener(v -> ForgotPassword());
        backButton.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    private void sendData(Call<LoginResponseModel> call) {
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    LoginResponseModel model = response.body();
                    // The role comes from the reply: a non-null tutorid means tutor and is tested
                    // first. So a successful reply that carries both tutorid and painterid opens
                    // the tutor dashboard, even when the painter button was pressed.
                    if (model.isSuccess() && model.tutorid != null) {
                        // The tutor file gets only the id, the two names and the picture; apply
                        // makes them readable at once by TutorDashboard.
                        SharedPreferences.Editor editor = getSharedPreferences("tutor_data", MODE_PRIVATE).edit();
                        editor.putString("tutorid", model.tutorid);
                        editor.putString("firstname", model.firstname);
                        editor.putString("lastname", model.lastname);
                        editor.putString("tutorpix", model.tutorpix);
                        editor.apply();
                        Toast.makeText(LoginPaainter.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(LoginPaainter.this, TutorDashboard.class));
                        finish();
                    } else if (model.isSuccess()) {
                        // Any other success is treated as a painter. painter_pix and painterpix
                        // are stored as two separate keys, each from its own model field.
                        SharedPreferences.Editor editor = getSharedPreferences("painter_data", MODE_PRIVATE).edit();
                        editor.putString("painterid", model.painterid);
                        editor.putString("firstname", model.firstname);
                        editor.putString("lastname", model.lastname);
                        editor.putString("email", model.email);
                        editor.putString("telephone", model.telephone);
                        editor.putString("painter_pix", model.painter_pix);
                        editor.putString("painterpix", model.painterpix);
                        editor.putString("seal_status", model.seal_status);
                        editor.putString("login_status", model.login_status);
                        editor.putString("complainkeyid", model.complainkeyid);
                        editor.putString("specialrequestkeyid", model.specialrequestkeyid);
                        editor.putString("cart_id", model.cart_id);
                        editor.putString("transaction_id", model.transaction_id);
                        editor.putString("ref_number", model.ref_number);
                        editor.apply();
                        Toast.makeText(LoginPaainter.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(LoginPaainter.this, PainterDashBoard.class));
                        finish();
                    } else {
                        // With success false, the server's message is shown and the form stays for
                        // another try.
                        Toast.makeText(LoginPaainter.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An HTTP error or an empty body gives this generic message, whichever button
                    // was pressed.
                    Toast.makeText(LoginPaainter.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                // Network and parsing failures land here, with the throwable's message.
                Toast.makeText(LoginPaainter.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Asks the e-mail in a dialog on the forgot-password layout and sends it.
    private void ForgotPassword() {
        // Inflated with no parent and used as the dialog's whole view; its back button only
        // dismisses the dialog.
        View view = getLayoutInflater().inflate(R.layout.activity_forgot_painter_password, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        EditText emailText = view.findViewById(R.id.etEmail);
        view.findViewById(R.id.back_button).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_enter_email).setOnClickListener(v -> {
            // The e-mail is taken at tap time and kept for the callback, which stores it only
            // after the server accepts it.
            String email = emailText.getText().toString();
            painterForgotPasswordApiInterface.submitForm(email).enqueue(new Callback<PainterForgotPasswordResponseModel>() {
                @Override
                public void onResponse(Call<PainterForgotPasswordResponseModel> call, Response<PainterForgotPasswordResponseModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // The server's message is shown either way; on failure the dialog stays
                        // open for another try.
                        Toast.makeText(LoginPaainter.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.body().isSuccess()) {
                            // Stored under "email" in its own preferences file, apart from
                            // painter_data.
                            getSharedPreferences("painter_dataforgotpassword", MODE_PRIVATE).edit().putString("email", email).apply();
                            dialog.dismiss();
                            startActivity(new Intent(LoginPaainter.this, PainterForgotPasswordEmailVerify.class));
                            // Finishing the sign-in screen as well as dismissing the dialog leaves
                            // the verify screen on top.
                            finish();
                        }
                    } else {
                        Toast.makeText(LoginPaainter.this, "Server Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PainterForgotPasswordResponseModel> call, Throwable t) {
                    Toast.makeText(LoginPaainter.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });
        dialog.show();
    }
}
