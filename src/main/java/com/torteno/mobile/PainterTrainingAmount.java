/*
 * Shows the stored training amount behind a naira sign and offers two ways on. The value is read
 * once in onCreate, so a change to the preference while the screen is open is not shown. System
 * back is swallowed with a toast, so the two buttons are the only exits, and each finishes this
 * screen after starting the next.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Shows the amount of the paid training picked in TrainingLog ("trainingforum_data") and leads on
 * to PainterTrainingPaymentLink; back returns to TrainingLog.
 */
public class PainterTrainingAmount extends AppCompatActivity {
    TextView trainingamount;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_training_amount);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        SharedPreferences sharedPref = getSharedPreferences("trainingforum_data", MODE_PRIVATE);
        trainingamount = findViewById(R.id.trainingamount);
        // A missing amount falls back to "0", so the screen shows "₦ 0"; the stored text is shown
        // unformatted.
        trainingamount.setText("₦ " + sharedPref.getString("trainingamount", "0"));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterTrainingAmount.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // btn_dashboard opens PainterTrainingPaymentLink; finishing keeps this screen out of the
        // back stack.
        findViewById(R.id.btn_dashboard).setOnClickListener(v -> {
            startActivity(new Intent(this, PainterTrainingPaymentLink.class));
            finish();
        });

        backButton = findViewById(R.id.back_button);
        // Starts a new TrainingLog rather than returning to an earlier instance, then finishes.
        backButton.setOnClickListener(v -> {
            startActivity(new Intent(this, TrainingLog.class));
            finish();
        });
    }
}
