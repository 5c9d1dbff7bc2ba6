/*
 * Streams one video from the "url" extra in a VideoView, with the platform MediaController as its
 * playback bar, and starts it at once. System back is replaced by a toast, so btnBack, which
 * finishes the activity, is the way out.
 */
package com.torteno.mobile;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Plays a training-room video (extra "url"), opened from TrainingRoomClassMessageAdapter(2).
 * btnBack returns to the room, which stays open underneath.
 */
public class TrainingVideoPlayer extends AppCompatActivity {

    private VideoView videoView;
    private ImageButton btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_training_video_player);
        // Keeps the video and button out from under the system bars that EdgeToEdge lets the
        // layout draw beneath.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(TrainingVideoPlayer.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        videoView = findViewById(R.id.videoView);
        btnBack = findViewById(R.id.btnBack);

        String videoUrl = getIntent().getStringExtra("url");
        MediaController mediaController = new MediaController(this);
        // Anchoring the controller to the VideoView places the play, pause and seek bar over the
        // video.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(videoUrl));
        // start() may run before the stream is prepared; VideoView begins playback once it is.
        videoView.start();

        btnBack.setOnClickListener(v -> finish());
    }

    /**
     * super reaches the OnBackPressedDispatcher, where the callback from onCreate shows the toast
     * instead of closing the player.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
