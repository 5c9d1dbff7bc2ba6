/*
 * Super admin home screen: it greets the admin by the first and last name that SuperAdminLogin
 * stored in the "superadmin_data" preferences, and each button routes to another admin screen. The
 * navigation buttons and the comment dialog leave this screen on the stack; logout finishes it
 * after starting MainActivity. The system back gesture is swallowed with a toast.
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
 * Super admin home screen. It reads "superadmin_data" and opens the painter lists, the message and
 * transaction hubs and the product upload (btnupload); logout returns to MainActivity.
 */
public class SuperAdminDashboard extends AppCompatActivity {
    TextView username;
    ImageView messageButton, verifyButton, transactionButton;
    Button btnLogout, btnGetPainters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_super_admin_dashboard);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        username = findViewById(R.id.username);
        btnGetPainters = findViewById(R.id.btnGetPainters);
        messageButton = findViewById(R.id.btnspecialmessage);
        verifyButton = findViewById(R.id.btnverify);
        transactionButton = findViewById(R.id.buttonDashboard);
        btnLogout = findViewById(R.id.btnlogout);

        // The callback stays enabled for the whole life of the activity, so system back never pops
        // this screen; logout is the only control here that finishes it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(SuperAdminDashboard.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Read on each creation. A missing key shows the literal "defaultValue", for example when
        // the screen opens before any sign-in has stored the names.
        SharedPreferences sharedPref = getSharedPreferences("superadmin_data", MODE_PRIVATE);
        username.setText(sharedPref.getString("firstname", "defaultValue") + " " + sharedPref.getString("lastname", "defaultValue"));

        btnGetPainters.setOnClickListener(v -> startActivity(new Intent(this, SuperAdminGetPainterList.class)));
        verifyButton.setOnClickListener(v -> startActivity(new Intent(this, SuperAdminGetUnverifiedPaintersList.class)));
        messageButton.setOnClickListener(v -> startActivity(new Intent(this, SuperAdminMessageLink.class)));
        transactionButton.setOnClickListener(v -> startActivity(new Intent(this, SuperAdminTransactionLinks.class)));
        // Opens a dialog over this screen instead of starting a new activity.
        findViewById(R.id.btnComment).setOnClickListener(v -> SuperAdminCommentFeed.show(this));
        findViewById(R.id.btnupload).setOnClickListener(v -> startActivity(new Intent(this, SuperAdminUploadImage.class)));
        // MainActivity is started before finish so that a screen is ready to show once this
        // dashboard leaves the stack.
        btnLogout.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
