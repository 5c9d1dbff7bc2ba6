/*
 * Signs a customer in with e-mail and password, and starts the forgot-password step in a dialog.
 * onCreate builds one Retrofit instance from ApiClient.BASE_URL with Gson, creates both service
 * interfaces from it and wires the buttons. sendData and ForgotPassword each enqueue one call and
 * act in its callback. A reply counts only when it is an HTTP success with a body; the body's
 * success flag then decides between moving on and showing the server's message.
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
 * Customer sign-in. A successful sign-in writes "customer_data", which every customer screen reads,
 * and opens CustomerDashBoard. "Forgot password?" asks the e-mail, writes it to
 * "customer_dataforgotpassword" and opens CustomerForgotPasswordEmailVerify.
 */
public class LoginCustomer extends AppCompatActivity {
    EditText EmailText, PasswordText;
    Button btnLogin;
    TextView forgotPassword;
    private ImageButton backButton;
    LoginApiInterface loginApiInterface;
    CustomerForgotPasswordApiInterface customerForgotPasswordApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login_customer);
        // With edge-to-edge on, the root view is padded by the system bar insets, so the form is
        // not drawn under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        EmailText = findViewById(R.id.etEmail);
        PasswordText = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        forgotPassword = findViewById(R.id.tvForgotPassword);
        backButton = findViewById(R.id.back_button);

        // Takes every system back press; only the on-screen back button leaves, and it opens
        // MainActivity rather than going back.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(LoginCustomer.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        loginApiInterface = retrofit.create(LoginApiInterface.class);
        customerForgotPasswordApiInterface = retrofit.create(CustomerForgotPasswordApiInterface.class);

        btnLogin.setOnClickListener(v -> sendData());
        forgotPassword.setOnClickListener(v -> ForgotPassword());
        backButton.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    private void sendData() {
        // Both fields are read at tap time and sent as typed; no check for empty input is made
        // here.
        Call<LoginResponseModel> call = loginApiInterface.loginCustomer(EmailText.getText().toString(), PasswordText.getText().toString());
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                // An HTTP error or an empty body shows "Server Error!"; a parsed body with success
                // false shows the server's own message and stays on this screen.
                if (response.isSuccessful() && response.body() != null) {
                    LoginResponseModel model = response.body();
                    if (model.isSuccess()) {
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so CustomerDashBoard can read the keys as soon as it
                        // starts. Each key takes the model field of the same name, and a null
                        // field removes that key.
                        SharedPreferences.Editor editor = getSharedPreferences("customer_data", MODE_PRIVATE).edit();
                        editor.putString("customerid", model.customerid);
                        editor.putString("firstname", model.firstname);
                        editor.putString("lastname", model.lastname);
                        editor.putString("email", model.email);
                        editor.putString("telephone", model.telephone);
                        editor.putString("customerpix", model.customerpix);
                        editor.putString("complainkeyid", model.complainkeyid);
                        editor.putString("specialrequestkeyid", model.specialrequestkeyid);
                        editor.putString("cart_id", model.cart_id);
                        editor.putString("transaction_id", model.transaction_id);
                        editor.putString("ref_number", model.ref_number);
                        editor.apply();
                        Toast.makeText(LoginCustomer.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(LoginCustomer.this, CustomerDashBoard.class));
                        // Finishing here means back from the dashboard cannot return to the
                        // sign-in form.
                        finish();
                    } else {
                        Toast.makeText(LoginCustomer.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginCustomer.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                // Network and parsing failures land here, with the throwable's message.
                Toast.makeText(LoginCustomer.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Asks the e-mail in a dialog on the forgot-password layout and sends it.
    private void ForgotPassword() {
        // Inflated with no parent and used as the dialog's whole view; its back button only
        // dismisses the dialog.
        View view = getLayoutInflater().inflate(R.layout.activity_forgot_customer_password, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        EditText emailText = view.findViewById(R.id.etEmail);
        view.findViewById(R.id.back_button).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_enter_email).setOnClickListener(v -> {
            // The e-mail is taken at tap time and kept for the callback, which stores it only
            // after the server accepts it.
            String email = emailText.getText().toString();
            customerForgotPasswordApiInterface.submitForm(email).enqueue(new Callback<CustomerForgotPasswordResponseModel>() {
                @Override
                public void onResponse(Call<CustomerForgotPasswordResponseModel> call, Response<CustomerForgotPasswordResponseModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // The server's message is shown either way; on failure the dialog stays
                        // open for another try.
                        Toast.makeText(LoginCustomer.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.body().isSuccess()) {
                            // Stored under "email" in its own preferences file, apart from
                            // customer_data.
                            getSharedPreferences("customer_dataforgotpassword", MODE_PRIVATE).edit().putString("email", email).apply();
                            dialog.dismiss();
                            startActivity(new Intent(LoginCustomer.this, CustomerForgotPasswordEmailVerify.class));
                            finish();
                        }
                    } else {
                        Toast.makeText(LoginCustomer.this, "Server Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CustomerForgotPasswordResponseModel> call, Throwable t) {
                    Toast.makeText(LoginCustomer.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });
        dialog.show();
    }
}
