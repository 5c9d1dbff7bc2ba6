package com.torteno.mobile;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;

/**
 * Full-screen view of a training-room image (extra "url"), opened from
 * TrainingRoomClassMessageAdapter2. btnBack returns to the room, which stays open underneath.
 */
public class TrainingFullscreenImageActivity2 extends AppCompatActivity {

    private ImageView fullscreenImage;
    private ImageButton btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_training_fullscreen_image2);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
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
}
