/*
 * Collects a training's title, venue, date, financial implication and amount. It posts them with a
 * random training id and the signed-in tutor's id and name from "tutor_data". sendData() checks
 * fields in turn and stops at the first gap. The server reply is toasted, and only a success moves
 * on. The system back press is swallowed by a callback, so the on-screen back image to
 * TutorTrainingLink is the way out.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.security.SecureRandom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The tutor's form for a new training. The spinner gives the financial implication ("Free" or
 * "Monitized", the value TrainingLogItemAdapter checks); an amount is needed only for a paid one.
 * On success the tutor's trainings (TutorTrainingLog) open.
 */
public class TrainingForm extends AppCompatActivity {

    private EditText TrainingTitleText, VenueText, TrainingDateText, AmountText;
    private Spinner moneyimplication;
    private ImageButton backButton;
    private Button btnRegister;
    private TutorTrainingRegistrationApiInterface tutorTrainingRegistrationApiInterface;
    /**
     * Made once per opening and reused by every submit, so a retry after an error sends the same
     * id.
     */
    String TrainingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_training_form);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Registered and enabled for the whole screen, so back presses never leave it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(TrainingForm.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        TrainingId = getSaltString();
        TrainingTitleText = findViewById(R.id.etTrainingTitle);
        VenueText = findViewById(R.id.etVenue);
        TrainingDateText = findViewById(R.id.TrainingDate);
        AmountText = findViewById(R.id.etAmount);
        moneyimplication = findViewById(R.id.moneyimplication);
        backButton = findViewById(R.id.back_button);
        btnRegister = findViewById(R.id.btnRegister);

        // Spinner entries come from R.array.moneyimplication. The chosen text is sent as is and
        // compared in sendData().
        ArrayAdapter<String> moneyimplicationAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText,
                getResources().getStringArray(R.array.moneyimplication));
        moneyimplicationAdapter.setDropDownViewResource(R.layout.spinner_item);
        moneyimplication.setAdapter(moneyimplicationAdapter);

        // Builds its own Retrofit instance on ApiClient.BASE_URL with Gson, on each onCreate.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        tutorTrainingRegistrationApiInterface = retrofit.create(TutorTrainingRegistrationApiInterface.class);

        btnRegister.setOnClickListener(v -> sendData());

        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(TrainingForm.this, TutorTrainingLink.class);
            startActivity(intent);
            finish();
        });
    }

    private void sendData() {
        // Values are not trimmed. matches("") is true only for an empty string, so a field of
        // spaces passes the checks.
        String TrainingTitle = TrainingTitleText.getText().toString();
        String Venue = VenueText.getText().toString();
        String TrainingDate = TrainingDateText.getText().toString();
        String Amount = AmountText.getText().toString();
        String MoneyImplication = moneyimplication.getSelectedItem().toString();

        if (TrainingTitle.matches("")) {
            Toast.makeText(this, "You did not enter Training Title", Toast.LENGTH_LONG).show();
            return;
        }
        if (Venue.matches("")) {
            Toast.makeText(this, "You did not enter Venue", Toast.LENGTH_LONG).show();
            return;
        }
        if (TrainingDate.matches("")) {
            Toast.makeText(this, "You did not enter Training Date", Toast.LENGTH_LONG).show();
            return;
        }
        // For "Free" or any other choice, the amount is sent as typed, which may be empty.
        if ("Monitized".equals(MoneyImplication) && Amount.matches("")) {
            Toast.makeText(this, "You did not enter Amount", Toast.LENGTH_LONG).show();
            return;
        }

        // The sign-in keeps no telephone or e-mail in "tutor_data": those two are sent empty.
        SharedPreferences sharedPref = getSharedPreferences("tutor_data", MODE_PRIVATE);
        // "defaultValue" is sent as the tutor id when none is stored.
        String tutorid = sharedPref.getString("tutorid", "defaultValue");
        // First and last name are joined by a space. With neither stored, the name is a single
        // space.
        String tutorname = sharedPref.getString("firstname", "") + " " + sharedPref.getString("lastname", "");

        // Arguments follow TutorTrainingRegistrationApiInterface.submitForm: training id, tutor
        // id, name, the two empty fields, title, venue, implication, amount, date.
        Call<PainterRegistrationResponseModel> call = tutorTrainingRegistrationApiInterface.submitForm(TrainingId, tutorid,
                tutorname, "", "", TrainingTitle, Venue, MoneyImplication, Amount, TrainingDate);
        call.enqueue(new Callback<PainterRegistrationResponseModel>() {
            @Override
            public void onResponse(Call<PainterRegistrationResponseModel> call, Response<PainterRegistrationResponseModel> response) {
                // The server message shows for success and refusal alike. Only isSuccess() opens
                // TutorTrainingLog, so a refused form stays filled for correction.
                if (response.isSuccessful() && response.body() != null) {
                    PainterRegistrationResponseModel model = response.body();
                    Toast.makeText(TrainingForm.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    if (model.isSuccess()) {
                        Intent intent = new Intent(TrainingForm.this, TutorTrainingLog.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // Reached on a non-2xx reply or an empty body.
                    Toast.makeText(TrainingForm.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterRegistrationResponseModel> call, Throwable t) {
                Toast.makeText(TrainingForm.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * super.onBackPressed() hands the press to the back dispatcher, so the callback above still
     * shows its toast instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Draws seven characters with SecureRandom from 36 letters and digits. Nothing here checks the
     * id against existing trainings.
     */
    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        SecureRandom rnd = new SecureRandom();
        while (salt.length() < 7) {
            salt.append(SALTCHARS.charAt(rnd.nextInt(SALTCHARS.length())));
        }
        return salt.toString();
    }
}
