/*
 * Tutor home screen: it shows the signed-in tutor's name from the "tutor_data" preferences and
 * opens the feed, the training hub or, on logout, MainActivity. System back only shows a toast.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Tutor home screen. It reads the signed-in tutor from "tutor_data" and opens the feed and the
 * training hub; logout returns to MainActivity, as on TutorCommentPage. (btnGetPainters has no
 * listener: no screen of the code lists painters for a tutor.)
 */
public class TutorDashboard extends AppCompatActivity {
    TextView username;
    ImageView commentButton, lectureButton;
    Button btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_tutor_dashboard);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        username = findViewById(R.id.username);
        commentButton = findViewById(R.id.btnComment);
        lectureButton = findViewById(R.id.btnlecture);
        btnLogout = findViewById(R.id.btnlogout);

        // The callback is enabled from the start (true), so system back never leaves the
        // dashboard; logout is the exit.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(TutorDashboard.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        SharedPreferences sharedPref = getSharedPreferences("tutor_data", MODE_PRIVATE);
        // A missing key yields the literal "defaultValue", so a tutor with no saved data sees
        // "defaultValue defaultValue".
        username.setText(sharedPref.getString("firstname", "defaultValue") + " " + sharedPref.getString("lastname", "defaultValue"));

        // Neither opening calls finish(), so the dashboard stays beneath the feed and the hub.
        commentButton.setOnClickListener(v -> startActivity(new Intent(this, TutorCommentPage.class)));
        lectureButton.setOnClickListener(v -> startActivity(new Intent(this, TutorTrainingLink.class)));
        // Logout starts MainActivity and finishes this screen but leaves tutor_data as it is; only
        // the back-stack entry goes.
        btnLogout.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
