/*
 * Plays a tutor's video from the VIDEO_URL extra, titled by VIDEO_TITLE, and lists every training
 * below it. Before anything is shown, onCreate stores the video URL and a fresh message id in
 * "tutor_data", where TrainingLogItemAdapter2 reads them when a training is tapped. fetchItems
 * loads the trainings through Retrofit and replaces the adapter's rows on reply. System back only
 * shows a toast; back_button finishes the screen.
 */
package com.torteno.mobile;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays one of the tutor's uploaded training videos (extras VIDEO_URL, VIDEO_TITLE from
 * TrainingVideoAdapter) and lists the trainings: a tap on one sends the video into its room
 * through TrainingLogItemAdapter2, which reads the video's url and a message id from "tutor_data".
 */
public class TutorTrainingVideoPlayerActivity extends AppCompatActivity {

    private VideoView videoView;
    private TextView videoTitle;
    private ImageButton backButton;
    private RecyclerView recyclerView;
    private TrainingLogItemAdapter2 adapter;
    private final List<TrainingLogItemModel> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_tutor_training_video_player);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(TutorTrainingVideoPlayerActivity.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        String videoUrl = getIntent().getStringExtra("VIDEO_URL");

        // Written before the list is even built, so a tap finds the URL of the video on screen.
        // apply() updates the in-memory values at once and writes to disk later, which is enough
        // for reads in this process.
        SharedPreferences.Editor editor = getSharedPreferences("tutor_data", MODE_PRIVATE).edit();
        editor.putString("videourl", videoUrl);
        // nextInt(100000) gives 0 to 99999, so ids run from "CMT-0" to "CMT-99999" with no zero
        // padding, for example "CMT-4821". A new id is drawn each time onCreate runs.
        editor.putString("trainingmessageid", "CMT-" + new Random().nextInt(100000));
        editor.apply();

        videoView = findViewById(R.id.videoView);
        videoTitle = findViewById(R.id.videotitle);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.trainingRecyclerView);

        // A missing VIDEO_TITLE extra gives null, which setText shows as empty text.
        videoTitle.setText(getIntent().getStringExtra("VIDEO_TITLE"));
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // Playback begins once the stream is prepared; a start() call made before that only
        // records the request.
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrainingLogItemAdapter2(itemList, this);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(v -> finish());

        fetchItems();
    }

    private void fetchItems() {
        TrainingRoomApiService apiService = ChatUsersApiClient.getClient().create(TrainingRoomApiService.class);
        Call<List<TrainingLogItemModel>> call = apiService.getItems();

        call.enqueue(new Callback<List<TrainingLogItemModel>>() {
            @Override
            public void onResponse(Call<List<TrainingLogItemModel>> call, Response<List<TrainingLogItemModel>> response) {
                // An error status and an empty body both end in the toast, leaving the rows
                // already shown unchanged.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.updateList(response.body());
                } else {
                    Toast.makeText(TutorTrainingVideoPlayerActivity.this, "No Training Program found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<TrainingLogItemModel>> call, Throwable t) {
                // Logs the stack trace under API_ERROR before telling the user.
                Log.e("API_ERROR", t.getMessage(), t);
                Toast.makeText(TutorTrainingVideoPlayerActivity.this, "Failed to fetch trainings", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * super reaches the OnBackPressedDispatcher, whose callback from onCreate shows the toast and
     * keeps the player open.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
