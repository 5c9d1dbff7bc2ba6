/*
 * Confirmation screen with a single action: draw the layout edge to edge, pad it for the system
 * bars, and send the painter to PainterDashBoard.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Shown once PainterVerificationForm3 has sent the verification details; its button leads back to
 * PainterDashBoard.
 */
public class PainterVerificationConfirmation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_verification_confirmation);
        // With edge-to-edge on, the root view is padded by the system bar sizes so content doesn't
        // sit under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        findViewById(R.id.btn_dashboard).setOnClickListener(v -> {
            startActivity(new Intent(this, PainterDashBoard.class));
            // Finishing removes this screen from the back stack, so back from the dashboard
            // doesn't return here.
            finish();
        });
    }
}
