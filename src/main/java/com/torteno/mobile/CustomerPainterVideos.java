/*
 * Builds a painter profile screen from the preferences file named by prefsName and lists that
 * painter's videos from the server in a vertical list. onCreate fills the text views and avatar,
 * attaches a CustomerPainterVideoAdapter over the uploadedVideos list and only then calls
 * fetchUploadedVideos. The reply replaces that list in place and notifies the adapter. System back
 * only shows a toast; back_button opens backTo and finishes this screen.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a painter's profile from "followedpainter_data" and the painter's uploaded videos; a tap on
 * a video plays it in CustomerPainterVideoPlayerActivity, and back_button leads to
 * CustomerGetPainterList.
 */
public class CustomerPainterVideos extends AppCompatActivity {
    /**
     * Preferences file and back target of this screen; CustomerFollowPainterVideos and
     * PainterPainterVideos change them. No layout of its own exists: the painter's video screen
     * shows the same views.
     */
    String prefsName = "followedpainter_data";
    /**
     * A subclass's instance initializers run before onCreate, so a value such as
     * CustomerFollowPainterVideos' is in place when back_button is wired.
     */
    Class<?> backTo = CustomerGetPainterList.class;

    /**
     * Stays "defaultValue" if no painter was stored, and that text is then sent as the id in the
     * video request.
     */
    String painterid;
    private ImageButton backButton;
    TextView txtName, txtTelephone, txtEmail, txtLocalGovernment, txtState;
    private RecyclerView recyclerVideos;
    ImageView imageView;
    /**
     * Shared with videoAdapter; fetchUploadedVideos mutates this list instead of replacing it, so
     * the adapter shows the new items after notifyDataSetChanged.
     */
    private final List<VideoModel> uploadedVideos = new ArrayList<>();
    private CustomerPainterVideoAdapter videoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode applies to the whole app, forcing light mode beyond this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        // Unlike prefsName and backTo, the layout is fixed, so every subclass shows these same
        // views.
        setContentView(R.layout.activity_painter_painter_videos);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerPainterVideos.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Each key falls back to "defaultValue" when absent, and that word is then shown as text.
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
        recyclerVideos = findViewById(R.id.recyclerVideos);
        imageView = findViewById(R.id.profile_image);
        backButton = findViewById(R.id.back_button);

        txtName.setText(firstname + ' ' + lastname);
        // "+234" is put in front of the stored number, e.g. "123" shows as "+234123".
        txtTelephone.setText("+234" + telephone);
        txtEmail.setText(email);
        txtState.setText(state);
        txtLocalGovernment.setText(localgovt);

        // Null or blank skips Picasso and sets ic_user directly; any other string is loaded with
        // ic_user as the placeholder.
        if (pix != null && !pix.trim().isEmpty()) {
            Picasso.get().load(pix).placeholder(R.drawable.ic_user).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_user);
        }

        recyclerVideos.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new CustomerPainterVideoAdapter(uploadedVideos, this);
        recyclerVideos.setAdapter(videoAdapter);

        // Started after the adapter is attached so the reply can always notify it.
        fetchUploadedVideos();

        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(CustomerPainterVideos.this, backTo);
            startActivity(intent);
            // finish() closes this screen once backTo has been started.
            finish();
        });
    }

    private void fetchUploadedVideos() {
        UploadApiService apiService = RetrofitClient.getClient().create(UploadApiService.class);
        Call<VideoListResponse> call = apiService.getPainterVideos(painterid);

        call.enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                // getVideos is checked for null before addAll, which throws on a null collection;
                // any failed check keeps the old list and shows the toast.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                        && response.body().getVideos() != null) {
                    uploadedVideos.clear();
                    uploadedVideos.addAll(response.body().getVideos());
                    videoAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CustomerPainterVideos.this, "Failed to load videos", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                // Reached on failures such as no connection or unparseable JSON, and shows the
                // throwable's message.
                Toast.makeText(CustomerPainterVideos.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
