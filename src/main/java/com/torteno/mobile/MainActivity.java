package com.torteno.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * The launcher: every logout and the registration back buttons come back here. It opens the
 * sign-in and registration screens; tutors sign in on the painter sign-in screen and the super
 * admin through the admin button of the painter feed.
 */
public class MainActivity extends AppCompatActivity {
    Button btnLoginCustomer, btnRegisterCustomer, btnLoginPainter, btnRegisterPainter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        btnLoginCustomer = findViewById(R.id.btnLoginCustomer);
        btnRegisterCustomer = findViewById(R.id.btnRegisterCustomer);
        btnLoginPainter = findViewById(R.id.btnLoginPainter);
        btnRegisterPainter = findViewById(R.id.btnRegisterPainter);

        btnLoginCustomer.setOnClickListener(v -> startActivity(new Intent(this, LoginCustomer.class)));
        btnRegisterCustomer.setOnClickListener(v -> startActivity(new Intent(this, CustomerRegistration.class)));
        btnLoginPainter.setOnClickListener(v -> startActivity(new Intent(this, LoginPaainter.class)));
        btnRegisterPainter.setOnClickListener(v -> startActivity(new Intent(this, PainterRegistration.class)));
    }
}
