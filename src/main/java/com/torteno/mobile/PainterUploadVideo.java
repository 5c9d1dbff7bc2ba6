/*
 * Lets a painter pick a video, preview it, copy it into an app-specific folder on a background
 * thread, and upload it as a multipart request with live progress, while listing the painter's
 * earlier uploads fetched from the server. The picker callback sets videoUri at once and sets
 * videoFile only when the copy finishes, and the upload button proceeds only when videoFile is
 * non-null. Both network calls read the painter id from the painter_data preferences, with "0" as
 * the default. The pending upload is kept in currentCall so the cancel button can abort it, and a
 * successful upload relaunches this screen.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PainterUploadVideo extends AppCompatActivity {

    private ImageButton backButton;
    private VideoView videoView;
    private Button btnChoose, btnUpload, btnCancel;
    private ProgressBar uploadProgressBar;
    private TextView progressPercentage;
    /**
     * Latest picked content URI; when a copy finishes it is compared by reference against the URI
     * that copy was started for, so a stale copy is discarded.
     */
    private Uri videoUri;
    /**
     * Null while a copy is running or after a failed copy; it is assigned only on the UI thread.
     */
    private File videoFile;
    private UploadVideoApiService apiService;
    private GetPainterUploadedVideoApiService getvideosapiservice;
    private RecyclerView recyclerVideos;
    private VideoAdapter videoAdapter;
    private final List<VideoModel> uploadedVideos = new ArrayList<>();

    /**
     * Last upload call started; the cancel button reads it.
     */
    private Call<UploadResponse> currentCall;

    private static final String BASE_URL = ApiClient.BASE_URL + "public/";
    private static final String FOLDER_NAME = "MyAppVideoFolder"; // Folder name

    /**
     * GetContent opens the system picker for the MIME type passed to launch; the callback receives
     * null when the user backs out, which leaves the previous selection untouched.
     */
    private final ActivityResultLauncher<String> pickVideoLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            uri -> {
                if (uri != null) {
                    videoUri = uri;
                    videoView.setVideoURI(videoUri);
                    videoView.start();

                    // Cleared before the copy starts so the upload button refuses the old file
                    // until the new copy is ready.
                    videoFile = null;
                    // The copy reads the whole stream, so it runs off the UI thread and hands its
                    // result back through runOnUiThread.
                    new Thread(() -> {
                        File copied = copyVideoToAppFolder(uri);
                        runOnUiThread(() -> {
                            if (uri != videoUri) return; // a newer pick replaced this one
                            videoFile = copied;
                            if (videoFile != null) {
                                Toast.makeText(this, "Video ready: " + videoFile.getName(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, "Failed to prepare video", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }).start();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painter_upload_video);

        // Registered with this activity as lifecycle owner and enabled, so system back shows a
        // notice instead of leaving; only the on-screen back button navigates away.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back press disabled, only show a notice
                Toast.makeText(PainterUploadVideo.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Find views
        backButton = findViewById(R.id.back_button);
        videoView = findViewById(R.id.videoPreview);
        btnChoose = findViewById(R.id.btnSelectVideo);
        btnUpload = findViewById(R.id.btnUpload);
        btnCancel = findViewById(R.id.btnCancelUpload);
        uploadProgressBar = findViewById(R.id.uploadProgressBar);
        progressPercentage = findViewById(R.id.progressPercentage);
        recyclerVideos = findViewById(R.id.recyclerVideos);

        // Setup RecyclerView
        recyclerVideos.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new VideoAdapter(uploadedVideos, this);
        recyclerVideos.setAdapter(videoAdapter);

        // Retrofit setup
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // HEADERS level logs request and response headers but not bodies, so the video bytes are
        // not written to the log.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(UploadVideoApiService.class);
        getvideosapiservice = retrofit.create(GetPainterUploadedVideoApiService.class);

        // Fetch uploaded videos from backend
        fetchUploadedVideos();

        // Button listeners
        backButton.setOnClickListener(v -> {
            // Opens the dashboard explicitly and finishes this activity so it is not left on the
            // back stack.
            Intent intent = new Intent(PainterUploadVideo.this, PainterDashBoard.class);
            startActivity(intent);
            finish();
        });

        btnChoose.setOnClickListener(v -> pickVideoLauncher.launch("video/*"));
        btnUpload.setOnClickListener(v -> {
            if (videoFile != null) uploadVideo(videoFile);
            else Toast.makeText(this, "Please select a video first", Toast.LENGTH_SHORT).show();
        });
        btnCancel.setOnClickListener(v -> {
            // Acts only when an upload call exists and has not already been canceled; Retrofit
            // then reports the canceled call through onFailure.
            if (currentCall != null && !currentCall.isCanceled()) {
                currentCall.cancel();
                uploadProgressBar.setVisibility(View.GONE);
                progressPercentage.setVisibility(View.GONE);
                Toast.makeText(this, "Upload canceled", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ===== Fetch uploaded videos from backend =====
    private void fetchUploadedVideos() {
            SharedPreferences painterdatashared = getSharedPreferences("painter_data", MODE_PRIVATE);
            String painterid = painterdatashared.getString("painterid", "0");

            Call<VideoResponse> call = getvideosapiservice.getPainterVideos(painterid);
            // Retrofit on Android delivers these callbacks on the main thread, so the list and
            // adapter are changed there.
            call.enqueue(new Callback<VideoResponse>() {
                @Override
                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        VideoResponse videoResponse = response.body();
                        // A successful HTTP reply whose success flag is false, or whose video list
                        // is null, leaves the current list unchanged and shows no notice.
                        if (videoResponse.isSuccess() && videoResponse.getVideos() != null) {
                            // Replaces rather than appends so repeated fetches do not duplicate
                            // entries; the adapter was given this same list instance, so a full
                            // notify is enough.
                            uploadedVideos.clear();
                            uploadedVideos.addAll(videoResponse.getVideos());
                            videoAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(PainterUploadVideo.this, "Failed to load videos", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<VideoResponse> call, Throwable t) {
                    Toast.makeText(PainterUploadVideo.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
    }

    // ===== Copy video to MyAppVideoFolder safely =====
    private File copyVideoToAppFolder(Uri uri) {
        try {
            // getFileName can return null, in which case new File(folder, null) throws and the
            // catch below returns null.
            String fileName = getFileName(uri);
            File folder = new File(getExternalFilesDir(null), FOLDER_NAME);
            if (!folder.exists()) folder.mkdirs();

            File destFile = new File(folder, fileName);
            // A display name containing ../ could resolve outside the folder; for example folder
            // /x/MyAppVideoFolder with name ../a.mp4 resolves to /x/a.mp4, which does not start
            // with /x/MyAppVideoFolder/, so null is returned.
            String folderPath = folder.getCanonicalPath() + File.separator;
            if (!destFile.getCanonicalPath().startsWith(folderPath)) {
                return null;
            }

            // Both streams close when the block ends, even if a read or write throws; an existing
            // file with the same name is overwritten.
            try (InputStream inputStream = getContentResolver().openInputStream(uri);
                 FileOutputStream outputStream = new FileOutputStream(destFile)) {
                byte[] buffer = new byte[4096];
                int len;
                // Copies in 4 KB chunks, writing only the len bytes actually read on each pass.
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            }

            return destFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ===== Get file name from Uri =====
    private String getFileName(Uri uri) {
        String result = null;
        // Only content URIs are queried for a display name; other schemes go straight to the path
        // fallback.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the provider lacks DISPLAY_NAME, and that
                    // exception reaches the catch in copyVideoToAppFolder.
                    result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            // Keeps the last path segment, e.g. /storage/clips/a.mp4 gives a.mp4; with no slash
            // the whole path is kept.
            int cut = result != null ? result.lastIndexOf('/') : -1;
            if (cut != -1) result = result.substring(cut + 1);
        }
        return result;
    }

    // ===== Upload video =====
    private void uploadVideo(File videoFile) {
        // Progress is reset and shown before the request starts, so a value from an earlier upload
        // is not displayed.
        uploadProgressBar.setVisibility(View.VISIBLE);
        progressPercentage.setVisibility(View.VISIBLE);
        uploadProgressBar.setProgress(0);
        progressPercentage.setText("0%");


        SharedPreferences painterdatashared = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = painterdatashared.getString("painterid", "0");


        // The percentage callback may run off the main thread, so view updates are posted with
        // runOnUiThread.
        ProgressRequestBody requestBody = new ProgressRequestBody(videoFile, "video/*", percentage -> runOnUiThread(() -> {
            uploadProgressBar.setProgress(percentage);
            progressPercentage.setText(percentage + "%");
        }));

        // The form part is named video and carries the local copy's file name.
        MultipartBody.Part videoPart = MultipartBody.Part.createFormData("video", videoFile.getName(), requestBody);
        RequestBody painterIdPart = RequestBody.create(painterid, MultipartBody.FORM);

        currentCall = apiService.uploadVideo(videoPart, painterIdPart);

        currentCall.enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                // Progress views are hidden for every HTTP response, whether success or error.
                uploadProgressBar.setVisibility(View.GONE);
                progressPercentage.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    String uploadedUrl = response.body().getVideoUrl();
                    // A row is appended only when the server returns a non-empty URL.
                    if (uploadedUrl != null && !uploadedUrl.isEmpty()) {
                        VideoModel newVideo = new VideoModel();
                        try {
                            // VideoModel's videoUrl is set by reflection on the declared field;
                            // any exception is ignored, and the entry is still added.
                            Field f = VideoModel.class.getDeclaredField("videoUrl");
                            f.setAccessible(true);
                            f.set(newVideo, uploadedUrl);
                        } catch (Exception ignored) {}
                        uploadedVideos.add(newVideo);
                        videoAdapter.notifyItemInserted(uploadedVideos.size() - 1);
                    }

                    Toast.makeText(PainterUploadVideo.this, "Upload successful", Toast.LENGTH_SHORT).show();
                    // After success the screen relaunches itself and finishes, so the new instance
                    // rebuilds the list from a fresh fetch.
                    startActivity(new Intent(PainterUploadVideo.this, PainterUploadVideo.class));
                    finish();
                } else {
                    Toast.makeText(PainterUploadVideo.this, "Upload failed: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                // Canceled calls also arrive here; isCanceled separates them from network errors
                // so each gets its own notice.
                if (call.isCanceled())
                    Toast.makeText(PainterUploadVideo.this, "Upload canceled", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(PainterUploadVideo.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();

                uploadProgressBar.setVisibility(View.GONE);
                progressPercentage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Defers to the superclass, which routes through the OnBackPressedDispatcher, so the callback
     * registered in onCreate still shows its notice.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
