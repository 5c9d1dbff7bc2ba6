/*
 * Builds the painter sign-up screen, checks the entered details and sends them to the registration
 * endpoint. onCreate binds the form, fills each choice spinner from a string-array resource, and
 * starts fetching the state list. Each spinner listener copies its current selection into a field
 * that sendData reads later. Choosing a state triggers a local government fetch, and the
 * nationality choice decides whether real state and local government values are sent or the
 * placeholder "None". A successful registration saves the generated painter ID and the email in
 * shared preferences, then moves on to email verification.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the form widgets and the selection fields, which are written by spinner listeners and by
 * network callbacks and read by sendData. All of these run on the main thread, because Retrofit's
 * enqueue delivers its callbacks there on Android.
 */
public class PainterRegistration extends AppCompatActivity {
    EditText EmailText, PasswordText, ConfirmPasswordText,
            MentornameText, TelephoneText, FirstnameText, LastnameText, AddressText;
    Button btnRegister;
    PainterRegistrationApiInterface painterRegistrationApiInterface;
    CheckBox checkbox;
    TextView registerpainter, painterForgotPassword, StateTextview, LocalGovTextview;
    private AlertDialog progressDialog;
    /**
     * Set just before a registration call is enqueued and cleared in both of its callbacks, so
     * repeated taps on Register send at most one request at a time.
     */
    private boolean requestInFlight;
    ImageView icWhatsapp, icFacebook;
    /**
     * Filled by the spinner listeners in onCreate, except PainterId, which getSaltString sets once
     * per screen instance and which is reused for every submit attempt.
     */
    String paintercategoryString, nationalitycategoryString, state, sexcategoryString,
            maritalstatusString, PainterId, yearsofexperiencecategoryString,  bdayString, bmonthString, byearString;
    private ImageButton backButton;
    private ArrayAdapter<String> stateAdapter;
    private ArrayAdapter<String> localgovernmentAdapter;
    /**
     * Replaced with the server's list by loadStates; its order matches the entries in
     * stateAdapter, so a spinner position indexes straight into it.
     */
    private List<State> stateList = new ArrayList<>();
    private Spinner spinnerState;
    private Spinner spinnerLocalgovernment;
    /**
     * Replaced by each accepted local government response; kept alongside the names shown in
     * spinnerLocalgovernment.
     */
    private List<LocalGovernment> localgovernmentList = new ArrayList<>();
    /**
     * Selected local government name; set by the spinner listener, reset to the first entry when a
     * new list arrives, and overwritten with "None" when the state spinner is hidden at submit
     * time.
     */
    String locgov;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode is process-wide, so from here on every activity in the app uses the
        // light theme, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Edge-to-edge drawing lets content extend under the status and navigation bars, which is
        // why the inset listener below pads the root view by the bar sizes.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_registration);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
           // The callback is registered as enabled, so a system back press or gesture only shows
           // this toast and the screen stays open; the on-screen back button further down is the
           // way out.
           getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterRegistration.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
          // A new random ID is made each time the activity is created, and every submit from this
          // instance sends it.
          PainterId = getSaltString();
        TextView agreementLink = findViewById(R.id.tvAgreementLink);
        EmailText = findViewById(R.id.etEmail);
        PasswordText = findViewById(R.id.etPassword);
        ConfirmPasswordText = findViewById(R.id.etConfirmPassword);
        checkbox = findViewById(R.id.checkboxAgreement);
        MentornameText = findViewById(R.id.etMentorname);
        TelephoneText = findViewById(R.id.etTelephone);
        FirstnameText = findViewById(R.id.etFirstname);
        LastnameText = findViewById(R.id.etLastname);
        AddressText = findViewById(R.id.etAddress);
        backButton = findViewById(R.id.back_button);
        btnRegister = findViewById(R.id.btnRegister);

        // Initialize Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Registration goes through this instance built on ApiClient.BASE_URL, while the state and
        // local government lists come from the service returned by RetrofitClient2.
        painterRegistrationApiInterface = retrofit.create(PainterRegistrationApiInterface.class);

        icWhatsapp = findViewById(R.id.ic_whatsapp);
        icFacebook = findViewById(R.id.ic_facebook);


      // Shows the terms in a plain dialog; the OK button has no listener, so tapping it only
      // closes the dialog.
      agreementLink.setOnClickListener(v -> {
    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
    builder.setTitle("Terms & Conditions");
    builder.setMessage("Please read the following terms of use (terms of Us) carefully before you further use this platform to avoid I wasn't told nor notified.\n" +
            "The terms of use contain terms and conditions governing your use of the platform as well as services in the platform, including other painting practices, images, audios and videos but not limited to the information only in the platform which other informations not in the platform may be developed by the service provider.\n" +
            "\n" +
            "By accessing and/or using the platform, you will be deemed to consent to these Terms of Use. If you do not agree to these Terms of Use, please immediately stop using the Platform.\n\n" +
             "1. Business Days and Time:\n" +
               "The app operates everyday including Saturday and Sunday, but the team or customer care only operates from Monday to Saturdays. Time is 9am to 5pm.\n" +
               "All special requests or complaints shall be pending till the next day after the working days and time has passed.\n\n" +
              "2. Using The Platform:\n" +
               "To use this platform, you must you must accept the Terms of Use and the Privacy Policy which can be accessed here. You will provide all information as may be requested by us, such as your name, address, occupation, email address, mobile number, means of identity, relations, reference contact details, online credentials and social handle information, picture, and may request more things from time to time.\n\n" +
              "3. Creating Account\n" +
               "To create account with us, you will be asked to provide data related to you. You hereby represent and warrant that the data you submitted for creating the account are true and correct as well as actual. You agree that your representation on the correctness and accuracy of the data you submit under this Article is sufficient act to verify the data you provide.\n" +
               "Nevertheless, you agree that the Service Provider may carry out other actions that are necessary to verify the correctness and accuracy of the data you provide.\n\n" +
               "4. You hereby represent and warrant that you have the capacities and power necessary to create the account in the Platform, either under the laws and regulations or under any contractual obligations binding upon you, and you indemnify the Services Provider against any losses, claims, and actions in relation to the creation of the account in the Platform which is not in line with the representations and warranties that you provide.\n" +
              "5. The service provider shall have the rights to close your account if you do not comply with the terms of Use. However you shall be responsible for the contents you upload which are violation of the Terms of Use, and you shall indemnify the Service Provider against any kinds of consequences arising out of the contents you upload to the platform which are in violation of the Terms of Use.\n" +
              "6. The platform may  sell or promote other items related or may not related to painting. It may also contain links or information which of accessed, constitutes information provided by external source or products developed by third party company. If you are redirected, the contents shall be subject to the third party and contents of which shall be the full responsibility of the third party.\n" +
              "7. Platform and all it's components, trademark, patent, or other intellectual properties owned by the service provider. You are not allowed in any manner whatsoever to use, copy, distribute, or obtain economic rights from any components in the platform without prior permission from the Services Provider\n" +
              "8. You also agree that you shall not have claims over any intellectual properties for any contents you upload through the platform, and therefore, all contents you upload shall be owned by the Services Provider. And the Service Provider shall be entitled to obtain economic and social benefits for the use of the contents. If the laws or courts decide that despite the Terms of Use you are the owner of the intellectual property of the contents you upload to the platform, you hereby grant full license to the Service Provider to do anything in respect of the contents as if the Service Provider is the party owns the intellectual property of the contents, including but not limited to using, copying, communicating or in any manner whatsoever obtaining economic benefits from exercising the intellectual property rights. This provision is subject to privacy policy which can be accessed here.\n" +
              "9. Limitations to liability: to the extend permitted by prevailing laws and regulations, the Services Provider shall not be responsible to you for any loss suffered in relation to use of the Platform by you unless it can be proven that there is fault on the part of the Service Provider which directly causes the loss to you. If the loss is caused by third parties with whom you entered into legal relationships which is facilitated by this Platform, the loss shall fully be responsibility of the third party and you agree that you shall indemnify the Services Provider against any claims, actions, or lawsuits in any forms whatsoever.");
    builder.setPositiveButton("OK", null);
    builder.show();
});

        // Both icons open a fixed web address through openUrl, which hands it to whatever app
        // handles that link.
        icWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://whatsapp.com/channel/EXAMPLE_CHANNEL_ID";
                openUrl(url);
            }
        });
        icFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.facebook.com/share/EXAMPLE_PAGE_ID/";
                openUrl(url);
            }
        });


        // All validation and submission happen in sendData; a click while a request is in flight
        // returns there without sending again.
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });

        // Starts the main screen and finishes this one, so it is not left in the back stack behind
        // it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PainterRegistration.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(PainterRegistration.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

      // Each choice spinner follows the same pattern: the entries come from a string-array
      // resource, and both the closed view and the dropdown use spinner_item with the text in
      // spinnerText. The listener stores the chosen text in a field that sendData reads. Spinners
      // report their initial position 0 once laid out, so the field usually holds the first entry
      // even if the user never touches the spinner.
      Spinner paintercategory = findViewById(R.id.painterskill);
        paintercategory.setVisibility(View.VISIBLE);
        String[] painterCategories = getResources().getStringArray(R.array.painterskill);
        ArrayAdapter<String> painterAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, R.id.spinnerText, painterCategories);
        painterAdapter.setDropDownViewResource(R.layout.spinner_item);
        paintercategory.setAdapter(painterAdapter);

        paintercategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                paintercategoryString = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });


       // Day, month and year are kept as three separate strings; sendData joins them with slashes
       // into a single birthday value.
       Spinner bday = findViewById(R.id.bday);
        bday.setVisibility(View.VISIBLE);
        String[] bdayCategories = getResources().getStringArray(R.array.bday);
        ArrayAdapter<String> bdayAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, R.id.spinnerText, bdayCategories);
        bdayAdapter.setDropDownViewResource(R.layout.spinner_item);
        bday.setAdapter(bdayAdapter);

        bday.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                bdayString = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        Spinner bmonth = findViewById(R.id.bmonth);
        bmonth.setVisibility(View.VISIBLE);
        String[] bmonthCategories = getResources().getStringArray(R.array.bmonth);
        ArrayAdapter<String> bmonthAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, R.id.spinnerText, bmonthCategories);
        bmonthAdapter.setDropDownViewResource(R.layout.spinner_item);
        bmonth.setAdapter(bmonthAdapter);

        bmonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                bmonthString = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        Spinner byear = findViewById(R.id.byear);
        byear.setVisibility(View.VISIBLE);
        String[] byearCategories = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byearAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, R.id.spinnerText, byearCategories);
        byearAdapter.setDropDownViewResource(R.layout.spinner_item);
        byear.setAdapter(byearAdapter);

        byear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                byearString = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });


           Spinner maritalstatus = findViewById(R.id.maritalstatus);
        maritalstatus.setVisibility(View.VISIBLE);
        String[] maritalstatusCategories = getResources().getStringArray(R.array.maritalstatus);
        ArrayAdapter<String> maritalstatusAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, R.id.spinnerText, maritalstatusCategories);
        maritalstatusAdapter.setDropDownViewResource(R.layout.spinner_item);
        maritalstatus.setAdapter(maritalstatusAdapter);

        maritalstatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                maritalstatusString = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

          Spinner sexcategory = findViewById(R.id.sex);
        sexcategory.setVisibility(View.VISIBLE);
        String[] sexCategories = getResources().getStringArray(R.array.sex);
        ArrayAdapter<String> sexAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, R.id.spinnerText, sexCategories);
        sexAdapter.setDropDownViewResource(R.layout.spinner_item);
        sexcategory.setAdapter(sexAdapter);

        sexcategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sexcategoryString = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        Spinner yearsofexperiencecategory = findViewById(R.id.yearsofexperience);
        yearsofexperiencecategory.setVisibility(View.VISIBLE);
        String[] yearsofexperienceCategories = getResources().getStringArray(R.array.yearsofexperience);
        ArrayAdapter<String> yearsofexperienceAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, R.id.spinnerText, yearsofexperienceCategories);
        yearsofexperienceAdapter.setDropDownViewResource(R.layout.spinner_item);
        yearsofexperiencecategory.setAdapter(yearsofexperienceAdapter);
        yearsofexperiencecategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                yearsofexperiencecategoryString = parent.getItemAtPosition(position).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });


        // Besides recording the choice, this spinner decides the address fields: its visibility
        // setting is what sendData later checks to choose between real and placeholder state
        // values.
        Spinner nationalitycategory = findViewById(R.id.nationality);
        nationalitycategory.setVisibility(View.VISIBLE);
        String[] nationalityCategories = getResources().getStringArray(R.array.nationality);
        ArrayAdapter<String> nationalityAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, R.id.spinnerText, nationalityCategories);
        nationalityAdapter.setDropDownViewResource(R.layout.spinner_item);
        nationalitycategory.setAdapter(nationalityAdapter);

        nationalitycategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nationalitycategoryString = parent.getItemAtPosition(position).toString();

             // Only the exact text "Nigeria" shows the state and local government spinners and
             // their labels; any other entry hides all four. This listener uses spinnerState,
             // which is assigned further down in onCreate; that works because selection callbacks
             // arrive after layout, once onCreate has returned.
             if (nationalitycategoryString.equals("Nigeria")) {
                  spinnerState.setVisibility(View.VISIBLE);  // Show State Spinner
                  spinnerLocalgovernment.setVisibility(View.VISIBLE); // Show local gov Spinner
                  StateTextview = findViewById(R.id.statetextview);
                  StateTextview.setVisibility(View.VISIBLE); // Show State text view
                  LocalGovTextview = findViewById(R.id.localgovtextview);
                  LocalGovTextview.setVisibility(View.VISIBLE); // Show local gov text view
                    } else if (!nationalitycategoryString.equals("Choose Nationality") && !nationalitycategoryString.equals("Non-Nigerian")) {
                            spinnerState.setVisibility(View.GONE); // Hide State Spinner if another category is selected
                            spinnerLocalgovernment.setVisibility(View.GONE); // Hide local gov Spinner
                                  StateTextview = findViewById(R.id.statetextview);
                                  StateTextview.setVisibility(View.GONE); // Hide State text view
                                LocalGovTextview = findViewById(R.id.localgovtextview);
                              LocalGovTextview.setVisibility(View.GONE); // Hide local gov text view
                       } else {
                            spinnerState.setVisibility(View.GONE); // Hide State Spinner if another category is selected
                            spinnerLocalgovernment.setVisibility(View.GONE); // Hide local gov Spinner
                                  StateTextview = findViewById(R.id.statetextview);
                                  StateTextview.setVisibility(View.GONE); // Hide State text view
                                LocalGovTextview = findViewById(R.id.localgovtextview);
                                LocalGovTextview.setVisibility(View.GONE); // Hide local gov text view
                    }

            }

            // Hides both address spinners, so a later submit sends "None" for state and local
            // government.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Hide the State Spinner when nothing is selected
                spinnerState.setVisibility(View.GONE);
                spinnerLocalgovernment.setVisibility(View.GONE);
            }


        });



       // Both adapters start with empty lists, so no selection fires until loadStates or
       // loadlocalgovernments adds names.
       spinnerState = findViewById(R.id.State);
       spinnerLocalgovernment = findViewById(R.id.localgovernment);


        stateAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, R.id.spinnerText, new ArrayList<>());
        spinnerState.setAdapter(stateAdapter);

            localgovernmentAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item, R.id.spinnerText, new ArrayList<>());
        spinnerLocalgovernment.setAdapter(localgovernmentAdapter);

    // Records the user's local government choice; loadlocalgovernments also sets locgov directly
    // after filling the list.
    spinnerLocalgovernment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                locgov = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
      // Load the data
      loadStates();
              // Set item selected listener for the state spinner
spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
    // The spinner position indexes stateList because loadStates adds names in the same order as
    // the list. The chosen name is stored in state before the fetch starts, and the response
    // handler compares against it to drop replies for earlier choices.
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0) {
            state = stateList.get(position).getState();
            loadlocalgovernments(state); // Load local governments for the selected state
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
});


    }

    /**
     * Fetches all states asynchronously and replaces the spinner contents with their names. A
     * failed call only shows a toast and leaves the spinner as it was, empty on first load. An
     * unsuccessful HTTP status or empty body changes nothing and shows nothing.
     */
    private void loadStates() {
    StateCapitalApiService stateCapitalapiService = RetrofitClient2.getApiService();

    stateCapitalapiService.getState().enqueue(new Callback<List<State>>() {
        @Override
        public void onResponse(Call<List<State>> call, Response<List<State>> response) {
            if (response.isSuccessful() && response.body() != null) {
                // stateList must be replaced before the adapter changes, since refreshing the
                // adapter can fire the state listener, which reads stateList by position.
                stateList = response.body();

                List<String> stateNames = new ArrayList<>();
                for (State state : stateList) {
                    stateNames.add(state.getState());
                }

                // Clear the current data and update with the new items
                stateAdapter.clear();
                stateAdapter.addAll(stateNames);

                // Notify the adapter to refresh the spinner
                stateAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<List<State>> call, Throwable t) {
            Toast.makeText(PainterRegistration.this, "Failed to load States", Toast.LENGTH_SHORT).show();
        }
    });
}

    /**
     * Fetches local governments for the given state name. The parameter State is the value
     * captured when the request started, while the field state holds the current choice. For
     * example, if the user picks state A and then state B, the reply for A comes back after state
     * has become B and is dropped.
     */
    private void loadlocalgovernments(String State) {

    StateCapitalApiService apiService = RetrofitClient2.getApiService();

    // Pass the selected state to the API
    apiService.getLocalGovernment(State).enqueue(new Callback<List<LocalGovernment>>() {
        @Override
        public void onResponse(Call<List<LocalGovernment>> call, Response<List<LocalGovernment>> response) {
            // A failed or empty response leaves the previous local government list and spinner
            // entries in place.
            // Ignore a response for a state that is no longer the selected one.
            if (!State.equals(state)) {
                return;
            }
            if (response.isSuccessful() && response.body() != null) {
                localgovernmentList = response.body();

                List<String> localgovernmentNames = new ArrayList<>();
                for (LocalGovernment localgovernment : localgovernmentList) {
                    localgovernmentNames.add(localgovernment.getLocalgovernment());
                }

                // Clear the current data and update with the new items
                localgovernmentAdapter.clear();
                localgovernmentAdapter.addAll(localgovernmentNames);

                // Notify the adapter to refresh the spinner
                localgovernmentAdapter.notifyDataSetChanged();

                // Start from the first entry so locgov matches the list now shown
                spinnerLocalgovernment.setSelection(0);
                // Matches locgov to the entry now shown at position 0; an empty list leaves it
                // null.
                locgov = localgovernmentNames.isEmpty() ? null : localgovernmentNames.get(0);
            }
        }

        @Override
        public void onFailure(Call<List<LocalGovernment>> call, Throwable t) {
            // Only a network or conversion failure reaches here; it leaves the previous local
            // government entries in place.
            Toast.makeText(PainterRegistration.this, "Failed to load products", Toast.LENGTH_SHORT).show();
        }
    });
}

    /**
     * Reads every field, validates them in a fixed order and, if all pass, sends the registration.
     * The order is: terms checkbox, first name, last name, birthday, mentor name, telephone
     * present, address, telephone format, email, password, confirm password, then matching
     * passwords. The first failure shows a message and returns, so the user sees one problem at a
     * time. matches("") is true only for an empty string, so a field holding only spaces passes
     * these checks.
     */
    private void sendData() {
        String Firstname = FirstnameText.getText().toString();
        String Lastname  = LastnameText.getText().toString();
        String Email = EmailText.getText().toString();
        String Telephone = TelephoneText.getText().toString();
        String Birthday = bdayString + "/" + bmonthString + "/" + byearString;
        String Mentorname  = MentornameText.getText().toString();
        String Password  = PasswordText.getText().toString();
        String ConfirmPassword  = ConfirmPasswordText.getText().toString();
        String Address  = AddressText.getText().toString();

        if (!checkbox.isChecked()) {
            Toast.makeText(this, "You must agree to the terms", Toast.LENGTH_LONG).show();
            return;
        }

        if (Firstname.matches("")) {
            Toast.makeText(this, "You did not enter Firstname", Toast.LENGTH_LONG).show();
            return;
        }
        if (Lastname.matches("")) {
            Toast.makeText(this, "You did not enter Lastname", Toast.LENGTH_LONG).show();
            return;
        }
        if (Birthday.matches("")) {
            Toast.makeText(this, "You did not enter Birthday", Toast.LENGTH_LONG).show();
            return;
        }
        if (Mentorname.matches("")) {
            Toast.makeText(this, "You did not enter Mentorname", Toast.LENGTH_LONG).show();
            return;
        }
        if (Telephone.matches("")) {
            Toast.makeText(this, "You did not enter Telephone number ", Toast.LENGTH_LONG).show();
            return;
        }

         if (Address.matches("")) {
            Toast.makeText(this, "You did not enter Address  ", Toast.LENGTH_LONG).show();
            return;
        }

               // Requires exactly ten characters, all digits: "0801234567" passes, while
               // "080123456" (nine digits) or "080-123-456" fails. Failures show an error on the
               // field itself rather than a toast.
               if (Telephone.length() != 10 || !Telephone.matches("\\d+")) {
            TelephoneText.setError("Enter a valid 10-digit number");
            return;
        }

        if (Email.matches("")) {
            Toast.makeText(this, "You did not enter Email", Toast.LENGTH_LONG).show();
            return;
        }
        if (Password.matches("")) {
            Toast.makeText(this, "You did not enter Password", Toast.LENGTH_LONG).show();
            return;
        }
        if (ConfirmPassword.matches("")) {
            Toast.makeText(this, "You did not enter Confirm Password", Toast.LENGTH_LONG).show();
            return;
        }
        if (!Password.equals(ConfirmPassword)) {
            Toast.makeText(this, "You did Password does not match", Toast.LENGTH_LONG).show();
            return;
        } else {
            // Password mismatch returns above, so this block runs only once every check has
            // passed; the guard then stops a second request while one is pending.
            if (requestInFlight) {
                return;
            }
            requestInFlight = true;
            showLoadingDialog();
            // The loading dialog closes when the request completes; the 3000 ms timer closes it
            // only if the request has already completed. hideLoadingDialog checks isShowing, so
            // the second close does nothing.
            new Handler().postDelayed(() -> {
                if (!requestInFlight) {
                    hideLoadingDialog();
                }
            }, 3000);
        }

      // Submit with placeholder state and local government when the state spinner is hidden
if (spinnerState.getVisibility() == View.GONE) {
    // The placeholders are written into the fields themselves, so they stay in state and locgov
    // until another selection or load replaces them.
    state = "None";
    locgov = "None";

    // Arguments are positional and must keep the order that
    // PainterRegistrationApiInterface.submitForm declares; swapping two strings would compile but
    // send the wrong values.
    Call<PainterRegistrationResponseModel> call = painterRegistrationApiInterface.submitForm(
            PainterId, Firstname, Lastname, Email, Address, Telephone, nationalitycategoryString,
            sexcategoryString, maritalstatusString, yearsofexperiencecategoryString, Birthday, Mentorname,
            paintercategoryString, state, locgov,  Password
    );

    call.enqueue(new Callback<PainterRegistrationResponseModel>() {
        @Override
        public void onResponse(Call<PainterRegistrationResponseModel> call,Response<PainterRegistrationResponseModel> response) {
            // Cleared and the dialog closed before the response is examined, so every outcome,
            // success or error, lets the user submit again.
            requestInFlight = false;
            hideLoadingDialog();
              if (response.isSuccessful() && response.body() != null) {
                    PainterRegistrationResponseModel model = response.body();
                    // Three outcomes: success saves the ID and email, shows the server message and
                    // opens email verification; a body with success false shows the server message
                    // and stays here; a non-2xx status or empty body shows "Server Error!".
                    if (model.isSuccess()) {
                        // Storing the painter ID in SharedPreferences
                SharedPreferences sharedPreferences = getSharedPreferences("painterReg_data", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("painterid", PainterId);
            editor.putString("email", Email);
            editor.apply();

                Toast.makeText(PainterRegistration.this, model.getMessage(), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(PainterRegistration.this, PainterEmailVerify.class);
                startActivity(intent);
                           // Finishing removes the registration form from the back stack, so back
                           // from verification does not return to it.
                           finish();
                    } else {
                        Toast.makeText(PainterRegistration.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PainterRegistration.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
        }

        @Override
        public void onFailure(Call<PainterRegistrationResponseModel> call, Throwable t) {
            // Covers no connection, timeouts and unreadable responses; the throwable's message is
            // appended to the toast and may be null.
            requestInFlight = false;
            hideLoadingDialog();
             Toast.makeText(PainterRegistration.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    });
} else {

    // Same request and handling as the hidden-spinner branch, but sends whatever state and locgov
    // currently hold from the address spinners.
    Call<PainterRegistrationResponseModel> call = painterRegistrationApiInterface.submitForm(
            PainterId, Firstname, Lastname, Email, Address, Telephone, nationalitycategoryString,
            sexcategoryString, maritalstatusString, yearsofexperiencecategoryString, Birthday, Mentorname,
            paintercategoryString, state, locgov,  Password

    );

    call.enqueue(new Callback<PainterRegistrationResponseModel>() {
        @Override
        public void onResponse(Call<PainterRegistrationResponseModel> call,
                               Response<PainterRegistrationResponseModel> response) {
            requestInFlight = false;
            hideLoadingDialog();
           if (response.isSuccessful() && response.body() != null) {
                    PainterRegistrationResponseModel model = response.body();
                    if (model.isSuccess()) {
                        // Storing the painter ID in SharedPreferences
                SharedPreferences sharedPreferences = getSharedPreferences("painterReg_data", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("painterid", PainterId);
            editor.putString("email", Email);
            editor.apply();

                Toast.makeText(PainterRegistration.this, model.getMessage(), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(PainterRegistration.this, PainterEmailVerify.class);
                startActivity(intent);
                           finish();
                    } else {
                        Toast.makeText(PainterRegistration.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PainterRegistration.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
        }

        @Override
        public void onFailure(Call<PainterRegistrationResponseModel> call, Throwable t) {
            requestInFlight = false;
            hideLoadingDialog();
             Toast.makeText(PainterRegistration.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    });
}

    }

    /**
     * Builds a seven-character ID from 26 capital letters and 10 digits, 36 symbols in all, giving
     * 36^7 = 78,364,164,096 possible values. nextFloat is in [0, 1), so the index runs from 0 to
     * 35; for example 0.5 × 36 = 18 picks 'S'. Nothing here checks the ID against ones already
     * issued.
     */
    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 7) {
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();
    }

    /**
     * Builds a new dialog on each call and replaces progressDialog, so hideLoadingDialog can close
     * only the most recent one. setCancelable(false) blocks back and outside taps, leaving the
     * request callbacks or the timer to close it.
     */
    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.process_dialog, null);

        ImageView progressIcon = view.findViewById(R.id.progress_icon);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        progressIcon.startAnimation(rotate);

        builder.setView(view);
        builder.setCancelable(false);

        progressDialog = builder.create();
        if (progressDialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout with its spinning
            // icon on screen.
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.show();
    }

    /**
     * Safe to call more than once: a dialog that is null or already dismissed is skipped.
     */
    private void hideLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns true only when an active network exists and offers Wi-Fi, cellular or Ethernet
     * transport; a missing service, network or capability set gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;

        Network network = connectivityManager.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /**
     * Hands the link to the system as a view intent; if no installed app can open it,
     * startActivity throws ActivityNotFoundException.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
    /**
     * super hands the press to the back-press dispatcher, where the enabled callback from onCreate
     * shows a toast rather than closing the screen.
     */
    @Override
public void onBackPressed() {
    // Disable the back button for this screen
    super.onBackPressed();
}
}
