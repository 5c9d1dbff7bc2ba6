package com.torteno.mobile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: written in full by its issue; this line goes with it.
public class PainterChatCustomerPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
