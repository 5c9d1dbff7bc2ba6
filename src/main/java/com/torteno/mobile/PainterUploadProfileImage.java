/*
 * Uploads the painter's new profile picture as a multipart file, showing progress, and saves the
 * returned picture address on success. The instance initializer runs while the object is
 * constructed, before onCreate, so CustomerUploadImage's setup already sees this screen's layout,
 * folder, preference file, saved-name key and return screen. uploadImage builds the request from
 * the file and the stored painter id. It then hands the outcome to the inherited uploaded() or
 * failed().
 */
package com.torteno.mobile;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the painter's profile picture: CustomerUploadImage with the painter's folder and keys
 * (CommentPage shows MyAppImageFolder/painter_profile_image_name from painter_data), uploaded as a
 * multipart file with progress.
 */
public class PainterUploadProfileImage extends CustomerUploadImage {
    {
        layout = R.layout.activity_painter_upload_profile_image;
        appFolder = "MyAppImageFolder";
        prefsName = "painter_data";
        savedImageNameKey = "painter_profile_image_name";
        backTo = CommentPage.class;
    }

    @Override
    void uploadImage(File file) {
        // The painter id comes from the same "painter_data" file named in prefsName; if none is
        // stored, "0" is sent.
        String painterid = getSharedPreferences(prefsName, MODE_PRIVATE).getString("painterid", "0");

        // Progress is posted with runOnUiThread because the bar and label may only be changed on
        // the UI thread. A report of 40 shows the bar at 40 and the text "40%".
        ProgressRequestBody requestBody = new ProgressRequestBody(file, "image/*", percentage -> runOnUiThread(() -> {
            uploadProgressBar.setProgress(percentage);
            progressPercentage.setText(percentage + "%");
        }));
        // The server receives the file under the form field "image", together with its original
        // file name.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        // The painter id travels as a plain form-data text part next to the file.
        RequestBody painterIdPart = RequestBody.create(painterid, MultipartBody.FORM);

        UploadApiService4 apiService = RetrofitClient.getClient().create(UploadApiService4.class);
        apiService.uploadPainterProfileImage(imagePart, painterIdPart).enqueue(new Callback<UploadResponse4>() {
            @Override
            public void onResponse(Call<UploadResponse4> call, Response<UploadResponse4> response) {
                // A response counts as success only when it is 2xx, has a parsed body, and that
                // body's success flag is true.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // The same picture address is written under both "painter_pix" and
                    // "painterpix", so a reader of either key sees the new picture.
                    getSharedPreferences(prefsName, MODE_PRIVATE).edit().putString("painter_pix", response.body().getPainterPix())
                            .putString("painterpix", response.body().getPainterPix()).apply();
                    uploaded(response.body().getMessage());
                } else {
                    // A parsed body with success false supplies its own message. With no body, the
                    // status code is shown, e.g. "Upload failed: 500".
                    failed(response.body() != null ? response.body().getMessage() : "Upload failed: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<UploadResponse4> call, Throwable t) {
                // Network or conversion errors arrive here, not in onResponse.
                failed("Error: " + t.getMessage());
            }
        });
    }
}
