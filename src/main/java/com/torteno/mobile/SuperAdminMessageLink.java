/*
 * Super admin message hub with two inboxes, SpecialRequestUsers and ComplaintUsers. Every button
 * starts its target and then finishes this screen, so the hub never stays on the back stack. The
 * system back gesture only shows a toast, so the back icon, which starts SuperAdminDashboard, is
 * the way back.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Super admin's message hub: the special request and complaint inboxes. Every exit finishes this
 * screen; back goes to SuperAdminDashboard.
 */
public class SuperAdminMessageLink extends AppCompatActivity {
    /**
     * Typed as View because only clicks are needed, so the layout can use any widget kind for
     * these ids.
     */
    private View specialRequestButton, complaintButton, backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_super_admin_message_link);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        specialRequestButton = findViewById(R.id.btnspecialrequest);
        complaintButton = findViewById(R.id.btncomplaint);
        backButton = findViewById(R.id.back_button);

        // The callback stays enabled, so the default back handling, which would finish this
        // screen, never runs.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(SuperAdminMessageLink.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
        specialRequestButton.setOnClickListener(v -> {
            startActivity(new Intent(this, SpecialRequestUsers.class));
            finish();
        });
        complaintButton.setOnClickListener(v -> {
            startActivity(new Intent(this, ComplaintUsers.class));
            finish();
        });
        // Finishing after the start hands control to the dashboard without keeping this hub behind
        // it.
        backButton.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminDashboard.class));
            finish();
        });
    }
}
