package com.torteno.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Menu screen of the super admin's transaction logs. Only the verification log exists as a screen,
 * so the cart, product and training buttons have no listener. Back goes to SuperAdminDashboard.
 */
public class SuperAdminTransactionLinks extends AppCompatActivity {
    private ImageView verificationButton1, verificationButton2, backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_super_admin_transaction_links);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        verificationButton1 = findViewById(R.id.btnverification1);
        verificationButton2 = findViewById(R.id.btnverification2);
        backButton = findViewById(R.id.back_button);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(SuperAdminTransactionLinks.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
        verificationButton1.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminPaintersVerificationTransactionLog.class));
            finish();
        });
        verificationButton2.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminPaintersVerificationTransactionLog.class));
            finish();
        });
        backButton.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminDashboard.class));
            finish();
        });
    }
}
