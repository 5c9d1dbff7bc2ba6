/*
 * Shows the verification transfer confirmation layout and nothing more, with no extras read, no
 * listeners and no network calls.
 */
package com.torteno.mobile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PainterVerificationTransferConfirmation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painter_verification_transfer_confirmation);
    }
}
