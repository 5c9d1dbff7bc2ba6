/*
 * Hub screen for customer messages with chat, special request and complaint entries, each
 * reachable from either of two image buttons. Every button opens its target and finishes this
 * activity, so it is not left on the back stack. The system back action is blocked with a toast,
 * and only the on-screen back button leads out, to the dashboard.
 */
package com.torteno.mobile;

import android.annotation.SuppressLint;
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

public class CustomerMessageLink extends AppCompatActivity {

    /**
     * Buttons come in pairs that do the same thing: both chat, both request and both complaint
     * buttons open the same screen.
     */
    private ImageView chatButton1, chatButton2, requestButton1, requestButton2, complaintButton1, complaintButton2;
    private ImageView  backButton;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing puts content under the system bars, so the root view is padded by
        // the bar insets below to keep it visible.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_customer_message_link);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });








        chatButton1 = findViewById(R.id.btnmessagechat1);
        chatButton2 = findViewById(R.id.btnmessagechat2);
        requestButton1 = findViewById(R.id.btnmessagerequest1);
        requestButton2 = findViewById(R.id.btnmessagerequest2);
        complaintButton1 = findViewById(R.id.btnmessagecomplaint1);
        complaintButton2 = findViewById(R.id.btnmessagecomplaint2);


        backButton = findViewById(R.id.back_button);

        // An enabled callback takes over system back, so pressing it only shows the toast and
        // never leaves the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @SuppressLint("MissingSuperCall")
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerMessageLink.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        chatButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerMessageLink.this, ChatUsers2.class);
                startActivity(intent);
                // Finishing removes this hub, so pressing back on the chat screen does not return
                // here.
                finish();
            }
        });
        chatButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerMessageLink.this, ChatUsers2.class);
                startActivity(intent);
                finish();
            }
        });



        requestButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerMessageLink.this, SpecialRequestPage.class);
                startActivity(intent);
                finish();
            }
        });
        requestButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerMessageLink.this, SpecialRequestPage.class);
                startActivity(intent);
                finish();
            }
        });




        complaintButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerMessageLink.this, ComplainPage.class);
                startActivity(intent);
                finish();
            }
        });
        complaintButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerMessageLink.this, ComplainPage.class);
                startActivity(intent);
                finish();
            }
        });


        // The only exit back to the dashboard; this activity is finished so the two screens do not
        // pile up.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerMessageLink.this, CustomerDashBoard.class);
                startActivity(intent);
                finish();
            }
        });


    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
