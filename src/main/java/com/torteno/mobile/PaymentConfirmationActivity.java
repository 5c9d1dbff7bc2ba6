package com.torteno.mobile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown once a card payment page reports the payment as paid. Like
 * PainterVerificationTransferConfirmation, it only displays its layout; back leaves it.
 */
public class PaymentConfirmationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirmation);
    }
}
