package com.torteno.mobile;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays a painter video whose address arrives in the "VIDEO_URL" extra (CustomerPainterVideoAdapter).
 * No layout of its own exists; the painter video player layout has the same views.
 * The back button returns to the screen underneath, which stays open.
 */
public class CustomerPainterVideoPlayerActivity extends AppCompatActivity {
    private VideoView videoView;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painter_painter_video_player);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerPainterVideoPlayerActivity.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        videoView = findViewById(R.id.fullVideoView);
        backButton = findViewById(R.id.btnBack);

        String videoUrl = getIntent().getStringExtra("VIDEO_URL");
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();

        backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
