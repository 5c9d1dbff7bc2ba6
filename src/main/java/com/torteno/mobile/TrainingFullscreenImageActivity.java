/*
 * Shows one image full screen: the URL comes from the "url" extra of the starting intent, and
 * Glide loads it into fullscreenImage, showing the placeholder drawable until the picture arrives.
 * System back is taken over by a callback that only shows a toast, so btnBack, which finishes the
 * activity, is the way out.
 */
package com.torteno.mobile;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;

/**
 * Full-screen view of a training-room image (extra "url"), opened from
 * TrainingRoomClassMessageAdapter. btnBack returns to the room, which stays open underneath.
 */
public class TrainingFullscreenImageActivity extends AppCompatActivity {

    private ImageView fullscreenImage;
    private ImageButton btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_training_fullscreen_image);
        // EdgeToEdge lets content draw under the status and navigation bars, so the root view is
        // padded by the system-bar insets to keep the image and button clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(TrainingFullscreenImageActivity.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        fullscreenImage = findViewById(R.id.fullscreenImage);
        btnBack = findViewById(R.id.btnBack);

        String imageUrl = getIntent().getStringExtra("url");
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .into(fullscreenImage);

        btnBack.setOnClickListener(v -> finish());
    }

    /**
     * super goes through the OnBackPressedDispatcher, so the callback registered in onCreate still
     * answers with the toast and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
