/*
 * Shows a two-column grid of images loaded from the server, with a header button that leads back
 * to the painter dashboard. onCreate binds the grid to an adapter over the uploadedImages list and
 * then calls fetchUploadedImages, whose Retrofit callback refills that same list and tells the
 * adapter to redraw. The system back gesture is taken over by a callback that only shows a toast,
 * so the header button is the only way to leave the screen.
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PainterProductStore extends AppCompatActivity {

    private RecyclerView recyclerView;

    private ImageButton backButton;
    private PainterProductImageAdapter imageAdapter;
    /**
     * Given to the adapter in onCreate and only ever changed in place by fetchUploadedImages
     * (clear then addAll), never reassigned, so the list the adapter was built with is the one
     * that gets the new data.
     */
    private final List<SuperAdminImageModel> uploadedImages = new ArrayList<>();

    private ImageView imagePreview;
    private SharedPreferences sharedPreferences;
    private String superadminid;
    private Call<SuperAdminUploadImageResponse> currentUploadCall;
    private AlertDialog progressDialog;
    private String productid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setDefaultNightMode applies to the whole app, not just this activity, so every screen
        // opened afterwards is also forced into light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_customer_product_store);

        recyclerView = findViewById(R.id.recyclerImages);

        backButton = findViewById(R.id.back_button);



        // Two columns, so images fill the grid in rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        imageAdapter = new PainterProductImageAdapter(uploadedImages, this);
        recyclerView.setAdapter(imageAdapter);

        // The callback is enabled (true) and tied to this activity's lifecycle; it consumes every
        // back press, so nothing behind it, including the default finish, ever runs.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterProductStore.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });


        // The request is asynchronous, so onCreate returns before any images arrive and the grid
        // starts empty; Retrofit on Android runs the callback on the main thread, where touching
        // the adapter and Toast is allowed.
        fetchUploadedImages();

        // Starts the dashboard and then finishes this activity, so it is removed from the back
        // stack rather than left under the dashboard.
        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(PainterProductStore.this, PainterDashBoard.class);
            startActivity(intent);
            finish();
        });

    }



    private void fetchUploadedImages() {
        SuperAdminImageApiService apiService = RetrofitClient.getClient().create(SuperAdminImageApiService.class);
        Call<GetSuperAdminProductImagesResponse> call = apiService.getUploadedSuperAdminProductImages2();

        call.enqueue(new Callback<GetSuperAdminProductImagesResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetSuperAdminProductImagesResponse> call, @NonNull Response<GetSuperAdminProductImagesResponse> response) {
                // All three checks must hold: an HTTP 2xx status, a non-null body, and the body's
                // own success flag; if any fails, the toast is shown and the grid keeps whatever
                // it showed before.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    uploadedImages.clear();
                    uploadedImages.addAll(response.body().getImages());
                    // The whole data set is reported changed, so every cell of the grid is
                    // rebound.
                    imageAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(PainterProductStore.this, "Failed to load images", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetSuperAdminProductImagesResponse> call, @NonNull Throwable t) {
                // Reached on a network or conversion error rather than an HTTP error status; those
                // go to onResponse and its else branch.
                Toast.makeText(PainterProductStore.this, "Error fetching images: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // When this runs, super hands the event to the dispatcher, so the callback above consumes
        // it and the activity is not finished.
        super.onBackPressed();
    }

}
