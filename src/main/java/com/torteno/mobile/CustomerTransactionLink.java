/*
 * Shows a menu of transaction logs. Two image buttons open the cart transaction log and two open
 * the product transaction log, and each choice finishes this screen so it leaves the back stack.
 * The on-screen back image returns to the customer dashboard. System back is consumed by a
 * callback that only shows a toast, so these buttons are the only ways off the screen.
 */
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

public class CustomerTransactionLink extends AppCompatActivity {
    private ImageView cartButton1, cartButton2, trainingButton1, trainingButton2, verificationButton1, verificationButton2, productButton1, productButton2;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_customer_transaction_link);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Each id must exist in activity_customer_transaction_link. findViewById returns null for
        // a missing id, and the setOnClickListener call below would then throw.
        cartButton1 = findViewById(R.id.btncarttransaction1);
        cartButton2 = findViewById(R.id.btncarttransaction2);
        productButton1 = findViewById(R.id.btnproducttransaction1);
        productButton2 = findViewById(R.id.btnproducttransaction2);
        backButton = findViewById(R.id.back_button);
        // Both buttons of each pair lead to the same log, so they act as two touch targets for one
        // action.
        cartButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the log and then finishing means back from the log cannot return to
                // this menu.
                Intent intent = new Intent(CustomerTransactionLink.this, CustomerProductCartTransactionLog.class);
                startActivity(intent);
                finish();
            }
        });
        cartButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerTransactionLink.this, CustomerProductCartTransactionLog.class);
                startActivity(intent);
                finish();
            }
        });
        productButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerTransactionLink.this, CustomerProductTransactionLog.class);
                startActivity(intent);
                finish();
            }
        });
        productButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerTransactionLink.this, CustomerProductTransactionLog.class);
                startActivity(intent);
                finish();
            }
        });
        // Starting the dashboard and then finishing, rather than popping the back stack, is the
        // way back, because system back is consumed below.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerTransactionLink.this, CustomerDashBoard.class);
                startActivity(intent);
                finish();
            }
        });
        // Live from here on: every back press while the activity is started reaches this callback,
        // and the activity stays open.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disable back navigation here
                Toast.makeText(CustomerTransactionLink.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * super.onBackPressed() goes through the dispatcher to the enabled callback above. The
     * activity stays open, and only the callback's toast shows.
     */
    @Override
    public void onBackPressed() {
        // Handle the back button press
        super.onBackPressed();
    }
}
