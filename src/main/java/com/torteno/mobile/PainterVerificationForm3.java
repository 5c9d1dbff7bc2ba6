/*
 * Collects two referees and a social-media handle, checks each field in turn, and submits them
 * with the stored painter id. Only a reply whose success flag is true moves on to
 * PainterVerificationConfirmation. The system back gesture is replaced by a toast. The on-screen
 * back button is the only way back, and it reopens PainterVerificationForm2. onCreate must create
 * the API interface before any click, because sendData uses it.
 */
package com.torteno.mobile;

import android.content.Intent;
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

/**
 * The last verification form: the painter's two referees and social-media handle, sent with the
 * painter id from "painter_data" through PainterVericationForm3ApiInterface. On success
 * PainterVerificationConfirmation opens; back returns to PainterVerificationForm2.
 */
public class PainterVerificationForm3 extends AppCompatActivity {

    private EditText Referee1FullnameText, Referee1RelationshipText, Referee1TelephoneText;
    private EditText Referee2FullnameText, Referee2RelationshipText, Referee2TelephoneText, SocialMediaText;
    private ImageButton backButton;
    private Button btnRegister;
    private PainterVericationForm3ApiInterface painterVericationForm3ApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_verification_form3);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // This enabled callback takes every system back press, so back never leaves this screen;
        // it only shows a toast.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterVerificationForm3.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        Referee1FullnameText = findViewById(R.id.etReferee1Fullname);
        Referee1RelationshipText = findViewById(R.id.etReferee1Relationship);
        Referee1TelephoneText = findViewById(R.id.etReferee1Telephone);
        Referee2FullnameText = findViewById(R.id.etReferee2Fullname);
        Referee2RelationshipText = findViewById(R.id.etReferee2Relationship);
        Referee2TelephoneText = findViewById(R.id.etReferee2Telephone);
        SocialMediaText = findViewById(R.id.etSocialMedia);
        backButton = findViewById(R.id.back_button);
        btnRegister = findViewById(R.id.btnRegister);

        // Built once per screen and reused by every submit tap.
        painterVericationForm3ApiInterface = ApiClient.getClient().create(PainterVericationForm3ApiInterface.class);

        // Each tap validates and, if all fields are filled, sends a new request. A second tap
        // before the reply sends again.
        btnRegister.setOnClickListener(v -> sendData());

        backButton.setOnClickListener(v -> {
            // The back button opens the previous form anew and finishes this one, rather than
            // popping the back stack.
            startActivity(new Intent(this, PainterVerificationForm2.class));
            finish();
        });
    }

    /**
     * Reads all seven fields and stops at the first empty one, so the painter sees one message at
     * a time in screen order. Only when all are filled does it post them and wait for the reply.
     */
    private void sendData() {
        String Referee1Fullname = Referee1FullnameText.getText().toString();
        String Referee1Relationship = Referee1RelationshipText.getText().toString();
        String Referee1Telephone = Referee1TelephoneText.getText().toString();
        String Referee2Fullname = Referee2FullnameText.getText().toString();
        String Referee2Relationship = Referee2RelationshipText.getText().toString();
        String Referee2Telephone = Referee2TelephoneText.getText().toString();
        String SocialMedia = SocialMediaText.getText().toString();

        // matches("") is true only for text that is exactly empty. A field holding only spaces,
        // e.g. "  ", passes this check.
        if (Referee1Fullname.matches("")) {
            Toast.makeText(this, "You did not enter Referee 1 full name", Toast.LENGTH_LONG).show();
            return;
        }
        if (Referee1Relationship.matches("")) {
            Toast.makeText(this, "You did not enter Referee 1 relationship", Toast.LENGTH_LONG).show();
            return;
        }
        if (Referee1Telephone.matches("")) {
            Toast.makeText(this, "You did not enter Referee 1 telephone", Toast.LENGTH_LONG).show();
            return;
        }
        if (Referee2Fullname.matches("")) {
            Toast.makeText(this, "You did not enter Referee 2 full name", Toast.LENGTH_LONG).show();
            return;
        }
        if (Referee2Relationship.matches("")) {
            Toast.makeText(this, "You did not enter Referee 2 relationship", Toast.LENGTH_LONG).show();
            return;
        }
        if (Referee2Telephone.matches("")) {
            Toast.makeText(this, "You did not enter Referee 2 telephone", Toast.LENGTH_LONG).show();
            return;
        }
        if (SocialMedia.matches("")) {
            Toast.makeText(this, "You did not enter Social Media", Toast.LENGTH_LONG).show();
            return;
        }

        // If no painter id is stored, the literal "defaultValue" is sent as the id.
        String painterid = getSharedPreferences("painter_data", MODE_PRIVATE).getString("painterid", "defaultValue");

        // Arguments follow submitForm's parameter order, which puts each referee's telephone
        // before the relationship. That differs from the order of the fields read above.
        Call<PainterVericationForm3ResponseModel> call = painterVericationForm3ApiInterface.submitForm(painterid, Referee1Fullname,
                Referee1Telephone, Referee1Relationship, Referee2Fullname, Referee2Telephone, Referee2Relationship, SocialMedia);
        call.enqueue(new Callback<PainterVericationForm3ResponseModel>() {
            @Override
            public void onResponse(Call<PainterVericationForm3ResponseModel> call, Response<PainterVericationForm3ResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PainterVericationForm3ResponseModel model = response.body();
                    // The server's message is shown whether or not it reports success.
                    Toast.makeText(PainterVerificationForm3.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    // On success false the painter stays here with the entered text intact and can
                    // submit again.
                    if (model.isSuccess()) {
                        startActivity(new Intent(PainterVerificationForm3.this, PainterVerificationConfirmation.class));
                        finish();
                    }
                } else {
                    // Covers non-2xx replies and 2xx replies with no body.
                    Toast.makeText(PainterVerificationForm3.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterVericationForm3ResponseModel> call, Throwable t) {
                // Reached on network failure or when the reply can't be parsed.
                Toast.makeText(PainterVerificationForm3.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * super routes the press to the OnBackPressedDispatcher, where the callback from onCreate
     * shows the toast instead of leaving.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
