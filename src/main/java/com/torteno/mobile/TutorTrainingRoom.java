/*
 * Shows the message list of one training forum and lets the tutor post text messages and
 * attachments to it. onCreate reads the tutor and training values from two SharedPreferences
 * files, binds the adapter to itemList, registers the result launchers and fetches the list once;
 * onResume and onPause start and stop a 3-second refresh loop on the activity's Handler. An
 * attachment goes from a start*Flow method through an optional permission request and a picker or
 * camera launcher, then to showCaptionDialog, then to uploadFileMessageWithProgress. That upload
 * streams the file through ProgressRequestBody and, on success, polls the list until it grows.
 * itemList is the shared state: only updateRecyclerView appends to it, and both loops compare
 * against its size.
 */
package com.torteno.mobile;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for one training room; all list and dialog state is touched from the main thread, with
 * only upload progress reported from OkHttp's writer thread.
 */
public class TutorTrainingRoom extends AppCompatActivity {

    /**
     * Created during field initialisation with no Looper argument, so it binds to the thread that
     * builds the activity, the main thread; both the refresh loop and the upload poll are posted
     * here.
     */
    private final Handler handler = new Handler();
    /**
     * Delay in milliseconds between refresh fetches; the next fetch is scheduled as soon as the
     * request is enqueued, not when its response arrives, so slow responses can overlap.
     */
    private final int refreshInterval = 3000;
    /**
     * Same list instance is handed to the adapter, so appending here plus a notify call is what
     * updates the screen; pollForNewMessage reads its size as the sign that an upload has
     * appeared.
     */
    private final List<TrainingRoomClassMessageModel> itemList = new ArrayList<>();
    /**
     * The count includes the first, immediate attempt, so 20 attempts make 20 fetches separated by
     * 19 waits of UPLOAD_POLL_INTERVAL_MS.
     */
    private final int UPLOAD_POLL_MAX_ATTEMPTS = 20; // e.g. 20 * 1s = 20s maximum
    private final int UPLOAD_POLL_INTERVAL_MS = 1000;
    /**
     * Built in onCreate over itemList; updateRecyclerView notifies it of every change.
     */
    private TrainingRoomClassMessageAdapter adapter;

    /**
     * Retrofit service for plain text posts, created once in onCreate and reused by sendData.
     */
    private PainterPostTrainingMessageApiService painterPostTrainingMessageApiService;

    private TextView textView;
    private TextView friendloginstatus;
    private EditText MessageText;
    private String login_status;

    /**
     * These four values come from the "tutor_data" preferences; a missing key yields the literal
     * "defaultValue", which is then sent to the server as-is.
     */
    private String tutorid;
    private String tutorpix;
    private String firstname;
    /**
     * Read from "trainingforum_data"; trainingid keys every fetch and upload, and trainingtitle
     * and trainingbanner fill the header.
     */
    private String trainingid;
    private String trainingtitle;
    private String trainingvenue;
    private String trainingdate;
    private String trainingbanner;

    private ImageButton cameraButton;
    private ImageButton attachButton;
    private ImageButton backButton;
    private ImageButton sendButton;
    private ImageView imageView;

    /**
     * Recreated by every startFetchingMessages call; stopFetchingMessages removes whichever
     * instance this field holds at that moment.
     */
    private Runnable messageFetcher;
    /**
     * One-shot continuation set by requestReadPermissionsThen and run then cleared by the storage
     * permission result callback, so each permission answer runs at most one follow-up.
     */
    private Runnable pendingReadAction;

    private RecyclerView recyclerView;
    /**
     * MediaStore row created just before launching the camera; the camera writes the photo into
     * it, and the launcher either previews it or deletes the row on cancel.
     */
    private Uri cameraUri;

    /**
     * All launchers are registered in initLaunchers, which onCreate calls, because
     * registerForActivityResult must run before the activity reaches STARTED.
     */
    private ActivityResultLauncher<Intent> galleryPickerLauncher;
    private ActivityResultLauncher<Intent> cameraLauncher;
    private ActivityResultLauncher<Intent> documentPickerLauncher;
    private ActivityResultLauncher<Intent> audioPickerLauncher; // audio picker launcher
    private ActivityResultLauncher<String[]> requestStoragePermissionsLauncher;
    private ActivityResultLauncher<String> requestCameraPermissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets AppCompat's default night mode for the whole process, forcing the light theme here
        // and in later AppCompat activities.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_tutor_training_room);

        // Request notification permission if needed
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }

        cameraButton = findViewById(R.id.camera_button);
        attachButton = findViewById(R.id.attachment_button);

        backButton = findViewById(R.id.back_button);
        sendButton = findViewById(R.id.send_button);

        imageView = findViewById(R.id.profile_image);
        textView = findViewById(R.id.contact_name);
        friendloginstatus = findViewById(R.id.contact_status);

        recyclerView = findViewById(R.id.chat_recycler_view);
        MessageText = findViewById(R.id.message_input);

        createNotificationChannels();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to itemList rather than a copy of its contents, so later
        // in-place additions show once notified.
        adapter = new TrainingRoomClassMessageAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        // Text posts and file uploads both build their services from
        // PainterChatMessageApiClient.getClient(), so they share one base configuration.
        painterPostTrainingMessageApiService =
                PainterChatMessageApiClient.getClient()
                        .create(PainterPostTrainingMessageApiService.class);

        SharedPreferences sharedPref = getSharedPreferences("tutor_data", Context.MODE_PRIVATE);
        tutorid = sharedPref.getString("tutorid", "defaultValue");
        tutorpix = sharedPref.getString("tutorpix", "defaultValue");
        firstname = sharedPref.getString("firstname", "defaultValue");

        // An enabled callback consumes the system back action, so the only way out of this screen
        // is back_button, which opens TutorTrainingLog.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(TutorTrainingRoom.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        SharedPreferences sharedPref2 = getSharedPreferences("trainingforum_data", Context.MODE_PRIVATE);
        trainingid = sharedPref2.getString("trainingid", "defaultValue");
        trainingtitle = sharedPref2.getString("trainingtitle", "defaultValue");
        trainingvenue = sharedPref2.getString("trainingvenue", "defaultValue");
        trainingdate = sharedPref2.getString("trainingdate", "defaultValue");
        trainingbanner = sharedPref2.getString("trainingbanner", "defaultValue");

        FirebaseApp.initializeApp(this);
        textView.setText(trainingtitle);
        // A null or blank banner goes straight to the default icon; any other value is given to
        // Picasso, which shows ic_user while loading and again if loading fails.
        if (trainingbanner != null && !trainingbanner.trim().isEmpty()) {
            Picasso.get()
                    .load(trainingbanner)
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_user);
        }

        // Must run inside onCreate because of the registerForActivityResult timing rule.
        initLaunchers();

        // onResume posts another fetch right after this one; duplicate responses add nothing,
        // because updateRecyclerView only appends entries beyond the current size.
        fetchItems();

        // Opens the training log and finishes this activity, so it is not left on the back stack.
        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(TutorTrainingRoom.this, TutorTrainingLog.class);
            startActivity(intent);
            finish();
        });

        sendButton.setOnClickListener(v -> sendData());

        // show attachments dialog
        attachButton.setOnClickListener(v -> showAttachmentDialog());

        // The camera button skips the attachment dialog but follows the same camera flow as its
        // icon.
        cameraButton.setOnClickListener(v -> startCameraFlow());
    }

    // initialize Activity Result launchers
    private void initLaunchers() {
        // Document picker
        documentPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled picker returns a non-OK code or no data, and then nothing
                    // happens; a chosen document goes to the caption dialog rather than straight
                    // to upload.
                    if (result != null && result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri docUri = result.getData().getData();
                        if (docUri != null) {
                            // show caption dialog instead of directly uploading
                            showCaptionDialog(docUri, "document");
                        }
                    }
                });

        // Gallery picker
        galleryPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result != null && result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri imgUri = result.getData().getData();
                        if (imgUri != null) {
                            showCaptionDialog(imgUri, "gallery");
                        }
                    }
                });

        // Audio picker
        audioPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result != null && result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri audioUri = result.getData().getData();
                        if (audioUri != null) {
                            showCaptionDialog(audioUri, "audio");
                        }
                    }
                });

        // camera capture
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // With EXTRA_OUTPUT set the camera returns no data Uri, so the captured photo
                    // is addressed through the cameraUri saved in startCameraFlow.
                    if (result != null && result.getResultCode() == RESULT_OK && cameraUri != null) {
                        // show caption dialog for captured photo
                        showCaptionDialog(cameraUri, "camera");
                    } else if (cameraUri != null) {
                        // On cancel or failure the empty MediaStore row inserted before launch is
                        // removed, so no blank image entry is left behind.
                        getContentResolver().delete(cameraUri, null, null);
                        cameraUri = null;
                    }
                });

        // permission for storage/media
        requestStoragePermissionsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                resultMap -> {
                    // any becomes true if at least one requested permission was granted; the toast
                    // appears only when every one was refused.
                    boolean any = false;
                    for (Boolean granted : resultMap.values()) if (granted != null && granted) any = true;
                    if (!any) Toast.makeText(this, "Permission required to attach files", Toast.LENGTH_SHORT).show();
                    // The pending action runs whatever the answer was, because it re-checks the
                    // permission itself before opening a picker.
                    if (pendingReadAction != null) {
                        Runnable action = pendingReadAction;
                        pendingReadAction = null;
                        action.run();
                    }
                });

        // camera permission
        requestCameraPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                granted -> {
                    // Denial only shows a toast, and a grant does not open the camera on its own;
                    // the user has to start the camera flow again.
                    if (!granted) {
                        Toast.makeText(this, "Camera permission required to take photos", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // attachment dialog (4 icons: Document, Audio, Gallery, Camera)
    private void showAttachmentDialog() {
        // Inflated without a parent; the four icons below are the only actions in this dialog.
        View view = getLayoutInflater().inflate(R.layout.dialog_attachment, null);

        ImageView icDoc = view.findViewById(R.id.icon_document);
        ImageView icAudio = view.findViewById(R.id.icon_audio);
        ImageView icGallery = view.findViewById(R.id.icon_gallery);
        ImageView icCamera = view.findViewById(R.id.icon_camera);

        // A transparent window background lets the layout's own background be the visible shape of
        // the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Each icon closes the dialog before starting its flow, so a permission prompt or picker
        // never opens on top of it.
        icDoc.setOnClickListener(v -> {
            dialog.dismiss();
            startDocumentFlow();
        });
        icAudio.setOnClickListener(v -> {
            dialog.dismiss();
            startAudioFlow();
        });
        icGallery.setOnClickListener(v -> {
            dialog.dismiss();
            startGalleryFlow();
        });
        icCamera.setOnClickListener(v -> {
            dialog.dismiss();
            startCameraFlow();
        });

        // A failure to show the dialog is only logged, and the attach button can be tapped again.
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("AttachDialog", "Failed to show dialog: " + e.getMessage());
        }
    }

    // documents: permission then open picker
    private void startDocumentFlow() {
        // On API 33 and above needsReadExternalPermission is always false, so the picker opens at
        // once; below that READ_EXTERNAL_STORAGE is requested first and the same launch runs
        // afterwards.
        if (needsReadExternalPermission()) {
            requestReadPermissionsThen(() -> {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("*/*");
                documentPickerLauncher.launch(Intent.createChooser(i, "Select file"));
            });
        } else {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            documentPickerLauncher.launch(Intent.createChooser(i, "Select file"));
        }
    }

    // audio - permission then open audio picker
    private void startAudioFlow() {
        if (needsReadExternalPermission()) {
            requestReadPermissionsThen(() -> {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("audio/*");
                audioPickerLauncher.launch(Intent.createChooser(i, "Select audio"));
            });
        } else {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("audio/*");
            audioPickerLauncher.launch(Intent.createChooser(i, "Select audio"));
        }
    }

    // gallery - permission then open gallery
    private void startGalleryFlow() {
        // Gallery access checks READ_MEDIA_IMAGES on API 33 and above and READ_EXTERNAL_STORAGE
        // below.
        if (needsReadMediaImagesPermission()) {
            requestReadPermissionsThen(() -> {
                // ACTION_PICK on the external images collection returns a content Uri of one
                // image.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryPickerLauncher.launch(intent);
            });
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryPickerLauncher.launch(intent);
        }
    }

    // camera: check camera permission before launching
    private void startCameraFlow() {
        // Without camera permission this only asks for it and returns, and cameraUri stays
        // unchanged.
        if (!isCameraPermissionGranted()) {
            requestCameraPermissionLauncher.launch(android.Manifest.permission.CAMERA);
            // Do NOT start camera yet. User must tap camera again after granting permission.
            Toast.makeText(this, "Please click Camera again after granting permission", Toast.LENGTH_SHORT).show();
            return;
        }

        // permission already granted -> open camera
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent si = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        si.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        cameraLauncher.launch(si);
    }

    // Camera permission helpers
    private boolean isCameraPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only below API 33 when READ_EXTERNAL_STORAGE is not granted, for example on API
     * 30 without the grant; from API 33 on that permission no longer covers media, so no request
     * is made.
     */
    private boolean needsReadExternalPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return false;
        }
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same idea for images: it checks READ_MEDIA_IMAGES from API 33 on and READ_EXTERNAL_STORAGE
     * below, returning true when a request is needed.
     */
    private boolean needsReadMediaImagesPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
    }

    // request read permissions, then run the action once answered if they were granted
    private void requestReadPermissionsThen(Runnable onGranted) {
        // From API 33 on only the gallery flow reaches this branch, because the document and audio
        // flows skip the request there; images, video and audio are requested together, but only
        // the images grant is re-checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] perms = new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_AUDIO
            };
            // The launch result arrives later through requestStoragePermissionsLauncher, which
            // runs pendingReadAction set just below.
            requestStoragePermissionsLauncher.launch(perms);

            // This waits for the launcher result. It checks the permission again once the user
            // has answered and runs the action only if the check passes then.
            pendingReadAction = () -> {
                if (!needsReadMediaImagesPermission()) {
                    onGranted.run();
                } else {
                    Toast.makeText(this, "Permission required to access media", Toast.LENGTH_SHORT).show();
                }
            };
        } else {
            // Below API 33 a single storage permission covers documents, audio and images alike.
            String[] perms = new String[]{ android.Manifest.permission.READ_EXTERNAL_STORAGE };
            requestStoragePermissionsLauncher.launch(perms);

            // The check is repeated after the answer, so a refused permission ends in a toast
            // instead of opening the picker.
            pendingReadAction = () -> {
                if (!needsReadExternalPermission()) {
                    onGranted.run();
                } else {
                    Toast.makeText(this, "Permission required to access storage", Toast.LENGTH_SHORT).show();
                }
            };
        }
    }

    // Show caption dialog with preview
    private void showCaptionDialog(Uri uri, String mode) {
        // mode is one of "gallery", "camera", "audio" or "document", as passed by the launchers;
        // any other value leaves every preview view hidden.
        View view = getLayoutInflater().inflate(R.layout.dialog_caption, null);
        EditText captionBox = view.findViewById(R.id.caption_box);
        ImageView previewImage = view.findViewById(R.id.preview_image);
        ImageView previewIcon = view.findViewById(R.id.preview_icon);
        TextView previewText = view.findViewById(R.id.preview_text);

        ProgressBar captionProgressBar = view.findViewById(R.id.caption_progress_bar);
        TextView captionProgressText = view.findViewById(R.id.caption_progress_text);

        // defaults
        previewImage.setVisibility(View.GONE);
        previewIcon.setVisibility(View.GONE);
        previewText.setVisibility(View.GONE);
        if (captionProgressBar != null) captionProgressBar.setVisibility(View.GONE);
        if (captionProgressText != null) captionProgressText.setVisibility(View.GONE);

        // Image modes show the picked or captured picture itself; the other modes show a fixed
        // icon and label, because they have no image to preview.
        if ("gallery".equals(mode) || "camera".equals(mode)) {
            previewImage.setVisibility(View.VISIBLE);
            previewImage.setImageURI(uri); // quick preview for both gallery & camera
        } else if ("audio".equals(mode)) {
            previewIcon.setVisibility(View.VISIBLE);
            previewIcon.setImageResource(R.drawable.ic_audio);
            previewText.setVisibility(View.VISIBLE);
            previewText.setText("Selected Audio");
        } else if ("document".equals(mode)) {
            previewIcon.setVisibility(View.VISIBLE);
            previewIcon.setImageResource(R.drawable.ic_document);
            previewText.setVisibility(View.VISIBLE);
            previewText.setText("Selected Document");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // Not cancelable, so a back press or a tap outside cannot close the dialog while an upload
        // is running; only Cancel or the upload outcome closes it.
        builder.setCancelable(false);

        builder.setNegativeButton("Cancel", (d, which) -> d.dismiss());
        builder.setPositiveButton("Send", null); // set null so we can override later

        final AlertDialog dialog = builder.create();
        // getButton returns the button only after the dialog is shown, so the Send listener is
        // replaced after show().
        dialog.show();

        // override positive button to avoid auto-dismiss
        Button sendBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Disabling the caption box and Send blocks a second upload of the same file; onFailed
        // turns both back on so the user can retry.
        sendBtn.setOnClickListener(v -> {
            // UI: disable caption + show progress
            captionBox.setEnabled(false);
            sendBtn.setEnabled(false);
            captionProgressBar.setVisibility(View.VISIBLE);
            captionProgressText.setVisibility(View.VISIBLE);
            captionProgressText.setText("Preparing upload... 0%");

            // The caption is read at the moment of the tap, so edits made before Send are
            // included.
            String caption = captionBox.getText().toString();
            // onProgress is called from the thread writing the request body, and the others from
            // Retrofit or Handler callbacks; every UI change is wrapped in runOnUiThread, which
            // runs at once when already on the main thread.
            uploadFileMessageWithProgress(uri, caption, new UploadProgressListener() {
                @Override
                public void onProgress(int percent) {
                    // called on upload thread - ensure UI update on main
                    runOnUiThread(() -> {
                        // percent comes from ProgressRequestBody as 0 to 100, matching the
                        // progress bar's default range.
                        captionProgressBar.setProgress(percent);
                        captionProgressText.setText("Uploading... " + percent + "%");
                    });
                }

                @Override
                public void onCompleted() {
                    // This text is temporary: it is replaced by the dismiss on success, or by a
                    // failure message after a timeout or a success=false reply.
                    runOnUiThread(() -> {
                        captionProgressText.setText("Upload complete. Waiting for message...");
                        // we will wait for polling to find new message and then dismiss in onDoneAndDismiss (see below)
                    });
                }

                @Override
                public void onFailed(String err) {
                    runOnUiThread(() -> {
                        captionProgressText.setText("Upload failed: " + err);
                        captionBox.setEnabled(true);
                        sendBtn.setEnabled(true);
                    });
                }

                @Override
                public void onDoneAndDismiss() {
                    // The dialog is dismissed here on the main thread;
                    // uploadFileMessageWithProgress checks isShowing before its own dismiss, so
                    // the second close is skipped.
                    runOnUiThread(dialog::dismiss);
                }
            }, dialog);
        });
    }

    // fetch the training room messages once
    private void fetchItems() {
        // A new service object is created on each call; the training id selects which room's
        // messages come back.
        TrainingRoomClassMessageApiService apiService = PainterChatMessageApiClient.getClient().create(TrainingRoomClassMessageApiService.class);

        // The request runs asynchronously, and Retrofit delivers the callbacks on the Android main
        // thread.
        Call<List<TrainingRoomClassMessageModel>> call = apiService.getItems(trainingid);
        call.enqueue(new Callback<List<TrainingRoomClassMessageModel>>() {
            @Override
            public void onResponse(
                    @NonNull Call<List<TrainingRoomClassMessageModel>> call,
                    @NonNull Response<List<TrainingRoomClassMessageModel>> response
            ) {
                // A failed or empty reply passes an empty list, which adds nothing to a non-empty
                // itemList, so the messages already shown stay on screen.
                if (!response.isSuccessful() || response.body() == null) {
                    updateRecyclerView(new ArrayList<>());
                    Log.w("ChatPage", "Empty or failed response");
                    return;
                }

                List<TrainingRoomClassMessageModel> data = response.body();

                updateRecyclerView(data != null ? data : new ArrayList<>());
            }

            @Override
            public void onFailure(@NonNull Call<List<TrainingRoomClassMessageModel>> call, @NonNull Throwable t) {
                Log.e("API_ERROR", t.getMessage(), t);
                updateRecyclerView(new ArrayList<>());
            }
        });
    }

    // Overload: fetchItems with callback (used by polling for uploads)
    private void fetchItems(Runnable onComplete) {
        // Same fetch as above, but onComplete runs after the list is updated on every outcome,
        // success or failure, so the poll can always check the new size and decide whether to try
        // again.
        TrainingRoomClassMessageApiService apiService = PainterChatMessageApiClient.getClient().create(TrainingRoomClassMessageApiService.class);

        Call<List<TrainingRoomClassMessageModel>> call = apiService.getItems(trainingid);
        call.enqueue(new Callback<List<TrainingRoomClassMessageModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<TrainingRoomClassMessageModel>> call, @NonNull Response<List<TrainingRoomClassMessageModel>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    updateRecyclerView(new ArrayList<>());
                } else {
                    List<TrainingRoomClassMessageModel> data = response.body();
                    updateRecyclerView(data != null ? data : new ArrayList<>());
                }
                // onComplete runs after updateRecyclerView, so itemList already reflects this
                // response when the poll compares sizes.
                if (onComplete != null) onComplete.run();
            }

            @Override
            public void onFailure(@NonNull Call<List<TrainingRoomClassMessageModel>> call, @NonNull Throwable t) {
                Log.e("API_ERROR", t.getMessage(), t);
                updateRecyclerView(new ArrayList<>());
                if (onComplete != null) onComplete.run();
            }
        });
    }

    // method to update RecyclerView with items
    private void updateRecyclerView(List<TrainingRoomClassMessageModel> newMessages) {
        // New messages are found only by position: the reply is treated as the full history,
        // oldest first, and any entries beyond the current size are appended. Edits, deletions or
        // a shorter reply change nothing. Whether the user was at the bottom is measured before
        // inserting, because after insertion the list could scroll further down.
        if (newMessages == null) return; // <-- prevents clearing/flicker

        // Detect if user is at the bottom
        boolean isAtBottom = !recyclerView.canScrollVertically(1);

        // The first non-null reply fills the list in one go and jumps to its last entry.
        if (itemList.isEmpty()) {
            itemList.addAll(newMessages);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(itemList.size() - 1);
            return;
        }

        // Example: with 10 items shown and a reply of 13, subList(10, 13) appends three messages
        // and notifyItemRangeInserted(10, 3) animates only them.
        int oldSize = itemList.size();
        int newSize = newMessages.size();

        if (newSize > oldSize) {
            // subList is a view into the reply; addAll copies its elements into itemList, so
            // itemList does not depend on the reply list afterwards.
            List<TrainingRoomClassMessageModel> added = newMessages.subList(oldSize, newSize);
            itemList.addAll(added);
            // Messages the user is reading higher up are not scrolled away; the view follows new
            // messages only when it was already at the end.
            adapter.notifyItemRangeInserted(oldSize, added.size());

            // Only autoscroll if user is at bottom
            if (isAtBottom) {
                recyclerView.scrollToPosition(itemList.size() - 1);
            }
        }
    }

    /**
     * Refreshing runs only while the activity is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startFetchingMessages();
    }

    /**
     * Only the refresh runnable is removed here; an upload poll already running keeps posting to
     * the same Handler.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopFetchingMessages();
    }

    private void startFetchingMessages() {
        // The runnable re-posts itself through the field, so each pass fetches once and schedules
        // the next pass refreshInterval later.
        messageFetcher = () -> {
            fetchItems();
            handler.postDelayed(messageFetcher, refreshInterval);
        };
        // The first fetch happens right away rather than after a full interval.
        handler.post(messageFetcher);
    }

    private void stopFetchingMessages() {
        // removeCallbacks matches by reference, so this only works while messageFetcher still
        // holds the runnable that is currently posted.
        handler.removeCallbacks(messageFetcher);
    }

    private void sendData() {
        // The id is "CMT-" plus a random number from 0 to 99999, for example "CMT-4821"; it is
        // created on the client, so two messages can get the same id.
        String trainingmessageId = "CMT-" + new Random().nextInt(100000);
        String txtMessage = MessageText.getText().toString().trim();

        // The text is trimmed first, so input made only of spaces counts as empty and nothing is
        // sent.
        if (txtMessage.isEmpty()) {
            Toast.makeText(this, "You did not enter a message", Toast.LENGTH_SHORT).show();
            return;
        }

        // Arguments follow the order of PainterPostTrainingMessageApiService.submitForm: tutor id,
        // name, picture, text, message id, training id.
        Call<PainterChatPagePostResponseModel> call = painterPostTrainingMessageApiService.submitForm(tutorid, firstname, tutorpix, txtMessage, trainingmessageId, trainingid);

        call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
            @Override
            public void onResponse(Call<PainterChatPagePostResponseModel> call,
                                   Response<PainterChatPagePostResponseModel> response) {
                // The server's message is shown whether or not the post succeeded; only
                // success=true refreshes the list and clears the input, so failed text stays in
                // place for a retry.
                if (response.isSuccessful() && response.body() != null) {
                    PainterChatPagePostResponseModel res = response.body();

                    Toast.makeText(TutorTrainingRoom.this,
                            res.getMessage(),
                            Toast.LENGTH_SHORT).show();

                    if (res.isSuccess()) {
                        fetchItems();
                        MessageText.setText("");
                    }

                } else {
                    Toast.makeText(TutorTrainingRoom.this,
                            "Server Error!",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                Toast.makeText(TutorTrainingRoom.this,
                        "Network Error: " + t.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Progress contract for one upload: onCompleted follows a successful HTTP reply, onFailed may
     * still come after it on a timeout or a success=false reply, and onDoneAndDismiss means the
     * message has appeared in the list.
     */
    private interface UploadProgressListener {
        void onProgress(int percent);
        void onCompleted();
        void onFailed(String errorMessage);
        void onDoneAndDismiss();
    }

    /**
     * Exactly one of these ends each poll run: either the list grew or the attempt limit was
     * reached.
     */
    private interface PollCallback {
        void onNewMessageFound();
        void onTimeout();
    }

    // upload with progress support
    private void uploadFileMessageWithProgress(Uri fileUri, String caption, UploadProgressListener listener, AlertDialog captionDialog) {
        // Each failure path either reports through the listener or, when there is none, closes the
        // dialog itself; oldSize below is taken before the request, so the poll measures growth
        // from this moment.
        if (fileUri == null) {
            if (listener != null) listener.onFailed("No file");
            return;
        }

        // prepareFilePart reads the Uri through the content resolver; a null result means the file
        // could not be prepared, and the upload stops before any network call.
        MultipartBody.Part filePart = FileUtils.prepareFilePart(getContentResolver(), "file", fileUri);
        if (filePart == null) {
            if (listener != null) listener.onFailed("File error!");
            return;
        }

        // Any message that the 3-second refresh appends after this point also grows the list, so
        // the poll succeeds on the first increase, whoever posted it.
        int oldSize = itemList.size(); // track messages count before upload

        // Null profile values are sent as empty form fields instead of failing; each field is a
        // plain form part.
        RequestBody rbPainterId = RequestBody.create(tutorid==null?"":tutorid, MultipartBody.FORM);
        RequestBody rbFirstName = RequestBody.create(firstname==null?"":firstname, MultipartBody.FORM);
        RequestBody rbTrainingid = RequestBody.create(trainingid==null?"":trainingid, MultipartBody.FORM);
        RequestBody rbPainterPix = RequestBody.create(tutorpix==null?"":tutorpix, MultipartBody.FORM);
        RequestBody rbCaption = RequestBody.create(caption==null?"":caption, MultipartBody.FORM);

        // wrap original file part in ProgressRequestBody to report progress
        RequestBody originalBody = filePart.body();
        // The wrapper keeps the delegate's content type and length and only changes how the bytes
        // are written, so the server receives the same payload.
        ProgressRequestBody progressBody = new ProgressRequestBody(originalBody, new ProgressRequestBody.ProgressCallback() {
            @Override
            public void onProgress(int percent) {
                if (listener != null) listener.onProgress(percent);
            }
        });

        // The file name is read from the Uri again, because the wrapped body carries no name;
        // "file" is used when none can be found.
        String filename = getFileNameFromUri(fileUri);
        if (filename == null) filename = "file";

        // The part name "file" matches the one passed to prepareFilePart, so the form field name
        // is the same with or without progress reporting.
        MultipartBody.Part progressFilePart = MultipartBody.Part.createFormData("file", filename, progressBody);

        // A new upload service is created for each upload from the shared client.
        TutorTrainingFileApi api = PainterChatMessageApiClient.getClient().create(TutorTrainingFileApi.class);
        // Argument order is id, first name, picture, file, training id, caption. It must match the
        // parameter order of TutorTrainingFileApi.uploadFile.
        Call<PainterChatPagePostResponseModel> call = api.uploadFile(rbPainterId, rbFirstName, rbPainterPix, progressFilePart, rbTrainingid, rbCaption);

        // onCompleted is called before the body's success flag is checked, so the dialog briefly
        // shows "Upload complete" even when the server then reports failure.
        call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
            @Override
            public void onResponse(Call<PainterChatPagePostResponseModel> call, Response<PainterChatPagePostResponseModel> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    if (listener != null) listener.onFailed("Upload failed (server)");
                    // With a listener the dialog stays open so the failure can be read and the
                    // upload retried. Dismissing may throw if the window is already gone.
                    try { if (listener == null && captionDialog != null && captionDialog.isShowing()) captionDialog.dismiss(); } catch (Exception ignored){}
                    return;
                }

                // indicate upload completed, now poll fetchItems to find new message
                if (listener != null) listener.onCompleted();

                // Only a reply with success=true starts polling. Any other outcome reports a
                // failure and closes the dialog only if there is no listener.
                if (response.body().isSuccess()) {
                    // start polling until new message appears
                    pollForNewMessage(oldSize, new PollCallback() {
                        // The upload only counts as done once a fetch shows more messages than
                        // before the upload started.
                        @Override
                        public void onNewMessageFound() {
                            // notify listener to dismiss dialog
                            if (listener != null) listener.onDoneAndDismiss();
                            // ensure caption dialog dismissed if still active
                            try { if (captionDialog != null && captionDialog.isShowing()) captionDialog.dismiss(); } catch (Exception ignored){}
                        }

                        // A timeout first reports the failure, which re-enables the buttons, and
                        // then closes the dialog anyway.
                        @Override
                        public void onTimeout() {
                            if (listener != null) listener.onFailed("Timeout waiting for message");
                            try { if (captionDialog != null && captionDialog.isShowing()) captionDialog.dismiss(); } catch (Exception ignored){}
                        }
                    });
                } else {
                    // server returned success=false
                    if (listener != null) listener.onFailed("Server returned failure");
                    // A success=false reply with a listener keeps the dialog open and shows the
                    // failure text, as the server-error branch does.
                    try { if (listener == null && captionDialog != null && captionDialog.isShowing()) captionDialog.dismiss(); } catch (Exception ignored){}
                }
            }

            @Override
            public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                // A Throwable with no message is reported as "Network error", so the dialog never
                // shows "null".
                if (listener != null) listener.onFailed(t.getMessage()==null?"Network error":t.getMessage());
                try { if (listener == null && captionDialog != null && captionDialog.isShowing()) captionDialog.dismiss(); } catch (Exception ignored){}
            }
        });
    }

    // polling helper used after upload success to wait for the list to contain the uploaded message
    private void pollForNewMessage(int oldSize, PollCallback cb) {
        // Holding the counter and the runnable in one-element arrays lets the anonymous runnable
        // change its count and post itself again.
        final int[] attempts = {0};

        // The poll is not tied to onPause and keeps running on the Handler until it finds growth
        // or hits the attempt limit.
        final Runnable[] runner = new Runnable[1];
        runner[0] = new Runnable() {
            @Override
            public void run() {
                // Counting before the fetch makes the first run attempt 1; the check after each
                // fetch allows at most UPLOAD_POLL_MAX_ATTEMPTS fetches.
                attempts[0]++;
                fetchItems(() -> {
                    // after fetchItems has updated itemList and adapter
                    if (itemList.size() > oldSize) {
                        // Stops the poll; no further runnable is posted after this.
                        if (cb != null) cb.onNewMessageFound();
                    } else {
                        // Example: at attempt 5 with no growth, 5 < 20 schedules attempt 6 one
                        // interval later; after attempt 20 the poll ends with onTimeout.
                        if (attempts[0] < UPLOAD_POLL_MAX_ATTEMPTS) {
                            // try again after delay
                            handler.postDelayed(runner[0], UPLOAD_POLL_INTERVAL_MS);
                        } else {
                            if (cb != null) cb.onTimeout();
                        }
                    }
                });
            }
        };

        // start immediately
        handler.post(runner[0]);
    }

    /**
     * Returns the display name for content Uris, otherwise the last path segment, or null when
     * there is no path.
     */
    private String getFileNameFromUri(Uri uri) {
        if (uri == null) return null;
        String result = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // A query failure is ignored and falls through to the path-based name; the finally
                // block closes the cursor on every outcome.
                cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex returns -1 when the provider has no DISPLAY_NAME column, and
                    // that case also falls back to the path.
                    int idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (idx >= 0) result = cursor.getString(idx);
                }
            } catch (Exception ignored) {} finally {
                if (cursor != null) cursor.close();
            }
        }
        if (result == null) {
            String path = uri.getPath();
            if (path == null) return null;
            int cut = path.lastIndexOf('/');
            result = (cut != -1) ? path.substring(cut + 1) : path;
        }
        return result;
    }

    // upload without progress reporting
    private void uploadFileMessage(Uri fileUri, String caption) {
        // Sends the same six form parts as the progress version, but reports only through toasts
        // and refreshes once on success instead of polling; a null Uri returns without any
        // message.
        if (fileUri == null) return;

        MultipartBody.Part filePart = FileUtils.prepareFilePart(getContentResolver(), "file", fileUri);
        if (filePart == null) {
            Toast.makeText(this, "File error!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Null profile values again become empty form fields.
        RequestBody rbPainterId = RequestBody.create(tutorid==null?"":tutorid, MultipartBody.FORM);
        RequestBody rbFirstName = RequestBody.create(firstname==null?"":firstname, MultipartBody.FORM);
        RequestBody rbTrainingid = RequestBody.create(trainingid==null?"":trainingid, MultipartBody.FORM);
        RequestBody rbPainterPix = RequestBody.create(tutorpix==null?"":tutorpix, MultipartBody.FORM);
        RequestBody rbCaption = RequestBody.create(caption==null?"":caption, MultipartBody.FORM);

        TutorTrainingFileApi api = PainterChatMessageApiClient.getClient().create(TutorTrainingFileApi.class);
        // The argument order must match TutorTrainingFileApi.uploadFile, the same order used by
        // the progress upload.
        Call<PainterChatPagePostResponseModel> call = api.uploadFile(rbPainterId, rbFirstName, rbPainterPix ,filePart, rbTrainingid, rbCaption);

        call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
            @Override
            public void onResponse(Call<PainterChatPagePostResponseModel> call,
                                   Response<PainterChatPagePostResponseModel> response) {
                // The server's message is shown first; only success=true triggers a refresh.
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(TutorTrainingRoom.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().isSuccess()) {
                        fetchItems();
                    }
                } else {
                    Toast.makeText(TutorTrainingRoom.this, "Upload failed!", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                Toast.makeText(TutorTrainingRoom.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void createNotificationChannels() {
        // Notification channels exist only from API 26; below that this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "chat_channel" is the one showChatNotification posts to, so the channel has
            // to exist before any notification uses it.
            NotificationChannel channel = new NotificationChannel(
                    "chat_channel",
                    "Chat Messages",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("Notifications for chat messages");
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Builds a notification that opens PainterChatPage with the sender's name and posts it only if
     * POST_NOTIFICATIONS is granted; otherwise it returns silently.
     */
    private void showChatNotification(Context context, String senderName, String messageBody) {
        Intent intent = new Intent(context, PainterChatPage.class);
        intent.putExtra("chat_user_name", senderName);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing PainterChatPage instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE is required for PendingIntents from API 31; FLAG_ONE_SHOT lets the intent
        // be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "chat_channel")
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle("New message from " + senderName)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The current time cast to int gives each notification its own id, so a new one does not
        // replace the previous one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * The super call forwards to the OnBackPressedDispatcher, where the callback registered in
     * onCreate shows the toast instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // ProgressRequestBody helper
    private static class ProgressRequestBody extends RequestBody {
        /**
         * Copies the whole delegate body into memory, then writes it to the real sink in
         * fixed-size pieces and reports a percentage after each piece, so memory use grows with
         * the file size.
         */
        private final RequestBody delegate;
        private final ProgressCallback callback;
        /**
         * 2048 bytes per write sets how often progress is reported: a 1 MB file gives 512
         * callbacks.
         */
        private static final int SEGMENT_SIZE = 2048; // write in 2 KB chunks

        ProgressRequestBody(RequestBody delegate, ProgressCallback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        /**
         * The length is passed through unchanged; -1 means it is unknown, and then no progress is
         * reported.
         */
        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Example: total 5000 bytes gives writes at 2048, 4096 and 5000 bytes, reported as 40,
            // 81 and 100 percent.
            long total = contentLength();
            okio.Buffer buffer = new okio.Buffer();

            // get the body of the delegate into buffer so we can write in chunks
            delegate.writeTo(buffer);

            long remaining = buffer.size();
            long written = 0;
            while (remaining > 0) {
                long toRead = Math.min(SEGMENT_SIZE, remaining);
                // Buffer-to-sink writes move the bytes out of the buffer, so it holds exactly
                // remaining bytes at each step.
                sink.write(buffer, toRead); // writes toRead bytes from the buffer
                written += toRead;
                remaining -= toRead;

                // report progress
                if (callback != null && total > 0) {
                    // written is a long, so written * 100 cannot overflow for large files; integer
                    // division rounds down, and 100 is reached only after the last piece.
                    int percent = (int) ((written * 100) / total);
                    callback.onProgress(percent);
                }
            }
            // Flushing pushes the last piece to the underlying sink after the final progress
            // report.
            sink.flush();
        }

        /**
         * Callback from the thread that writes the request, not the main thread.
         */
        interface ProgressCallback {
            void onProgress(int progressPercent); // 0..100
        }
    }
}
