/*
 * Super admin sign-in: the login button posts the typed email and password through
 * LoginApiInterface.loginSuperAdmin. A reply marked successful is copied field by field into the
 * "superadmin_data" preferences, then SuperAdminDashboard opens and this screen finishes. A
 * rejected login shows the server's message, an unsuccessful or empty response shows a server
 * error, and a failed call shows the network error text. System back only shows a toast; the back
 * icon returns to CommentPage.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * Super admin sign-in, opened by the admin button of the painter feed (CommentPage). A successful
 * sign-in writes "superadmin_data" and opens SuperAdminDashboard; back returns to the feed.
 */
public class SuperAdminLogin extends AppCompatActivity {
    EditText EmailText, PasswordText;
    Button btnLogin;
    private ImageButton backButton;
    LoginApiInterface loginApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_super_admin_login);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        EmailText = findViewById(R.id.etEmail);
        PasswordText = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        backButton = findViewById(R.id.back_button);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(SuperAdminLogin.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Builds its own Retrofit on ApiClient.BASE_URL with a Gson converter, so the JSON reply
        // maps onto LoginResponseModel fields. It is built once per creation and reused by every
        // tap.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        loginApiInterface = retrofit.create(LoginApiInterface.class);

        btnLogin.setOnClickListener(v -> sendData());
        backButton.setOnClickListener(v -> {
            startActivity(new Intent(this, CommentPage.class));
            finish();
        });
    }

    private void sendData() {
        // Each tap enqueues its own request with the text exactly as typed, untrimmed and possibly
        // empty; nothing is checked before sending, so the server alone decides what is valid.
        Call<LoginResponseModel> call = loginApiInterface.loginSuperAdmin(EmailText.getText().toString(), PasswordText.getText().toString());
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    LoginResponseModel model = response.body();
                    // isSuccess separates a rejected sign-in, which still arrives as a normal HTTP
                    // reply, from an accepted one; only the accepted branch stores anything or
                    // leaves the screen.
                    if (model.isSuccess()) {
                        SharedPreferences.Editor editor = getSharedPreferences("superadmin_data", MODE_PRIVATE).edit();
                        editor.putString("superadminid", model.superadminid);
                        editor.putString("firstname", model.firstname);
                        editor.putString("lastname", model.lastname);
                        editor.putString("email", model.email);
                        editor.putString("telephone", model.telephone);
                        // apply writes to disk in the background but updates the in-memory
                        // preferences at once, so SuperAdminDashboard, started right after,
                        // already reads the new first and last name.
                        editor.apply();
                        Toast.makeText(SuperAdminLogin.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SuperAdminLogin.this, SuperAdminDashboard.class));
                        finish();
                    } else {
                        Toast.makeText(SuperAdminLogin.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached for a non-2xx status, or for a body the converter left null.
                    Toast.makeText(SuperAdminLogin.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                Toast.makeText(SuperAdminLogin.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
