package com.torteno.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

/**
 * The first of the painter's verification forms, opened by Next once the verification fee is paid
 * by card or its transfer receipt is uploaded. CustomerUploadImage's pick and base64 upload send
 * the ID proof picture through PainterVerificationImageApiService; the backend keeps it on the
 * painter as ninproofimg_url, which PainterDetailUnverified shows the admin. Next opens
 * PainterVerificationForm2 once the picture is uploaded.
 */
public class PainterVerificationForm extends CustomerUploadImage {
    /**
     * The painter's field the picture fills, the Next button and the screen it opens;
     * PainterVerificationForm2 changes them.
     */
    String document = "ninproofimg_url";
    int nextButton = R.id.buttonNxt;
    Class<?> nextTo = PainterVerificationForm2.class;

    {
        layout = R.layout.activity_painter_verification_form;
        chooseButton = R.id.btnSelectImage;
        uploadButton = R.id.btnUpload;
        appFolder = "MyAppImageFolder";
        prefsName = "painter_data";
        backTo = PainterDashBoard.class;
    }

    private Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btnNext = findViewById(nextButton);
        btnNext.setEnabled(false); // until the picture is uploaded
        btnNext.setOnClickListener(v -> {
            startActivity(new Intent(this, nextTo));
            finish();
        });
    }

    @Override
    void uploadImage(File file) {
        String base64 = base64(file);
        if (base64 == null) return;
        String painterid = getSharedPreferences(prefsName, MODE_PRIVATE).getString("painterid", "0");
        RetrofitClient.getClient().create(PainterVerificationImageApiService.class)
                .uploadimageBase64(painterid, document, base64, file.getName()).enqueue(reply());
    }

    /**
     * After a successful upload the screen stays and Next is enabled.
     */
    @Override
    void uploaded(String message) {
        uploadProgressBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        btnNext.setEnabled(true);
    }
}
