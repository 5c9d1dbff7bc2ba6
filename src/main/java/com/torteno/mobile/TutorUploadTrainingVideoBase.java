/*
 * Lets a tutor pick a video from the device, preview it, copy it into app-specific storage on a
 * background thread, and upload it as a multipart request with a title and profile fields, showing
 * progress in a bar and a percentage label. On creation it builds one Retrofit client, which both
 * the upload service and the list service use, and loads the tutor's existing videos into a
 * RecyclerView. The picked file, the pending upload call and the video list are fields shared by
 * the picker callback, the button handlers and the network callbacks. An upload can start only
 * once the copy has produced a file.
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
import android.widget.EditText;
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
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TutorUploadTrainingVideoBase extends AppCompatActivity {

    /**
     * Appended to the shared API root, so every relative path in both service interfaces resolves
     * under public/.
     */
    private static final String BASE_URL = ApiClient.BASE_URL + "public/"; // trailing slash required by Retrofit
    /**
     * Subfolder of the app's external files directory that receives copied videos; two picks with
     * the same file name overwrite each other here.
     */
    private static final String FOLDER_NAME = "MyAppVideoFolder";

    /**
     * Most recent pick; the background copy compares its own uri against this to drop results from
     * an older pick.
     */
    private Uri videoUri;
    /**
     * Local copy to upload; null before any pick, while a copy is running, or after a failed copy,
     * which is what the upload button checks.
     */
    private File videoFile;

    private VideoView videoView;
    private Button btnChoose;
    private Button btnUpload, btnCancel;
    private ProgressBar uploadProgressBar;
    private TextView progressPercentage;

    /**
     * Last upload call, kept so the cancel button can abort it; null until the first upload
     * starts.
     */
    private Call<UploadResponse> currentCall;

    // RecyclerView + data
    private RecyclerView recyclerVideos;

    private GetTutorUploadedVideoApiService getvideosapiservice;

    private TrainingVideoAdapter videoAdapter;
    /**
     * Backing list given to the adapter; the fetch replaces its contents and a successful upload
     * appends to it.
     */
    private final List<TrainingVideoModel> uploadedVideos = new ArrayList<>();

    /**
     * Seven-character id generated once per activity instance and sent with the upload; because
     * the screen restarts itself after a success, each new instance gets a fresh id.
     */
    String VideoId;

    private UploadTrainingVideoApiService apiService;

    private ImageButton backButton;

    EditText VideoTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor_upload_training_video_base);

        VideoId = getSaltString();
        VideoTitleText = findViewById(R.id.etVideoTitle);

        // Consumes system back presses with a toast, so the on-screen back button, which opens the
        // training link screen, is the way out.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(TutorUploadTrainingVideoBase.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        backButton = findViewById(R.id.back_button);

        videoView = findViewById(R.id.videoPreview);
        btnChoose = findViewById(R.id.btnSelectVideo);
        btnUpload = findViewById(R.id.btnUpload);
        btnCancel = findViewById(R.id.btnCancelUpload);
        uploadProgressBar = findViewById(R.id.uploadProgressBar);
        progressPercentage = findViewById(R.id.progressPercentage);
        recyclerVideos = findViewById(R.id.recyclerVideos);

        recyclerVideos.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new TrainingVideoAdapter(uploadedVideos, this);
        recyclerVideos.setAdapter(videoAdapter);

        // HEADERS level logs request and response lines and headers but not bodies, so the video
        // bytes are not written to the log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(UploadTrainingVideoApiService.class);
        getvideosapiservice = retrofit.create(GetTutorUploadedVideoApiService.class);

        // Runs asynchronously; the list stays empty until the response arrives.
        fetchUploadedVideos();

        backButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, TutorTrainingLink.class);
            startActivity(intent);
            finish();
        });

        // GetContent with a video MIME filter opens the system picker; the chosen uri is delivered
        // to pickVideoLauncher.
        btnChoose.setOnClickListener(v -> pickVideoLauncher.launch("video/*"));

        btnUpload.setOnClickListener(v -> {
            // videoFile is set only after a finished copy, so a tap during the copy takes the else
            // branch.
            if (videoFile != null) {
                uploadVideo(videoFile);
            } else {
                Toast.makeText(this, "Please select a video first", Toast.LENGTH_SHORT).show();
            }
        });

        btnCancel.setOnClickListener(v -> {
            // The progress views are hidden at once; Retrofit also reports the cancelled call
            // through onFailure, which shows its own canceled toast.
            if (currentCall != null && !currentCall.isCanceled()) {
                currentCall.cancel();
                uploadProgressBar.setVisibility(View.GONE);
                progressPercentage.setVisibility(View.GONE);
                Toast.makeText(this, "Upload canceled", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up the tutor's videos by the tutorid in preferences ("0" if absent). The list is
     * replaced only when the success flag is set and the list is non-null; a successful HTTP reply
     * with the flag false changes nothing and shows no message.
     */
    private void fetchUploadedVideos() {
        SharedPreferences sharedPref = getSharedPreferences("tutor_data", MODE_PRIVATE);
        String tutorid = sharedPref.getString("tutorid", "0");

        Call<TutorTrainingVideoResponse> call = getvideosapiservice.getTutorVideos(tutorid);
        call.enqueue(new Callback<TutorTrainingVideoResponse>() {
            @Override
            public void onResponse(Call<TutorTrainingVideoResponse> call, Response<TutorTrainingVideoResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    TutorTrainingVideoResponse videoResponse = response.body();

                    if (videoResponse.isSuccess() && videoResponse.getVideos() != null) {
                        // Clear then addAll keeps the same list instance the adapter was built
                        // with.
                        uploadedVideos.clear();
                        uploadedVideos.addAll(videoResponse.getVideos());
                        videoAdapter.updateList(uploadedVideos);
                    }
                } else {
                    Toast.makeText(TutorUploadTrainingVideoBase.this, "Failed to load videos", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TutorTrainingVideoResponse> call, Throwable t) {
                Toast.makeText(TutorUploadTrainingVideoBase.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the result API requires.
     */
    private final ActivityResultLauncher<String> pickVideoLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    videoUri = uri;
                    videoView.setVideoURI(videoUri);
                    videoView.start();

                    // Cleared before the copy begins so the upload button cannot send the previous
                    // file while the new one is being copied.
                    videoFile = null;
                    // The copy can be large, so it runs off the main thread; the result is posted
                    // back with runOnUiThread because videoFile and the toasts are handled on the
                    // UI thread.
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

    /**
     * Streams the content at uri into FOLDER_NAME and returns the copy. It returns null on any
     * exception, for example a null file name (new File(null) throws) or a null input stream.
     */
    private File copyVideoToAppFolder(Uri uri) {
        try {
            String fileName = getFileName(uri);
            File folder = new File(getExternalFilesDir(null), FOLDER_NAME);
            if (!folder.exists()) folder.mkdirs(); // Create folder if missing

            // getName keeps only the last path segment, so a display name like ../../x.mp4 becomes
            // x.mp4; the canonical-path check then rejects any name that still resolves outside
            // the folder.
            File destFile = new File(folder, new File(fileName).getName());
            if (!destFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + fileName);
            }

            try (InputStream in = getContentResolver().openInputStream(uri);
                 FileOutputStream out = new FileOutputStream(destFile)) {

                // Copies in 4 KB chunks; read may return fewer bytes than the buffer holds and
                // returns -1 at end of stream, so only read bytes are written.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return destFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * For content URIs it prefers the provider's DISPLAY_NAME; if the scheme differs, the query
     * finds no row or the name is null, it takes the last path segment, e.g.
     * /storage/videos/clip.mp4 gives clip.mp4. It returns null when the URI has no path, and a
     * missing DISPLAY_NAME column throws into the caller's catch.
     */
    private String getFileName(Uri uri) {
        String result = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result != null ? result.lastIndexOf('/') : -1;
            if (cut != -1) result = result.substring(cut + 1);
        }
        return result;
    }


    /**
     * Sends the copied file together with the title, VideoId, and the tutor's id, first name and
     * picture from preferences; a missing preference key is sent as "0".
     */
    private void uploadVideo(File videoFile) {

        String VideoTitle = VideoTitleText.getText().toString();

        // matches("") is true only for an empty string, so a title made of spaces is accepted.
        if (VideoTitle.matches("")) {

            Toast.makeText(this, "You did not enter Video Title", Toast.LENGTH_LONG).show();
        }
        else {
            uploadProgressBar.setVisibility(View.VISIBLE);
            progressPercentage.setVisibility(View.VISIBLE);
            // Reset before each upload so a bar left over from an earlier attempt does not start
            // part-filled.
            uploadProgressBar.setProgress(0);
            progressPercentage.setText("0%");

            SharedPreferences sharedPref = getSharedPreferences("tutor_data", MODE_PRIVATE);
            String tutorid = sharedPref.getString("tutorid", "0");
            String firstname = sharedPref.getString("firstname", "0");
            String tutorpix = sharedPref.getString("tutorpix", "0");

            // The percentage callback is posted to the UI thread before it touches the views.
            ProgressRequestBody requestBody = new ProgressRequestBody(videoFile, "video/*", percentage ->
                    runOnUiThread(() -> {
                        uploadProgressBar.setProgress(percentage);
                        progressPercentage.setText(percentage + "%");
                    }));

            // The server receives the file under the form field video, with the copied file's own
            // name.
            MultipartBody.Part videoPart = MultipartBody.Part.createFormData(
                    "video",
                    videoFile.getName(),
                    requestBody
            );
            RequestBody tutorIdPart = RequestBody.create(tutorid, MediaType.parse("text/plain"));
            RequestBody tutorNamePart = RequestBody.create(firstname, MediaType.parse("text/plain"));
            RequestBody videoIdPart = RequestBody.create(VideoId, MediaType.parse("text/plain"));
            RequestBody videotitlePart = RequestBody.create(VideoTitle, MediaType.parse("text/plain"));
            RequestBody tutorpixPart = RequestBody.create(tutorpix, MediaType.parse("text/plain"));

            // The five text parts are all RequestBody, so the compiler cannot catch a swapped
            // argument order against the service's declared parts.
            currentCall = apiService.uploadVideo(videoPart, videoIdPart, videotitlePart, tutorIdPart, tutorNamePart, tutorpixPart);
            currentCall.enqueue(new Callback<UploadResponse>() {
                @Override
                public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                    uploadProgressBar.setVisibility(View.GONE);
                    progressPercentage.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        String uploadedUrl = response.body().getVideoUrl();
                        if (uploadedUrl != null && !uploadedUrl.isEmpty()) {
                            TrainingVideoModel newVideo = new TrainingVideoModel();
                            try {
                                // Sets the private videoUrl field by reflection; if the field is
                                // missing or cannot be set, the exception is ignored and the item
                                // is still added without a URL.
                                java.lang.reflect.Field f = TrainingVideoModel.class.getDeclaredField("videoUrl");
                                f.setAccessible(true);
                                f.set(newVideo, uploadedUrl);
                            } catch (Exception ignored) {}
                            uploadedVideos.add(newVideo);
                            // Notifies only the appended position, index size - 1.
                            videoAdapter.notifyItemInserted(uploadedVideos.size() - 1);
                        }

                        Toast.makeText(TutorUploadTrainingVideoBase.this, "Upload successful", Toast.LENGTH_SHORT).show();

                        // Starts a fresh instance of this screen and finishes the current one,
                        // which refetches the list and generates a new VideoId.
                        Intent intent = new Intent(TutorUploadTrainingVideoBase.this, TutorUploadTrainingVideoBase.class);
                        startActivity(intent);
                        finish();

                    } else {
                        Toast.makeText(TutorUploadTrainingVideoBase.this, "Upload failed: " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UploadResponse> call, Throwable t) {
                    // Cancellation also arrives here, so the canceled case is told apart from
                    // network errors.
                    if (call.isCanceled()) {
                        Toast.makeText(TutorUploadTrainingVideoBase.this, "Upload canceled", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TutorUploadTrainingVideoBase.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    uploadProgressBar.setVisibility(View.GONE);
                    progressPercentage.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Delegating to super passes the press to the back dispatcher, where the callback registered
     * in onCreate consumes it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds 7 characters from 36 uppercase letters and digits; nextFloat lies in [0,1), so the
     * index lies in 0..35, e.g. 0.5 × 36 = 18 picks S.
     */
    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 7) { // length of the random string.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();
    }

}
