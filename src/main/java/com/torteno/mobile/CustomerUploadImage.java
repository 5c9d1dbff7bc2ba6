/*
 * Lets the user pick an image, keep a local copy and send that copy to the server as a form field.
 * The GetContent launcher returns a uri, which is previewed and copied into the app's external
 * files folder. That copy is held in imageFile, the state that the upload button, uploadImage and
 * uploaded all read. uploadImage encodes the copy as base64 and enqueues the Retrofit call. The
 * callback ends either in uploaded, which records the names and leaves for backTo, or in failed,
 * which hides the progress views and stays. System back is swallowed, so only the on-screen back
 * button or a successful upload leaves the screen.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the customer's profile picture: the picked image is copied into the app folder, uploaded
 * as base64, and on success its server name becomes customer_data/customerpix (the dashboard loads
 * it from public/customerprofileimage/) and its local name customer_profile_image_name.
 */
public class CustomerUploadImage extends AppCompatActivity {
    /**
     * Layout, its choose and upload buttons, folder, preferences file, key of the saved name and
     * back target; PainterUploadProfileImage, PainterUploadImage, PainterVerificationForm and
     * SuperAdminUploadImage change them. Their layouts may have no "View saved" button and no
     * percentage text.
     */
    int layout = R.layout.activity_customer_upload_image;
    int chooseButton = R.id.btn_choose_image;
    int uploadButton = R.id.btn_upload;
    String appFolder = "MyCustomerAppImageFolder";
    String prefsName = "customer_data";
    String savedImageNameKey = "customer_profile_image_name";
    Class<?> backTo = CustomerDashBoard.class;

    private ImageButton backButton;
    private Button btnChoose, btnUpload, btnViewSaved;
    ImageView imagePreview;
    ProgressBar uploadProgressBar;
    TextView progressPercentage;
    /**
     * Local copy of the last pick; null until a copy succeeds, and set back to null when a later
     * copy fails, so Upload then asks for a choice again.
     */
    private File imageFile;

    /**
     * A null uri means the user left the picker without choosing, and the current selection is
     * kept.
     */
    private final ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            uri -> {
                if (uri != null) {
                    // The preview uses the uri itself, so it shows the new image even when the
                    // copy below fails.
                    imagePreview.setImageURI(uri);
                    imageFile = copyImageToAppFolder(uri);
                    if (imageFile != null) {
                        Toast.makeText(this, "Image ready: " + imageFile.getName(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Failed to prepare image", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        // This callback is enabled from the start and takes every system back press, so the
        // default of finishing the screen never runs.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerUploadImage.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        backButton = findViewById(R.id.back_button);
        btnChoose = findViewById(chooseButton);
        btnUpload = findViewById(uploadButton);
        btnViewSaved = findViewById(R.id.btn_view_saved);
        imagePreview = findViewById(R.id.image_preview);
        uploadProgressBar = findViewById(R.id.uploadProgressBar);
        progressPercentage = findViewById(R.id.progressPercentage);

        backButton.setOnClickListener(v -> {
            // Starts backTo as a new screen and finishes this one, instead of returning to
            // whatever screen opened it.
            startActivity(new Intent(this, backTo));
            finish();
        });
        btnChoose.setOnClickListener(v -> pickImageLauncher.launch("image/*"));
        btnUpload.setOnClickListener(v -> {
            if (imageFile != null) {
                uploadProgressBar.setVisibility(View.VISIBLE);
                uploadProgressBar.setProgress(0);
                if (progressPercentage != null) {
                    progressPercentage.setVisibility(View.VISIBLE);
                    progressPercentage.setText("0%");
                }
                uploadImage(imageFile);
            } else {
                Toast.makeText(this, "Please select an image first", Toast.LENGTH_SHORT).show();
            }
        });
        if (btnViewSaved != null) btnViewSaved.setOnClickListener(v -> {
            // Reads the name that uploaded wrote and looks for it in the same folder that
            // copyImageToAppFolder fills; a missing key and a deleted file both give "No saved
            // image".
            String imageName = getSharedPreferences(prefsName, MODE_PRIVATE).getString(savedImageNameKey, null);
            File saved = imageName == null ? null : new File(getExternalFilesDir(appFolder), imageName);
            if (saved != null && saved.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(saved.getAbsolutePath());
                imagePreview.setImageBitmap(bitmap);
            } else {
                Toast.makeText(this, "No saved image", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void uploadImage(File file) {
        // The callback below captures sharedPref and writes the server's picture name into the
        // same preferences file.
        SharedPreferences sharedPref = getSharedPreferences(prefsName, MODE_PRIVATE);
        // With no saved customer id, the string "defaultValue" is sent as the id.
        String customerid = sharedPref.getString("customerid", "defaultValue");
        String base64 = base64(file);
        // base64 has already reported the error through failed, so the upload just stops with the
        // progress views hidden.
        if (base64 == null) return;

        UploadApiService3 apiService = RetrofitClient.getClient().create(UploadApiService3.class);
        // Retrofit on Android runs these callbacks on the main thread, which lets them touch views
        // and start screens directly.
        apiService.uploadcustomerprofileimageBase64(customerid, base64, file.getName()).enqueue(new Callback<UploadResponse3>() {
            @Override
            public void onResponse(Call<UploadResponse3> call, Response<UploadResponse3> response) {
                // Success needs an HTTP 2xx reply, a parsed body and its success flag. Otherwise
                // the body's message is shown when there is a body, and the status code when there
                // is not, for example "Upload failed: 500".
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // Written before uploaded starts backTo, so that screen reads the new server
                    // name.
                    sharedPref.edit().putString("customerpix", response.body().getCustomerpix()).apply();
                    uploaded(response.body().getMessage());
                } else {
                    failed(response.body() != null ? response.body().getMessage() : "Upload failed: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<UploadResponse3> call, Throwable t) {
                failed("Error: " + t.getMessage());
            }
        });
    }

    /**
     * After a successful upload: the local copy becomes the saved profile image and the back
     * target opens.
     */
    void uploaded(String message) {
        // Saves the local copy's name, not the server's; the View saved button finds the file by
        // this name.
        getSharedPreferences(prefsName, MODE_PRIVATE).edit().putString(savedImageNameKey, imageFile.getName()).apply();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, backTo));
        finish();
    }

    void failed(String message) {
        // imageFile is left as it is, so the same copy can be uploaded again with one tap.
        uploadProgressBar.setVisibility(View.GONE);
        if (progressPercentage != null) progressPercentage.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The reply of an upload that keeps nothing from it: uploaded or failed with its message. */
    <T extends CustomerForgotPasswordResponseModel> Callback<T> reply() {
        // Makes the same checks and shows the same messages as the callback in uploadImage, but
        // stores nothing from the body; T only has to supply isSuccess and getMessage.
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    uploaded(response.body().getMessage());
                } else {
                    failed(response.body() != null ? response.body().getMessage() : "Upload failed: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                failed("Error: " + t.getMessage());
            }
        };
    }

    /** The file as one base64 string for a form field, or null (the upload is given up). */
    String base64(File file) {
        // The whole file is read into memory; NO_WRAP keeps the encoding on one line, with no line
        // breaks inside the form value.
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return Base64.encodeToString(source.readByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            failed("Failed to prepare image");
            return null;
        }
    }

    private File copyImageToAppFolder(Uri uri) {
        try {
            // A null folder or a null name makes the code below throw, and the catch turns that
            // into a null result.
            File folder = getExternalFilesDir(appFolder);
            File destFile = new File(folder, getFileName(uri));
            // The display name may contain path segments such as "../"; a destination outside the
            // folder is refused.
            if (!destFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                return null;
            }
            // try-with-resources closes both streams even on error; a file of the same name
            // already in the folder is overwritten.
            try (InputStream inputStream = getContentResolver().openInputStream(uri);
                 FileOutputStream outputStream = new FileOutputStream(destFile)) {
                byte[] buffer = new byte[4096];
                int len;
                // read returns -1 at the end of the stream; each pass writes only the len bytes
                // actually read, at most 4096.
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            }
            return destFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getFileName(Uri uri) {
        String result = null;
        // Only content uris are queried for a display name; other schemes go straight to the path
        // fallback.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the column is absent, and the exception
                    // reaches the catch in copyImageToAppFolder.
                    result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                }
            }
        }
        // Falls back to the last path segment. For the path "/pics/cat.jpg" the last '/' is at
        // index 5, which leaves "cat.jpg"; a path with no '/' is kept whole.
        if (result == null) {
            result = uri.getPath();
            int cut = result != null ? result.lastIndexOf('/') : -1;
            if (cut != -1) result = result.substring(cut + 1);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // ComponentActivity passes the press on to the dispatcher, so the callback from onCreate
        // still handles it and the screen stays.
        super.onBackPressed();
    }
}
