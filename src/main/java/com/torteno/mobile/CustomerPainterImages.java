/*
 * Shows one painter's profile, read from the "followedpainter_data" preferences, above a
 * two-column grid of that painter's uploaded images fetched by painter id. onCreate fills the text
 * views and profile picture and wires the grid to the uploadedImages list through
 * CustomerPainterImageAdapter. It then starts fetchUploadedImages, whose callback replaces the
 * list contents and notifies the adapter. The system Back action is intercepted and only shows a
 * toast. The on-screen back button is the way out: it opens the painter list and finishes this
 * screen.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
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
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomerPainterImages extends AppCompatActivity {
    private static final String BASE_URL = ApiClient.BASE_URL;
    private ImageAdapter imageAdapter;
    private RecyclerView recyclerImages;
    List<ImageModel> imageUrls = new ArrayList<>();

    /**
     * Set from preferences in onCreate and read by fetchUploadedImages, so it must be assigned
     * before the fetch starts.
     */
    String painterid;

    private UploadApiService2 uploadApiService2;

    private ImageButton backButton;
    TextView txtName, txtTelephone, txtEmail, txtNationality, txtSex, txtLocalGovernment, txtState, txtPainterSkills;

    private RecyclerView recyclerView;
    Button BtnAddToCart;

    /**
     * Shared by reference with the adapter and final, so it is cleared and refilled in place, and
     * the adapter always sees the same list object.
     */
    private final List<ImageModel> uploadedImages = new ArrayList<>();
    private CustomerPainterImageAdapter customerPainterImageAdapter;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_customer_painter_images);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The callback is enabled and bound to this activity's lifecycle; while the activity is
        // started, it consumes each system Back event and shows a toast instead of closing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Do nothing → back press is disabled
                Toast.makeText(CustomerPainterImages.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });


        // Replace the VM policy with an empty one
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy built with no detections enabled, replacing whatever VM policy was
        // in effect for the process.
        StrictMode.setVmPolicy(builder.build());

        // OkHttpClient with custom User-Agent
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Request request = original.newBuilder()
                            .header("User-Agent", "SeekerszMobileApp/1.0")
                            .header("Accept", "application/json")
                            .method(original.method(), original.body())
                            .build();
                    return chain.proceed(request);
                })
                .build();

        // Retrofit setup
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // This client, with its timeouts and headers, serves only uploadApiService2; the image
        // fetch below goes through RetrofitClient instead.
        uploadApiService2 = retrofit.create(UploadApiService2.class);

        // Get the SharedPreferences object
        SharedPreferences sharedPref2 = getSharedPreferences("followedpainter_data", MODE_PRIVATE);

        // Every key falls back to the string "defaultValue" when it is missing, so an absent entry
        // appears on screen as that text or is sent as the painter id.
        painterid = sharedPref2.getString("painterid", "defaultValue");
        String firstname = sharedPref2.getString("firstname", "defaultValue");
        String lastname = sharedPref2.getString("lastname", "defaultValue");
        String email = sharedPref2.getString("email", "defaultValue");
        String telephone = sharedPref2.getString("telephone", "defaultValue");
        String pix = sharedPref2.getString("painter_pix", "defaultValue");
        String pskill = sharedPref2.getString("painterskill", "defaultValue");
        String localgovt = sharedPref2.getString("local_government", "defaultValue");
        String state = sharedPref2.getString("state", "defaultValue");
        String nationality = sharedPref2.getString("nationality", "defaultValue");
        String sex = sharedPref2.getString("sex", "defaultValue");

        txtName = (TextView) findViewById(R.id.name);
        txtTelephone = (TextView) findViewById(R.id.telephone);
        txtEmail = (TextView) findViewById(R.id.email);
        txtState = (TextView) findViewById(R.id.state);
        txtLocalGovernment = (TextView) findViewById(R.id.locgov);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerImages);
        imageView = (ImageView) findViewById(R.id.profile_image);

        // Initialize the back button
        backButton = (ImageButton) findViewById(R.id.back_button);

        txtName.setText(firstname + ' '+lastname);
        // The stored number is shown after a +234 prefix; for example, "8012345678" becomes
        // "+2348012345678".
        txtTelephone.setText("+234"+telephone);
        txtEmail.setText(email);
        txtState.setText(state);
        txtLocalGovernment.setText(localgovt);

        // The ic_user placeholder is shown while Picasso loads the profile picture.
        Picasso.get().load(pix).placeholder(R.drawable.ic_user).into(imageView);

        // Lays the grid out in two columns; the adapter gets the same uploadedImages list that the
        // fetch callback refills.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        customerPainterImageAdapter = new CustomerPainterImageAdapter(uploadedImages, this);
        recyclerView.setAdapter(customerPainterImageAdapter);

        fetchUploadedImages();


        // Set an OnClickListener to handle the back press
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigate to the painter list
                Intent intent = new Intent(CustomerPainterImages.this, CustomerGetPainterList.class);
                startActivity(intent);
                // finish() removes this screen, so backing out of the painter list does not return
                // here.
                finish();
            }
        });


    }


    /**
     * Loads the images for the current painterid. Only a 2xx reply whose body has its success flag
     * set replaces the list; otherwise the existing items stay and a toast reports the failure.
     */
    private void fetchUploadedImages() {
        ImageApiService apiService = RetrofitClient.getClient().create(ImageApiService.class);
        Call<GetPainterImagesResponse> call = apiService.getUploadedImages(painterid);

        call.enqueue(new Callback<GetPainterImagesResponse>() {
            @Override
            public void onResponse(Call<GetPainterImagesResponse> call, Response<GetPainterImagesResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // Clearing before addAll makes a repeated fetch replace the items rather than
                    // append to them; notifyDataSetChanged then redraws the whole grid.
                    uploadedImages.clear();
                    uploadedImages.addAll(response.body().getImages());
                    customerPainterImageAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CustomerPainterImages.this, "Failed to load images", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetPainterImagesResponse> call, Throwable t) {
                Toast.makeText(CustomerPainterImages.this, "Error fetching images: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * super.onBackPressed routes through the back dispatcher, where the enabled callback
     * registered in onCreate handles the event, so this still only shows the toast.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }




}
