/*
 * Collects a new customer's details on a form, checks them on the device, and posts them to a
 * registration endpoint through a Retrofit client built in onCreate. A seven-character random
 * customer id is created once per activity instance and sent with every submit from that instance.
 * On a successful reply the id and email are stored in private SharedPreferences, and the screen
 * moves on to email verification. Three spinners write the birthday parts into fields that
 * sendData joins. A non-cancelable loading dialog covers each request and is closed by the
 * Retrofit callbacks.
 */
package com.torteno.mobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.security.SecureRandom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomerRegistration extends AppCompatActivity {
    EditText EmailText, PasswordText, ConfirmPasswordText, TelephoneText, FirstnameText, LastnameText, BirthdayText, MentornameText;
    /**
     * The three b...String fields are written only by the spinner listeners and read by sendData.
     * CustomerId is set once in onCreate and reused for every submit from this instance.
     */
    String bdayString, bmonthString, byearString, CustomerId, state;
    Button btnRegister;
    CustomerRegistrationApiInterface customerRegistrationApiInterface;
    TextView registerpainter, painterForgotPassword;
    /**
     * Holds the most recently shown loading dialog. showLoadingDialog replaces it, and
     * hideLoadingDialog dismisses whichever dialog it currently refers to.
     */
    private AlertDialog progressDialog;
    ImageView icWhatsapp, icFacebook;
    private ImageButton backButton;
    /**
     * Gates sendData: no field is checked and nothing is sent until this box is ticked.
     */
    CheckBox checkbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default night mode applies to the whole process, so this forces the light theme for
        // every activity, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_customer_registration);
        // With edge-to-edge drawing enabled, this pads the root view by the system bar insets so
        // the form is not drawn under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Generated before any view lookup and kept for the activity's lifetime, so a retry after
        // a failed or rejected request sends the same id. A recreated activity, for example after
        // rotation, gets a new one.
        CustomerId = getSaltString();
        TextView agreementLink = findViewById(R.id.tvAgreementLink);
        EmailText = findViewById(R.id.etEmail);
        PasswordText = findViewById(R.id.etPassword);
        ConfirmPasswordText = findViewById(R.id.etConfirmPassword);
        checkbox = findViewById(R.id.checkboxAgreement);
        TelephoneText = findViewById(R.id.etTelephone);
        FirstnameText = findViewById(R.id.etFirstname);
        LastnameText = findViewById(R.id.etLastname);
        backButton = findViewById(R.id.back_button);
        btnRegister = findViewById(R.id.btnRegister);
        // This enabled callback consumes every system back press while the activity is started.
        // Without registering, the only way out is back_button, which opens MainActivity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disable back navigation here
                Toast.makeText(CustomerRegistration.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
        // Builds a Retrofit instance for this screen only, with Gson conversion. The endpoint path
        // in the interface is resolved against ApiClient.BASE_URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        customerRegistrationApiInterface = retrofit.create(CustomerRegistrationApiInterface.class);
        icWhatsapp = findViewById(R.id.ic_whatsapp);
        icFacebook = findViewById(R.id.ic_facebook);
        // Shows the terms in a plain dialog. The OK button has no listener, so it only closes the
        // dialog and does not tick the agreement checkbox.
        agreementLink.setOnClickListener(v -> {
            // Create the AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Terms & Conditions");
            builder.setMessage("Please read the following terms of use (terms of Us) carefully before you further use this platform to avoid I wasn't told nor notified.\n" +
                    "The terms of use contain terms and conditions governing your use of the platform as well as services in the platform, including other painting practices, images, audios and videos but not limited to the information only in the platform which other informations not in the platform may be developed by the service provider.\n" +
                    "\n" +
                    "By accessing and/or using the platform, you will be deemed to consent to these Terms of Use. If you do not agree to these Terms of Use, please immediately stop using the Platform.\n" +
                    "\n" +
                    "1. Business Days and Time:\n" +
                    "The app operates everyday including Saturday and Sunday, but the team or customer care only operates from Monday to Saturdays. Time is 9am to 5pm.\n" +
                    "All special requests or complaints shall be pending till the next day after the working days and time has passed.\n" +
                    "\n" +
                    "2. Using The Platform:\n" +
                    "To use this platform, you must you must accept the Terms of Use and the Privacy Policy which can be accessed here. You will provide all information as may be requested by us, such as your name, address, occupation, email address, mobile number, means of identity, relations, reference contact details, online credentials and social handle information, picture, and may request more things from time to time.\n" +
                    "\n" +
                    "3. Creating Account\n" +
                    "To create account with us, you will be asked to provide data related to you. You hereby represent and warrant that the data you submitted for creating the account are true and correct as well as actual. You agree that your representation on the correctness and accuracy of the data you submit under this Article is sufficient act to verify the data you provide.\n" +
                    "Nevertheless, you agree that the Service Provider may carry out other actions that are necessary to verify the correctness and accuracy of the data you provide.\n" +
                    "\n" +
                    "4. You hereby represent and warrant that you have the capacities and power necessary to create the account in the Platform, either under the laws and regulations or under any contractual obligations binding upon you, and you indemnify the Services Provider against any losses, claims, and actions in relation to the creation of the account in the Platform which is not in line with the representations and warranties that you provide.\n" +
                    "5. The service provider shall have the rights to close your account if you do not comply with the terms of Use. However you shall be responsible for the contents you upload which are violation of the Terms of Use, and you shall indemnify the Service Provider against any kinds of consequences arising out of the contents you upload to the platform which are in violation of the Terms of Use.\n" +
                    "6. The platform may  sell or promote other items related or may not related to painting. It may also contain links or information which of accessed, constitutes information provided by external source or products developed by third party company. If you are redirected, the contents shall be subject to the third party and contents of which shall be the full responsibility of the third party.\n" +
                    "7. Platform and all it's components, trademark, patent, or other intellectual properties owned by the service provider. You are not allowed in any manner whatsoever to use, copy, distribute, or obtain economic rights from any components in the platform without prior permission from the Services Provider\n" +
                    "8. You also agree that you shall not have claims over any intellectual properties for any contents you upload through the platform, and therefore, all contents you upload shall be owned by the Services Provider. And the Service Provider shall be entitled to obtain economic and social benefits for the use of the contents. If the laws or courts decide that despite the Terms of Use you are the owner of the intellectual property of the contents you upload to the platform, you hereby grant full license to the Service Provider to do anything in respect of the contents as if the Service Provider is the party owns the intellectual property of the contents, including but not limited to using, copying, communicating or in any manner whatsoever obtaining economic benefits from exercising the intellectual property rights. This provision is subject to privacy policy which can be accessed here.\n" +
                    "9. Limitations to liability: to the extend permitted by prevailing laws and regulations, the Services Provider shall not be responsible to you for any loss suffered in relation to use of the Platform by you unless it can be proven that there is fault on the part of the Service Provider which directly causes the loss to you. If the loss is caused by third parties with whom you entered into legal relationships which is facilitated by this Platform, the loss shall fully be responsibility of the third party and you agree that you shall indemnify the Services Provider against any claims, actions, or lawsuits in any forms whatsoever." );         builder.setPositiveButton("OK", null);
            // Show the dialog
            builder.show();
        });
        // Both social icons pass a fixed link to openUrl, which sends a generic view intent.
        icWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://whatsapp.com/channel/EXAMPLECHANNEL000";
                openUrl(url);
            }
        });
        icFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.facebook.com/share/EXAMPLE000/";
                openUrl(url);
            }
        });
        // All checks and the request happen in sendData. While a request runs, the modal,
        // non-cancelable loading dialog blocks touches to this button.
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();

            }
        });
        // Starts MainActivity as a new activity and finishes this one, so any entered data is
        // discarded.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerRegistration.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The three spinners follow one pattern. Items come from a string array resource, both the
        // closed and dropdown views use spinner_item, and the listener copies the chosen item's
        // text into its field.
        Spinner bday = findViewById(R.id.bday);
        bday.setVisibility(View.VISIBLE);
        String[] bdayCategories = getResources().getStringArray(R.array.bday);
        ArrayAdapter<String> bdayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bdayCategories);
        bdayAdapter.setDropDownViewResource(R.layout.spinner_item);
        bday.setAdapter(bdayAdapter);
        bday.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item
                 bdayString = parent.getItemAtPosition(position).toString();
            }
            // Clearing the selection leaves the last stored value in place.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Spinner bmonth = findViewById(R.id.bmonth);
        bmonth.setVisibility(View.VISIBLE);

        String[] bmonthCategories = getResources().getStringArray(R.array.bmonth);
        ArrayAdapter<String> bmonthAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bmonthCategories);
        bmonthAdapter.setDropDownViewResource(R.layout.spinner_item); // Dropdown view layout
        bmonth.setAdapter(bmonthAdapter);
        bmonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item
                bmonthString = parent.getItemAtPosition(position).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Spinner byear = findViewById(R.id.byear);
        byear.setVisibility(View.VISIBLE);

        // The year range is set by the byear resource array, not by code.
        String[] byearCategories = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byearAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byearCategories);
        byearAdapter.setDropDownViewResource(R.layout.spinner_item); // Dropdown view layout
        byear.setAdapter(byearAdapter);
        byear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item
                byearString = parent.getItemAtPosition(position).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
    /**
     * Reads all inputs first, then checks them in a fixed order and stops at the first failure
     * with one message, so the user sees one problem at a time. Only after every check passes does
     * it show the loading dialog and enqueue the request asynchronously.
     */
    private void sendData() {
        String Firstname = FirstnameText.getText().toString();
        String Lastname = LastnameText.getText().toString();
        String Email = EmailText.getText().toString();
        String Telephone = TelephoneText.getText().toString();
        // Joins the three spinner values with slashes. For example, day "5", month "7" and year
        // "1990" give "5/7/1990". This value is not checked below.
        String Birthday = bdayString+"/"+bmonthString+"/"+byearString;
        String Password = PasswordText.getText().toString();
        String ConfirmPassword = ConfirmPasswordText.getText().toString();
        // The agreement box is checked before any field, so while it is unticked no other error is
        // reported.
        if (!checkbox.isChecked()) {
            Toast.makeText(this, "You must agree to the terms", Toast.LENGTH_LONG).show();
            return; // Stop processing if checkbox is not checked
        }

        // matches("") is true only for an empty string, so a value made only of spaces passes this
        // check.
        if(Firstname.matches("")) {
            Toast.makeText(this, "You did not enter Firstname", Toast.LENGTH_LONG).show();
            return;
        }
        if(Lastname.matches("")) {
            Toast.makeText(this, "You did not enter Lastname", Toast.LENGTH_LONG).show();
            return;
        }
        if (Telephone.matches("")){
            Toast.makeText(this, "You did not enter Telephone number ", Toast.LENGTH_LONG).show();
            return;
        }

        // Needs exactly ten characters, all digits. "0801234567" passes, while "080123456" (nine),
        // "08012345678" (eleven) and "080-1234567" fail. Unlike the other checks, this one shows
        // an inline error on the field instead of a toast.
        if (Telephone.length() != 10 || !Telephone.matches("\\d+")) {
            TelephoneText.setError("Enter a valid 10-digit number");
            return;
        }

        if(Email.matches("")){
            Toast.makeText(this, "You did not enter Email", Toast.LENGTH_LONG).show();
            return;
        }

        if(Password.matches("")){
            Toast.makeText(this, "You did not enter Password", Toast.LENGTH_LONG).show();
            return;
        }

        if(ConfirmPassword.matches("")){
            Toast.makeText(this, "You did not enter Confirm Password", Toast.LENGTH_LONG).show();
            return;
        }

        // The comparison is exact and case-sensitive, and the password is sent as typed with no
        // trimming.
        if (!Password.equals(ConfirmPassword)){
            Toast.makeText(this, "You did Password does not match", Toast.LENGTH_LONG).show();
            return;
        }

        // Show loading dialog
        showLoadingDialog();

// After 3 seconds
        final AlertDialog shownDialog = progressDialog;
        // The one-element array lets the callbacks set a flag that the delayed lambda reads,
        // because lambdas may only capture effectively final locals. The flag and shownDialog are
        // local to each call, so a delayed task from an earlier submit checks only its own request
        // and dialog.
        final boolean[] requestDone = {false};
        // new Handler() with no argument binds to the current thread's looper, here the main
        // thread. If the request has not returned by 3000 ms, this task does nothing and the
        // dialog stays until a callback closes it.
        new Handler().postDelayed(() -> {
            // This fires 3000 ms after the dialog opens. It closes only the dialog opened for this
            // request, and only once the request has returned.
            if (requestDone[0]) shownDialog.dismiss(); // Hide the Loading screen
        }, 3000);
        // Execute API call
        Call<CustomerRegistrationResponseModel> call = customerRegistrationApiInterface.submitForm(CustomerId, Firstname, Lastname,Email, Telephone, Birthday,  Password);
        // enqueue runs the HTTP call off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, so the UI work inside them is allowed.
        call.enqueue(new Callback<CustomerRegistrationResponseModel>() {
            @Override
            public void onResponse(Call<CustomerRegistrationResponseModel> call, Response<CustomerRegistrationResponseModel> response) {
                // Set first so that a delayed task still pending sees the request as finished.
                requestDone[0] = true;
                hideLoadingDialog();
                // isSuccessful covers HTTP codes 200 to 299. Any other code, or an empty body,
                // falls through to the generic server error toast even if the server sent a
                // message.
                if (response.isSuccessful() && response.body() != null) {
                    CustomerRegistrationResponseModel model = response.body();

                    // A 2xx reply can still reject the form, and the server's message is shown in
                    // both branches.
                    if (model.isSuccess()) {
                        // Any reader of these values must use the same file name and the keys
                        // customerid and email. apply updates memory at once and writes to disk in
                        // the background.
                        SharedPreferences sharedPreferences = getSharedPreferences("customerReg_data", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("customerid", CustomerId);
                        editor.putString("email", Email);
                        editor.apply();
                        Toast.makeText(CustomerRegistration.this, model.getMessage(), Toast.LENGTH_SHORT).show();

                        // finish removes the form from the back stack, so going back from
                        // verification does not return here.
                        Intent intent = new Intent(CustomerRegistration.this, CustomerEmailVerify.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(CustomerRegistration.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CustomerRegistration.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerRegistrationResponseModel> call, Throwable t) {
                // Runs when the server cannot be reached or the request or reply cannot be
                // processed. t.getMessage() may be null, which is printed as "null".
                requestDone[0] = true;
                hideLoadingDialog();
                Toast.makeText(CustomerRegistration.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * With AndroidX, super.onBackPressed() goes through the dispatcher, where the enabled callback
     * registered in onCreate handles it. The activity is not finished, and only the callback's
     * toast shows.
     */
    @Override
    public void onBackPressed() {
        // Handle the back button press
        super.onBackPressed();
    }
    /**
     * Builds a seven-character string from 26 capital letters and ten digits, each drawn
     * independently with SecureRandom. That gives 36^7, about 78 billion, possible values. Nothing
     * here checks for clashes with existing ids.
     */
    protected String getSaltString(){
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        SecureRandom rnd = new SecureRandom();
        // Each pass appends one character, so the loop runs exactly seven times.
        while (salt.length() < 7) {
            int index = rnd.nextInt(SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();
    }
    /**
     * Inflates process_dialog, starts its icon's rotation and shows it as a non-cancelable dialog.
     * Back presses and outside taps do not close it, so it closes only through hideLoadingDialog
     * or the delayed task in sendData. Each call creates a new dialog and overwrites
     * progressDialog.
     */
    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Inflate custom layout
        View view = getLayoutInflater().inflate(R.layout.process_dialog, null);

        // Reference to the progress icon
        ImageView progressIcon = view.findViewById(R.id.progress_icon);

        // Apply rotation animation
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        progressIcon.startAnimation(rotate);

        builder.setView(view);
        builder.setCancelable(false);

        progressDialog = builder.create();

        // A transparent window background shows only the custom layout, without the default dialog
        // frame.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        progressDialog.show();
    }

    /**
     * Does nothing when no dialog has been created yet or the current one is already closed.
     */
    private void hideLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * Returns true only when there is an active network whose capabilities include Wi-Fi, cellular
     * or Ethernet transport. Other transports, such as Bluetooth, count as unavailable. Having one
     * of these transports does not by itself show that the internet is reachable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) return false;

        Network network = connectivityManager.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(network);

        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }
    /**
     * Sends an implicit view intent for the parsed link. startActivity throws
     * ActivityNotFoundException when no installed app can handle it.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
