package com.torteno.mobile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: written in full by its issue; this line goes with it.
public class PainterTrainingPaymentTransfer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painter_training_payment_transfer);
    }
}
