/*
 * Lets the painter pick a receipt image, preview it, and upload it with the transfer reference
 * stored in "painter_data". The order is pick, then upload, then Next. Next starts disabled and
 * follows the success flag of the latest upload reply. The picked Uri is kept in imageUri between
 * the picker result and the upload tap. System back only shows a toast; the on-screen back button
 * goes to PainterDashBoard.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bank-transfer choice of PainterVerificationPaymentLink: shows the fee, uploads a picture of
 * the transfer receipt for the stored reference, then Next opens the first verification form
 * (PainterVerificationForm), as the card payment's Next does.
 */
public class PainterVerificationPaymentTransfer extends AppCompatActivity {
    private ImageButton backButton;
    private ImageView imagePreview;
    private Button btnSelectImage, btnUpload, btnNext;
    private ProgressBar uploadProgressBar;
    private Uri imageUri;
    private String refnumber;

    /**
     * The launcher is registered as a field initializer, so it exists before the activity starts,
     * as registerForActivityResult requires. If the picker is cancelled, uri is null and any
     * earlier choice and preview are kept.
     */
    private final ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            uri -> {
                if (uri != null) {
                    imageUri = uri;
                    Glide.with(this).load(uri).into(imagePreview);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painter_verification_payment_transfer);

        // This enabled callback takes every system back press, so leaving works only through the
        // on-screen buttons.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterVerificationPaymentTransfer.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        backButton = findViewById(R.id.back_button);
        imagePreview = findViewById(R.id.image_preview);
        btnSelectImage = findViewById(R.id.btnSelectImage);
        btnUpload = findViewById(R.id.btnUpload);
        btnNext = findViewById(R.id.btnNext);
        uploadProgressBar = findViewById(R.id.uploadProgressBar);

        // The reference is read once per onCreate; if none is stored it is "", and an empty
        // reference part is uploaded.
        refnumber = getSharedPreferences("painter_data", MODE_PRIVATE).getString("refnumber", "");
        TextView fee = findViewById(R.id.fee);
        // The fee text falls back to "200" when "verificationfee" isn't stored. The message then
        // reads "Transfer ₦ 200 and upload the receipt. Reference: …".
        fee.setText("Transfer ₦ " + getSharedPreferences("painter_data", MODE_PRIVATE).getString("verificationfee", "200")
                + " and upload the receipt. Reference: " + refnumber);

        btnNext.setEnabled(false); // until the receipt is uploaded
        btnSelectImage.setOnClickListener(v -> pickImageLauncher.launch("image/*"));
        btnUpload.setOnClickListener(v -> {
            // Uploading needs a picked image; without one a toast asks for it and nothing is sent.
            if (imageUri != null) uploadImage();
            else Toast.makeText(this, "Please select an image first", Toast.LENGTH_SHORT).show();
        });
        btnNext.setOnClickListener(v -> {
            startActivity(new Intent(this, PainterVerificationForm.class));
            finish();
        });
        backButton.setOnClickListener(v -> {
            startActivity(new Intent(this, PainterDashBoard.class));
            finish();
        });
    }

    private void uploadImage() {
        // FileUtils reads the picked content Uri through the ContentResolver into a part named
        // "image".
        MultipartBody.Part imagePart = FileUtils.prepareFilePart(getContentResolver(), "image", imageUri);
        // The reference goes as a plain form-data part beside the image.
        RequestBody refPart = RequestBody.create(refnumber, MultipartBody.FORM);
        // The bar is shown before the request starts and hidden on both reply paths below.
        uploadProgressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(VerificationFeeTransferApiInterface.class).uploadImage(imagePart, refPart).enqueue(new Callback<UploadResponse4>() {
            @Override
            public void onResponse(Call<UploadResponse4> call, Response<UploadResponse4> response) {
                uploadProgressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // Next follows the latest reply: success true enables it, and a later reply
                    // with success false disables it again.
                    btnNext.setEnabled(response.body().isSuccess());
                    Toast.makeText(PainterVerificationPaymentTransfer.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Non-2xx or bodiless replies leave Next as it was and show the status code.
                    Toast.makeText(PainterVerificationPaymentTransfer.this, "Upload failed: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UploadResponse4> call, Throwable t) {
                // A network or parse failure also leaves Next unchanged.
                uploadProgressBar.setVisibility(View.GONE);
                Toast.makeText(PainterVerificationPaymentTransfer.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
