/*
 * Routes the painter from one hub screen to four message areas, each reachable from two views that
 * start the same screen. Every destination, including the dashboard behind the back view, is
 * started before this screen finishes, so the hub does not stay on the back stack. The system back
 * press is swallowed with a toast, so the on-screen views are the way out.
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
 * Painter's message hub: painter chats, customer chats, special requests and complaints. Every
 * exit finishes this screen; back goes to PainterDashBoard.
 */
public class ChatLink extends AppCompatActivity {
    private ImageView painterButton1, painterButton2, customerButton1, customerButton2,
            requestButton1, requestButton2, complaintButton1, complaintButton2, backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With edge-to-edge drawing, content extends under the system bars. The listener below
        // pads the root view by the bar insets so that no control sits beneath them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_chat_link);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        painterButton1 = findViewById(R.id.btnpainter1);
        painterButton2 = findViewById(R.id.btnpainter2);
        customerButton1 = findViewById(R.id.btncustomer1);
        customerButton2 = findViewById(R.id.btncustomer2);
        requestButton1 = findViewById(R.id.btnmessagerequest1);
        requestButton2 = findViewById(R.id.btnmessagerequest2);
        complaintButton1 = findViewById(R.id.btnmessagecomplaint1);
        complaintButton2 = findViewById(R.id.btnmessagecomplaint2);
        backButton = findViewById(R.id.back_button);

        // This enabled callback, tied to the activity's lifecycle, takes the system back press
        // while the screen is active, so back does not close this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(ChatLink.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
        // Each pair (the two painter views, the two customer views, the two request views and the
        // two complaint views) opens the same screen. Changing a destination means changing both
        // listeners of its pair.
        painterButton1.setOnClickListener(v -> {
            startActivity(new Intent(this, ChatUsers.class));
            finish();
        });
        painterButton2.setOnClickListener(v -> {
            startActivity(new Intent(this, ChatUsers.class));
            finish();
        });
        customerButton1.setOnClickListener(v -> {
            startActivity(new Intent(this, ChatMessageUsersCustomer.class));
            finish();
        });
        customerButton2.setOnClickListener(v -> {
            startActivity(new Intent(this, ChatMessageUsersCustomer.class));
            finish();
        });
        requestButton1.setOnClickListener(v -> {
            startActivity(new Intent(this, PainterSpecialRequestPage.class));
            finish();
        });
        requestButton2.setOnClickListener(v -> {
            startActivity(new Intent(this, PainterSpecialRequestPage.class));
            finish();
        });
        complaintButton1.setOnClickListener(v -> {
            startActivity(new Intent(this, PainterComplainPage.class));
            finish();
        });
        complaintButton2.setOnClickListener(v -> {
            startActivity(new Intent(this, PainterComplainPage.class));
            finish();
        });
        // PainterDashBoard is started afresh rather than returned to underneath, and the hub then
        // finishes like every other exit.
        backButton.setOnClickListener(v -> {
            startActivity(new Intent(this, PainterDashBoard.class));
            finish();
        });
    }
}
