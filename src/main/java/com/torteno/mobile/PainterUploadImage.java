/*
 * Adds a photo grid to CustomerUploadImage's pick and upload flow for the signed-in painter.
 * onCreate reads painterid from "painter_data", builds the upload service, binds a two-column grid
 * to the uploadedImages list and loads it. uploadImage sends a picked file, and uploaded reloads
 * the list. uploadedImages is the one list the adapter holds, so every refresh edits it in place
 * and then notifies the adapter.
 */
package com.torteno.mobile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The painter's portfolio photos: CustomerUploadImage's pick and base64 upload, sent through
 * UploadApiService2.uploadimageBase64. The screen stays after an upload and lists the painter's
 * photos (getPainterImages), the ones customers see in CustomerPainterImages and
 * CustomerFollowPainterImages.
 */
public class PainterUploadImage extends CustomerUploadImage {
    {
        // These values are set at construction in an instance initializer, so they are in place
        // before onCreate runs; onCreate below reads prefsName.
        layout = R.layout.activity_painter_upload_image;
        chooseButton = R.id.btnSelectImage;
        uploadButton = R.id.btnUpload;
        appFolder = "MyAppImageFolder";
        prefsName = "painter_data";
        backTo = PainterDashBoard.class;
    }

    private final List<ImageModel> uploadedImages = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private UploadApiService2 uploadApiService2;
    private String painterid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A painter without a saved id is treated as id "0" in every request of this screen.
        painterid = getSharedPreferences(prefsName, MODE_PRIVATE).getString("painterid", "0");
        uploadApiService2 = RetrofitClient.getClient().create(UploadApiService2.class);

        RecyclerView recyclerImages = findViewById(R.id.recyclerImages);
        recyclerImages.setLayoutManager(new GridLayoutManager(this, 2));
        imageAdapter = new ImageAdapter(uploadedImages, this);
        recyclerImages.setAdapter(imageAdapter);

        fetchUploadedImages();
    }

    @Override
    void uploadImage(File file) {
        String base64 = base64(file);
        // A file that base64 cannot encode yields null, and no request is made.
        if (base64 == null) return;
        uploadApiService2.uploadimageBase64(painterid, base64, file.getName()).enqueue(reply());
    }

    /**
     * After a successful upload the screen stays and fetches the list again.
     */
    @Override
    void uploaded(String message) {
        uploadProgressBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        fetchUploadedImages();
    }

    private void fetchUploadedImages() {
        uploadApiService2.getPainterImages(painterid).enqueue(new Callback<ImageListResponse>() {
            @Override
            public void onResponse(Call<ImageListResponse> call, Response<ImageListResponse> response) {
                // Only a 2xx reply with a body and a true success flag replaces the list;
                // otherwise the grid keeps what it showed before.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    uploadedImages.clear();
                    uploadedImages.addAll(response.body().getImages());
                    // notifyDataSetChanged redraws the whole grid, since the list is replaced
                    // wholesale.
                    imageAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(PainterUploadImage.this, "Failed to load images", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ImageListResponse> call, Throwable t) {
                Toast.makeText(PainterUploadImage.this, "Error fetching images: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
