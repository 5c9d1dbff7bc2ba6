package com.torteno.mobile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The bank-transfer choice of PainterTrainingPaymentLink. Its layout holds no views, so, like
 * PainterVerificationTransferConfirmation, it only displays it.
 */
public class PainterTrainingPaymentTransfer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painter_training_payment_transfer);
    }
}
