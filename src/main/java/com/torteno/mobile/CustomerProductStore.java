/*
 * Shows a two-column grid of product images loaded from the server. onCreate builds the grid
 * around a list that starts empty, then fetchUploadedImages fills that list when its single
 * asynchronous reply arrives. System back only shows a toast, so the screen is left through the
 * on-screen back button, which opens CustomerDashBoard and finishes this activity.
 */
package com.torteno.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerProductStore extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ImageView imagePreview;
    private CustomerProductImageAdapter imageAdapter;
    /**
     * Final and handed to the adapter in onCreate, so fetched results are copied into this same
     * list object rather than a new list being assigned.
     */
    private final List<SuperAdminImageModel> uploadedImages = new ArrayList<>();

    private ImageButton backButton;
    private Call<SuperAdminUploadImageResponse> currentUploadCall;

    private SharedPreferences sharedPreferences;
    private String superadminid;
    private AlertDialog progressDialog;

    private String productid;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_customer_product_store);


        recyclerView = findViewById(R.id.recyclerImages);
        backButton = findViewById(R.id.back_button);

        // The span count of 2 places the images two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        imageAdapter = new CustomerProductImageAdapter(uploadedImages, this);
        recyclerView.setAdapter(imageAdapter);

        // Registered as enabled and tied to this activity's lifecycle, so while the screen is
        // alive it takes each system back press and only shows the toast.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerProductStore.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Only starts the request; the reply comes back later through the callback, so the grid is
        // empty until then.
        fetchUploadedImages();

        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(CustomerProductStore.this, CustomerDashBoard.class);
            startActivity(intent);
            finish();
        });

    }

    private void fetchUploadedImages() {
        SuperAdminImageApiService apiService = RetrofitClient.getClient()
                .create(SuperAdminImageApiService.class);

        Call<GetSuperAdminProductImagesResponse> call = apiService.getUploadedSuperAdminProductImages2();
        call.enqueue(new Callback<GetSuperAdminProductImagesResponse>() {
            @Override
            public void onResponse(Call<GetSuperAdminProductImagesResponse> call, Response<GetSuperAdminProductImagesResponse> response) {
                // All three checks must pass: an HTTP success code, a parsed body, and the body's
                // own success flag. If any one fails, the toast is shown and the grid keeps
                // whatever it showed before.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // Clearing before adding replaces the old contents instead of appending to
                    // them, and notifyDataSetChanged then redraws the whole grid.
                    uploadedImages.clear();
                    uploadedImages.addAll(response.body().getImages());
                    imageAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CustomerProductStore.this, "Failed to load images", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetSuperAdminProductImagesResponse> call, Throwable t) {
                // Reached when no HTTP reply arrives at all, for example with no network, as
                // opposed to the error replies handled in onResponse.
                Toast.makeText(CustomerProductStore.this, "Error fetching images: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In an AndroidX activity the default behaviour routes through the back dispatcher, so the
        // callback registered in onCreate still answers and shows its toast.
        super.onBackPressed(); // Call the default back button behavior
    }
}
