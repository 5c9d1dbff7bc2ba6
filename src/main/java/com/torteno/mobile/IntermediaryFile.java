package com.torteno.mobile;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Pass-through screen shown after PainterDetailUnverified verifies or unverifies a painter: it
 * opens the unverified painters list again, so the list is fetched anew, and closes itself.
 */
public class IntermediaryFile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intermediary_file);

        Intent intent = new Intent(IntermediaryFile.this, SuperAdminGetUnverifiedPaintersList.class);
        startActivity(intent);
        finish();
    }
}
