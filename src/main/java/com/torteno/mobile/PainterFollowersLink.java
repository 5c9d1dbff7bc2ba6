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

/**
 * Hub screen with two buttons each for the painter list and the followed list, plus a back button
 * to the dashboard. Every exit closes this activity.
 */
public class PainterFollowersLink extends AppCompatActivity {

    private ImageView findpainterButton1, findpainterButton2, followersButton1, followersButton2, backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From here on, content draws behind the status and navigation bars, so the insets
        // listener below has to pad the root view to keep it clear of them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_followers_link);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // The insets are returned unconsumed so child views still receive them.
            return insets;
        });

        // Disable back button on this screen
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // This callback is enabled from creation, so the system back gesture only shows this
            // toast and the screen stays open. It is tied to this activity's lifecycle and goes
            // away when the activity is destroyed.
            @Override
            public void handleOnBackPressed() {
                // Show a message that back is disabled on this screen
                Toast.makeText(PainterFollowersLink.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Initialize the buttons and back button
        findpainterButton1 = findViewById(R.id.btnspecialrequest1);
        findpainterButton2 = findViewById(R.id.btnspecialrequest2);
        followersButton1 = findViewById(R.id.btncomplain1);
        followersButton2 = findViewById(R.id.btncomplain2);

        backButton = findViewById(R.id.back_button); // Back button

        // Set the click listener for Find Painter button
        findpainterButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PainterFollowersLink.this, PainterGetPainterList.class);
                startActivity(intent);
                // finish() drops this screen from the stack, so going back from the next screen
                // does not return here.
                finish();  // Close current activity
            }
        });

        // Set the click listener for Find Painter button
        findpainterButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PainterFollowersLink.this, PainterGetPainterList.class);
                startActivity(intent);
                finish();  // Close current activity
            }
        });

        // Set the click listener for Followers button
        followersButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PainterFollowersLink.this, PainterGetPainterFollowedList.class);
                startActivity(intent);
                finish();  // Close current activity
            }
        });

        // Set the click listener for Followers button
        followersButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PainterFollowersLink.this, PainterGetPainterFollowedList.class);
                startActivity(intent);
                finish();  // Close current activity
            }
        });

        // Set the click listener for the Back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigate to the painter dashboard
                Intent intent = new Intent(PainterFollowersLink.this, PainterDashBoard.class);
                startActivity(intent);
                // Without intent flags this starts a new dashboard instance rather than resuming
                // one already on the stack.
                finish(); // Close the current activity
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
