/*
 * Hub screen for the tutor's training features. Each of four target activities has two image
 * buttons with identical handlers that launch it and then close this screen, and a back arrow
 * returns to TutorDashboard. The system back press is intercepted and only shows a toast, so
 * leaving happens through these buttons.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class TutorTrainingLink extends AppCompatActivity {

    /**
     * Kept as fields but used only inside onCreate to attach click handlers.
     */
    private ImageView videoButton1,videoButton2,newtrainingButton1,newtrainingButton2
    ,oldtrainingButton1,oldtrainingButton2,participantButton1,participantButton2,backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_tutor_training_link);
        // EdgeToEdge lets content draw behind the system bars, so the root is padded by their
        // insets; returning the insets passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        videoButton1 = findViewById(R.id.btntrainingvideos3);
        videoButton2 = findViewById(R.id.btntrainingvideos4);
        newtrainingButton1 = findViewById(R.id.btnnewtraining1);
        newtrainingButton2 = findViewById(R.id.btnnewtraining2);
        oldtrainingButton1 = findViewById(R.id.btnoldtraining1);
        oldtrainingButton2 = findViewById(R.id.btnoldtraining2);
        participantButton1 = findViewById(R.id.btntrainingtransactions);
        participantButton2 = findViewById(R.id.btntrainingtransactions3);
        backButton = findViewById(R.id.back_button);

        // An enabled callback registered with this activity consumes every back press, so back
        // never closes the screen; only the buttons below leave it.
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        Toast.makeText(TutorTrainingLink.this,
                                "Back button disabled on this screen",
                                Toast.LENGTH_SHORT).show();
                    }
                });

        // Each destination has two buttons with the same handler. Calling finish() after
        // startActivity removes this screen from the back stack, so every move replaces it rather
        // than stacking on top.
        videoButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TutorTrainingLink.this, TutorUploadTrainingVideoBase.class);
                startActivity(intent);
                finish();
            }
        });

        videoButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TutorTrainingLink.this, TutorUploadTrainingVideoBase.class);
                startActivity(intent);
                finish();
            }
        });

        newtrainingButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TutorTrainingLink.this, TrainingForm.class);
                startActivity(intent);
                finish();
            }
        });

        newtrainingButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TutorTrainingLink.this, TrainingForm.class);
                startActivity(intent);
                finish();
            }
        });

        oldtrainingButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TutorTrainingLink.this, TutorTrainingLog.class);
                startActivity(intent);
                finish();
            }
        });

        oldtrainingButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TutorTrainingLink.this, TutorTrainingLog.class);
                startActivity(intent);
                finish();
            }
        });

        participantButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TutorTrainingLink.this, TutorTrainingLogTransactions.class);
                startActivity(intent);
                finish();
            }
        });

        participantButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TutorTrainingLink.this, TutorTrainingLogTransactions.class);
                startActivity(intent);
                finish();
            }
        });

        // The back arrow is the way out: it launches TutorDashboard explicitly and closes this
        // screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TutorTrainingLink.this, TutorDashboard.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Only forwards to super, which hands the press to the back dispatcher, where the callback
     * above shows the toast.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
