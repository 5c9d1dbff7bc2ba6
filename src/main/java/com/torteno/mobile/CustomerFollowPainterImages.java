/*
 * Builds a painter profile screen from values saved in shared preferences and fills a two-column
 * grid with that painter's images from the server. onCreate reads the fields a subclass may
 * change, binds the text views and avatar, attaches an adapter over the shared uploadedImages list
 * and only then starts fetchUploadedImages. The asynchronous reply replaces that list in place and
 * notifies the adapter, so the grid stays empty until it arrives. System back only shows a toast;
 * back_button and an image tap are the ways out, and both finish this screen.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a followed painter's profile from "followedpainter_data" and their images in a grid; a tap
 * on an image opens it full screen, and back_button leads to CustomerGetPainterFollowedList.
 */
public class CustomerFollowPainterImages extends AppCompatActivity {
    /**
     * Preferences file, layout, back target and full-screen viewer of this screen;
     * PainterPainterImages changes them.
     */
    String prefsName = "followedpainter_data";
    /**
     * A subclass's field initializers run after these and before onCreate, so its values replace
     * the defaults before setContentView and the preference reads use them.
     */
    int layout = R.layout.activity_customer_follow_painter_images;
    Class<?> backTo = CustomerGetPainterFollowedList.class;
    /**
     * When a subclass sets this to null, grid images get no tap action beyond the base binding.
     */
    Class<?> viewer = CustomerFollowPainterViewImageActivity.class;

    /**
     * Read from preferences in onCreate and sent as the only parameter of the image request; it
     * stays "defaultValue" when no painter was stored.
     */
    String painterid;
    private ImageButton backButton;
    TextView txtName, txtTelephone, txtEmail, txtLocalGovernment, txtState;
    private RecyclerView recyclerView;
    ImageView imageView;
    /**
     * The adapter holds this same list object, so fetchUploadedImages updates the grid by mutating
     * it and calling notifyDataSetChanged instead of building a new adapter.
     */
    private final List<ImageModel> uploadedImages = new ArrayList<>();
    private CustomerPainterImageAdapter customerPainterImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode applies to the whole app, so light mode stays forced after leaving
        // this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(layout);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerFollowPainterImages.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Every key falls back to the string "defaultValue" when absent, and the text views then
        // show that word.
        SharedPreferences sharedPref2 = getSharedPreferences(prefsName, MODE_PRIVATE);
        painterid = sharedPref2.getString("painterid", "defaultValue");
        String firstname = sharedPref2.getString("firstname", "defaultValue");
        String lastname = sharedPref2.getString("lastname", "defaultValue");
        String email = sharedPref2.getString("email", "defaultValue");
        String telephone = sharedPref2.getString("telephone", "defaultValue");
        String pix = sharedPref2.getString("painter_pix", "defaultValue");
        String localgovt = sharedPref2.getString("local_government", "defaultValue");
        String state = sharedPref2.getString("state", "defaultValue");

        txtName = findViewById(R.id.name);
        txtTelephone = findViewById(R.id.telephone);
        txtEmail = findViewById(R.id.email);
        txtState = findViewById(R.id.state);
        txtLocalGovernment = findViewById(R.id.locgov);
        recyclerView = findViewById(R.id.recyclerImages);
        imageView = findViewById(R.id.profile_image);
        backButton = findViewById(R.id.back_button);

        txtName.setText(firstname + ' ' + lastname);
        // The stored number is shown with "+234" in front, e.g. a stored "123" displays as
        // "+234123".
        txtTelephone.setText("+234" + telephone);
        txtEmail.setText(email);
        txtState.setText(state);
        txtLocalGovernment.setText(localgovt);

        // Only null or blank values skip Picasso; any other string, the "defaultValue" fallback
        // included, is handed to Picasso with ic_user shown while it loads.
        if (pix != null && !pix.trim().isEmpty()) {
            Picasso.get().load(pix).placeholder(R.drawable.ic_user).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_user);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // An anonymous subclass keeps the base binding of image and date and adds the tap handling
        // on top of it.
        customerPainterImageAdapter = new CustomerPainterImageAdapter(uploadedImages, this) {
            @Override
            public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (viewer != null) {
                    // The URL is captured at bind time; notifyDataSetChanged rebinds the visible
                    // rows, so a replaced list gives each row its new URL.
                    String imageUrl = uploadedImages.get(position).getImageUrl();
                    holder.imageView.setOnClickListener(v -> {
                        Intent intent = new Intent(CustomerFollowPainterImages.this, viewer);
                        intent.putExtra("image_url", imageUrl);
                        startActivity(intent);
                        // Finishing here means this screen is not left open underneath the viewer.
                        finish();
                    });
                }
            }
        };
        recyclerView.setAdapter(customerPainterImageAdapter);

        // Called after the adapter is attached so the reply always has an adapter to notify.
        fetchUploadedImages();

        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(CustomerFollowPainterImages.this, backTo);
            startActivity(intent);
            finish();
        });
    }

    private void fetchUploadedImages() {
        ImageApiService apiService = RetrofitClient.getClient().create(ImageApiService.class);
        Call<GetPainterImagesResponse> call = apiService.getUploadedImages(painterid);

        call.enqueue(new Callback<GetPainterImagesResponse>() {
            @Override
            public void onResponse(Call<GetPainterImagesResponse> call, Response<GetPainterImagesResponse> response) {
                // A failed HTTP status, an empty body and success=false all lead to the same toast
                // and leave the current list untouched.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    uploadedImages.clear();
                    uploadedImages.addAll(response.body().getImages());
                    customerPainterImageAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CustomerFollowPainterImages.this, "Failed to load images", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetPainterImagesResponse> call, Throwable t) {
                Toast.makeText(CustomerFollowPainterImages.this, "Error fetching images: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
