/*
 * Extends the customer upload screen. The instance initializer points it at the admin layout,
 * folder and preferences, and onCreate adds the product fields and this admin's product list. The
 * inherited picker calls uploadImage() with the chosen file. That method checks the four fields,
 * streams the file with progress and sends the other values as text parts. Its reply goes to the
 * base's uploaded() or failed().
 */
package com.torteno.mobile;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The super admin puts a product in the store: CustomerUploadImage's picture picker and progress
 * with the product's name, price, stock and description, uploaded as multipart under a new
 * productid, and below them the products of this admin (superadmin_data/superadminid). After an
 * upload the screen opens again, so the list is reloaded and the next product gets its own id.
 */
public class SuperAdminUploadImage extends CustomerUploadImage {
    {
        // These are set before any lifecycle call, so super.onCreate() below already uses this
        // layout, folder and preferences.
        layout = R.layout.activity_super_admin_upload_image;
        appFolder = "MyAdminAppImageFolder";
        prefsName = "superadmin_data";
        savedImageNameKey = "superadmin_product_image_name";
        // Where the base goes after a back tap. uploaded() changes it to this screen.
        backTo = SuperAdminDashboard.class;
    }

    EditText ProductNameText, PriceText, StockText, DescriptionText;
    String productid;
    private SuperAdminProductImageAdapter imageAdapter;
    private final List<SuperAdminImageModel> uploadedImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drawn once here and reused on every upload attempt from this opening, so a failed try
        // and its retry send the same id.
        productid = getSaltString();
        ProductNameText = findViewById(R.id.etProductName);
        PriceText = findViewById(R.id.etProductPrice);
        StockText = findViewById(R.id.etProductStock);
        DescriptionText = findViewById(R.id.etProductDescription);

        RecyclerView recyclerView = findViewById(R.id.recyclerImages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        imageAdapter = new SuperAdminProductImageAdapter(uploadedImages, this);
        recyclerView.setAdapter(imageAdapter);
        fetchUploadedImages();
    }

    private void fetchUploadedImages() {
        // Falls back to "0" when no admin id is stored.
        String superadminid = getSharedPreferences(prefsName, MODE_PRIVATE).getString("superadminid", "0");
        SuperAdminImageApiService apiService = RetrofitClient.getClient().create(SuperAdminImageApiService.class);
        apiService.getUploadedSuperAdminProductImages(superadminid).enqueue(new Callback<GetSuperAdminProductImagesResponse>() {
            @Override
            public void onResponse(Call<GetSuperAdminProductImagesResponse> call, Response<GetSuperAdminProductImagesResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // Cleared first so a reload replaces the rows instead of appending duplicates.
                    // The adapter holds this same list object.
                    uploadedImages.clear();
                    uploadedImages.addAll(response.body().getImages());
                    imageAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(SuperAdminUploadImage.this, "Failed to load images", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetSuperAdminProductImagesResponse> call, Throwable t) {
                Toast.makeText(SuperAdminUploadImage.this, "Error fetching images: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called with the picked picture once the progress shows; an empty field hides it again and
     * sends nothing.
     */
    @Override
    void uploadImage(File file) {
        // Values are trimmed, so a field of only spaces counts as empty. Fields are checked in
        // screen order, and only the first empty one is reported.
        String productname = ProductNameText.getText().toString().trim();
        String price = PriceText.getText().toString().trim();
        String stock = StockText.getText().toString().trim();
        String description = DescriptionText.getText().toString().trim();
        if (productname.isEmpty()) {
            failed("You did not enter Product Name");
        } else if (price.isEmpty()) {
            failed("You did not enter Price");
        } else if (stock.isEmpty()) {
            failed("You did not enter Stock");
        } else if (description.isEmpty()) {
            failed("You did not enter Description");
        } else {
            String superadminid = getSharedPreferences(prefsName, MODE_PRIVATE).getString("superadminid", "0");
            // Each progress update is posted with runOnUiThread because the body is written during
            // the network request and the views may only change on the main thread.
            ProgressRequestBody requestBody = new ProgressRequestBody(file, "image/*", percentage -> runOnUiThread(() -> {
                uploadProgressBar.setProgress(percentage);
                progressPercentage.setText(percentage + "%");
            }));
            // The file is sent under the form name "image" with its device file name.
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

            SuperAdminImageApiService apiService = RetrofitClient.getClient().create(SuperAdminImageApiService.class);
            // Parts follow the order of SuperAdminImageApiService.uploadImage: picture, name,
            // price, stock, description, productid, admin id and a final empty text part.
            apiService.uploadImage(imagePart, text(productname), text(price), text(stock), text(description), text(productid),
                    text(superadminid), text("")).enqueue(new Callback<SuperAdminUploadImageResponse>() {
                @Override
                public void onResponse(Call<SuperAdminUploadImageResponse> call, Response<SuperAdminUploadImageResponse> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                        uploaded(response.body().getMessage());
                    } else {
                        // Retrofit leaves body() null for non-2xx replies. So the server message
                        // shows only for a 2xx reply that reports failure; otherwise the HTTP code
                        // shows, for example "Upload failed: 500".
                        failed(response.body() != null ? response.body().getMessage() : "Upload failed: " + response.code());
                    }
                }

                @Override
                public void onFailure(Call<SuperAdminUploadImageResponse> call, Throwable t) {
                    failed("Error: " + t.getMessage());
                }
            });
        }
    }

    /**
     * The base opens backTo after an upload; here that is this screen again, with the new product
     * in its list.
     */
    @Override
    void uploaded(String message) {
        // Changed before calling the base, which reads backTo to pick the screen it opens.
        backTo = SuperAdminUploadImage.class;
        super.uploaded(message);
    }

    private RequestBody text(String value) {
        // Each value becomes a plain text multipart body.
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    /**
     * Draws seven characters with SecureRandom from 36 letters and digits, giving 36^7 =
     * 78,364,164,096 possible ids. Nothing here checks whether an id is already used.
     */
    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        SecureRandom rnd = new SecureRandom();
        while (salt.length() < 7) {
            salt.append(SALTCHARS.charAt(rnd.nextInt(SALTCHARS.length())));
        }
        return salt.toString();
    }
}
