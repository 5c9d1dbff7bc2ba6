/*
 * Hub screen that opens one of four super admin logs: cart transactions, product orders, training
 * payments and verification payments. Each log has two tappable images wired to the same screen.
 * Every tap starts the target and finishes this activity, so nothing stays underneath. The system
 * back gesture only shows a toast, which leaves the on-screen back image as the way to the
 * dashboard.
 */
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
 * Menu screen that routes to the super admin's four transaction logs. Every exit finishes this
 * screen; back goes to SuperAdminDashboard.
 */
public class SuperAdminTransactionLinks extends AppCompatActivity {
    /**
     * Eight images form four pairs, each pair opening the same log, plus the back image.
     */
    private ImageView cartButton1, cartButton2, productButton1, productButton2,
            trainingButton1, trainingButton2, verificationButton1, verificationButton2, backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_super_admin_transaction_links);
        // Pads the root view by the system bar insets, which EdgeToEdge would otherwise let
        // content draw under.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        cartButton1 = findViewById(R.id.btncarttransaction1);
        cartButton2 = findViewById(R.id.btncarttransaction2);
        productButton1 = findViewById(R.id.btnproducttransaction1);
        productButton2 = findViewById(R.id.btnproducttransaction2);
        trainingButton1 = findViewById(R.id.btntraining1);
        trainingButton2 = findViewById(R.id.btntraining2);
        verificationButton1 = findViewById(R.id.btnverification1);
        verificationButton2 = findViewById(R.id.btnverification2);
        backButton = findViewById(R.id.back_button);

        // This callback is enabled, so it consumes every back press and the system back key never
        // pops the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(SuperAdminTransactionLinks.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
        // finish() follows startActivity because each log comes back by starting this screen anew.
        // Without finish(), copies of this screen would pile up.
        cartButton1.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminProductCartTransactionLog.class));
            finish();
        });
        cartButton2.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminProductCartTransactionLog.class));
            finish();
        });
        productButton1.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminProductTransactionLog.class));
            finish();
        });
        productButton2.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminProductTransactionLog.class));
            finish();
        });
        trainingButton1.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminTrainingPaymentTransactions.class));
            finish();
        });
        trainingButton2.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminTrainingPaymentTransactions.class));
            finish();
        });
        verificationButton1.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminPaintersVerificationTransactionLog.class));
            finish();
        });
        verificationButton2.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminPaintersVerificationTransactionLog.class));
            finish();
        });
        // The only exit to SuperAdminDashboard, and it also finishes this screen.
        backButton.setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminDashboard.class));
            finish();
        });
    }
}
