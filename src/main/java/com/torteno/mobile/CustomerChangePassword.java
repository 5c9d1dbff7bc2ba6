/*
 * Lets a customer set a new password. It reads two password fields and checks that both are
 * non-empty and equal. It then posts the email stored in the "customer_dataforgotpassword"
 * preferences, together with the new password, through a Retrofit service built on
 * ApiClient.BASE_URL. A loading dialog stays up until a response or failure callback, or a
 * three-second timer, hides it, whichever comes first. On a success flag the activity opens
 * LoginCustomer and finishes itself; otherwise a server message or error text is toasted and the
 * user stays here.
 */
package com.torteno.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class CustomerChangePassword extends AppCompatActivity {

    EditText PasswordText, ConfirmPasswordText;
    CustomerChangePasswordApiInterface customerChangePasswordApiInterface;
    Button btnRegister;
    /**
     * Holds the dialog from the latest showLoadingDialog call so hideLoadingDialog can dismiss it;
     * null until the first submit.
     */
    private AlertDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode is app-wide, so this forces the light theme for every activity in
        // the process, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_customer_change_password);
        // EdgeToEdge lets content draw under the status and navigation bars, so the root view is
        // padded by their insets to keep the form visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        PasswordText = (EditText) findViewById(R.id.etPassword);
        ConfirmPasswordText = (EditText) findViewById(R.id.etConfirmPassword);
        btnRegister = (Button) findViewById(R.id.btnRegister);

        // An enabled callback intercepts the system back action, so this screen is never popped by
        // back; only a toast appears.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disable back button
                Toast.makeText(CustomerChangePassword.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });


        String BASE_URL = ApiClient.BASE_URL;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The service proxy is created once here and reused by every submit.
        customerChangePasswordApiInterface = retrofit.create(CustomerChangePasswordApiInterface.class);


        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendData();
            }
        });


    }

    /**
     * Checks run in order and return at the first failure, so each tap shows at most one toast;
     * e.g. an empty Password with any confirm text shows only the first message.
     */
    private void sendData() {
        String Password, ConfirmPassword;
        Password = PasswordText.getText().toString();
        ConfirmPassword = ConfirmPasswordText.getText().toString();
        // matches("") is a whole-string regex match, true only for an empty field; a field of
        // spaces passes.
        if (Password.matches("")) {
            Toast.makeText(this, "You did not enter Password", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ConfirmPassword.matches("")) {
            Toast.makeText(this, "You did not enter Confirm Password", Toast.LENGTH_SHORT).show();
            return;
        }
        // Exact, case-sensitive comparison with no trimming: "abc" and "abc " do not match.
        if (!Password.equals(ConfirmPassword)) {
            Toast.makeText(this, "You did Password does not match", Toast.LENGTH_SHORT).show();
            return;
        }


        SharedPreferences sharedPref = getSharedPreferences(
                "customer_dataforgotpassword", MODE_PRIVATE);
        // If no email was stored under this key, the literal "defaultValue" is sent as the email.
        String email = sharedPref.getString("email", "defaultValue");



        showLoadingDialog();

        // Dismiss the dialog after 3 seconds
        Handler handler = new Handler();
        // After 3000 ms this closes whatever dialog progressDialog holds, even if the request is
        // still running.
        handler.postDelayed(() -> hideLoadingDialog(), 3000);


        // Sent as form fields; enqueue runs the request off the main thread and Retrofit on
        // Android delivers the callbacks on the main thread.
        Call<CustomerChangePasswordResponseModel> call = customerChangePasswordApiInterface.submitForm(email, Password);
        call.enqueue(new Callback<CustomerChangePasswordResponseModel>() {
            @Override
            public void onResponse(Call<CustomerChangePasswordResponseModel> call, Response<CustomerChangePasswordResponseModel> response) {

                hideLoadingDialog();
                // A 2xx status with an empty body falls to the same "Server Error!" branch as a
                // non-2xx status.
                if (response.isSuccessful() && response.body() != null) {
                    CustomerChangePasswordResponseModel model = response.body();
                    if (model.isSuccess()) {
                        Toast.makeText(CustomerChangePassword.this, model.getMessage(), Toast.LENGTH_SHORT).show();

                        // Create an Intent object
                        Intent intent = new Intent(CustomerChangePassword.this, LoginCustomer.class);
                        // Start the new activity
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so back from the
                        // login screen does not return here.
                        finish();
                    } else {
                        Toast.makeText(CustomerChangePassword.this, model.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(CustomerChangePassword.this, "Server Error!", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<CustomerChangePasswordResponseModel> call, Throwable t) {
                hideLoadingDialog();

                // Covers network and conversion errors; if the throwable has no message the text
                // ends in "null".
                Toast.makeText(CustomerChangePassword.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.process_dialog, null);
        builder.setView(view);
        // Back and outside touches cannot close it, so only hideLoadingDialog closes it.
        builder.setCancelable(false); // Prevent dismiss on touch
        progressDialog = builder.create();
        // The transparent window background lets the process_dialog layout show without the
        // default dialog frame.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.show();
    }

    private void hideLoadingDialog() {
        // The checks let both the timer and a callback call this; whichever comes second does
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through the back dispatcher, which runs the toast callback registered in onCreate.
        super.onBackPressed();
    }
}
