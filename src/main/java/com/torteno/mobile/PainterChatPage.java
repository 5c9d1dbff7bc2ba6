/*
 * Runs a chat screen between the logged-in painter and one contact, both identified by values that
 * other screens stored in SharedPreferences. Messages load over Retrofit and are redrawn only when
 * the returned list differs from the shown one, on a 3-second loop that runs between onResume and
 * onPause. Text messages are posted directly. Attachments pass through a picker or camera
 * launcher, then a caption dialog, then a multipart upload whose file body reports percent
 * progress. After a successful upload the screen polls the message list until it grows past its
 * pre-upload size or the attempts run out. The refresh loop and the poller share one main-thread
 * Handler, and itemList is the list the adapter renders.
 */
package com.torteno.mobile;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Every request sends the painter and contact fields exactly as onCreate loaded them, so those
 * fields must be read before any fetch, send or upload runs.
 */
public class PainterChatPage extends AppCompatActivity {
    /**
     * Created with the activity on the main thread, so the refresh loop and the upload poller run
     * there and can touch itemList and views directly.
     */
    private final Handler handler = new Handler();
    /**
     * Delay in milliseconds between periodic fetches. Each next fetch is scheduled as soon as the
     * previous one is enqueued, not after it answers.
     */
    private final int refreshInterval = 3000;
    /**
     * This same list instance is passed to the adapter. updateRecyclerView replaces its contents
     * in place rather than assigning a new list, so the adapter keeps rendering it.
     */
    private final List<PainterChatMessageModel> itemList = new ArrayList<>();
    /**
     * Together with the 1000 ms interval, an upload waits through at most 20 fetches before timing
     * out: 19 delays of one second, plus each fetch's round trip.
     */
    private final int UPLOAD_POLL_MAX_ATTEMPTS = 20;
    private final int UPLOAD_POLL_INTERVAL_MS = 1000;
    private EditText MessageText;
    private PainterChatPagePostApiInterface painterChatPagePostApiInterface;
    private ImageButton attachButton, cameraButton, backButton, sendButton;
    private TextView textView, friendloginstatus;
    /**
     * Reassigned on every onResume. stopFetchingMessages removes whichever instance is current.
     */
    private Runnable messageFetcher;
    String Painter_id;
    private String chatid;
    private String friendid;
    private String friendname;
    private String friendpix;
    private ImageView imageView;
    private PainterChatMessageAdapter adapter;
    private RecyclerView recyclerView;
    private String firstname;
    private String login_status;
    private String painter_pix;
    private ActivityResultLauncher<Intent> galleryPickerLauncher;
    private ActivityResultLauncher<Intent> cameraLauncher;
    private ActivityResultLauncher<Intent> documentPickerLauncher;
    private ActivityResultLauncher<Intent> audioPickerLauncher;
    /**
     * URI of the empty MediaStore entry made for the latest capture. The camera writes into it,
     * and the result callback uses this field rather than reading a URI from the result.
     */
    private Uri cameraUri;

    // Runtime permission launchers
    private ActivityResultLauncher<String[]> requestStoragePermissionsLauncher;
    private ActivityResultLauncher<String> requestCameraPermissionLauncher;
    /**
     * Continuation queued by requestReadPermissionsThen and consumed once by the storage
     * permission result. A newer request replaces an older one that has not been answered.
     */
    private Runnable pendingReadAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies light mode to every activity of the app, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_painter_chat_page);

        // On Android 13 and above, notifications need a runtime grant. The request is fired
        // without waiting for its answer, and showChatNotification checks the grant again before
        // posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }

        // With this activity as lifecycle owner, system back only shows a toast while the screen
        // is active. The toolbar back button is the way to leave.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterChatPage.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        cameraButton = findViewById(R.id.camera_button);
        attachButton = findViewById(R.id.attachment_button);
        backButton = findViewById(R.id.back_button);
        sendButton = findViewById(R.id.send_button);
        imageView = findViewById(R.id.profile_image);
        textView = findViewById(R.id.contact_name);
        friendloginstatus = findViewById(R.id.contact_status);
        recyclerView = findViewById(R.id.chat_recycler_view);
        MessageText = findViewById(R.id.message_input);

        // With no stored painter id the login screen opens. finish() only marks the activity to
        // close, so the setup below still runs, and Painter_id then holds either the empty string
        // or "defaultValue".
        SharedPreferences sp = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = sp.getString("painterid", null);
        if (painterid == null || painterid.isEmpty()) {
            Intent intent = new Intent(this, LoginPaainter.class);
            startActivity(intent);
            finish();
        } else {
            String firstname = sp.getString("firstname", "");
            String email = sp.getString("email", "");
            Log.d("LOGIN_CHECK", "PainterID exists: " + painterid);
            Log.d("LOGIN_CHECK", "Firstname: " + firstname);
            Log.d("LOGIN_CHECK", "Email: " + email);
        }

        createNotificationChannels();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PainterChatMessageAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        Retrofit retrofit = PainterChatMessageApiClient.getClient();
        painterChatPagePostApiInterface = retrofit.create(PainterChatPagePostApiInterface.class);

        // A missing key falls back to the literal "defaultValue", which is then sent to the server
        // unchanged in fetches, posts and uploads.
        SharedPreferences sharedPref = getSharedPreferences("painter_data", MODE_PRIVATE);
        Painter_id = sharedPref.getString("painterid", "defaultValue");
        painter_pix = sharedPref.getString("painter_pix", "defaultValue");
        firstname = sharedPref.getString("firstname", "defaultValue");
        login_status = sharedPref.getString("login_status", "defaultValue");

        SharedPreferences chatSharedPref = getSharedPreferences("chatid_data", MODE_PRIVATE);
        friendid = chatSharedPref.getString("friendid", "defaultValue");
        friendname = chatSharedPref.getString("friendname", "defaultValue");
        friendpix = chatSharedPref.getString("friendpix", "defaultValue");
        chatid = chatSharedPref.getString("chatid", "defaultValue");
        // Replaces the value read from painter_data above, so the online label shows the status
        // saved with the chat contact.
        login_status = chatSharedPref.getString("login_status", "defaultValue");

        FirebaseApp.initializeApp(this);

        textView.setText(friendname);
        // A null or blank picture URL skips Picasso and shows the default icon. A load that fails
        // falls back to the same icon.
        if (friendpix != null && !friendpix.trim().isEmpty()) {
            Picasso.get()
                    .load(friendpix)
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_user);
        }

        // Only the exact string "1" counts as online. The fallback "defaultValue" leaves the label
        // empty.
        if (login_status.equals("1")) {
            friendloginstatus.setText("online");
        } else {
            friendloginstatus.setText("");
        }

        // Registration has to happen here, because registerForActivityResult throws once the
        // lifecycle has reached STARTED.
        initLaunchers();

        // This is one immediate load. onResume, which follows onCreate, starts the repeating loop
        // and loads again.
        fetchItems();

        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChatUsers.class);
            startActivity(intent);
            finish();
        });

        sendButton.setOnClickListener(v -> sendData());

        attachButton.setOnClickListener(v -> showAttachmentDialog());

        // The toolbar camera button and the camera icon in the attachment dialog share the same
        // flow.
        cameraButton.setOnClickListener(v -> startCameraFlow());
    }

    private void initLaunchers() {

        // All three picker launchers follow one rule: only RESULT_OK with a non-null data URI
        // opens the caption dialog. The source tag passed along picks the preview, and any other
        // result is dropped silently.
        documentPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result != null && result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            Uri docUri = result.getData().getData();
                            if (docUri != null) {
                                showCaptionDialog(docUri, "document");
                            }
                        }
                    }
                }
        );

        galleryPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result != null && result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            Uri imgUri = result.getData().getData();
                            if (imgUri != null) {
                                showCaptionDialog(imgUri, "gallery");
                            }
                        }
                    }
                }
        );

        audioPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result != null && result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            Uri audioUri = result.getData().getData();
                            if (audioUri != null) {
                                showCaptionDialog(audioUri, "audio");
                            }
                        }
                    }
                }
        );

        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // This relies on cameraUri from the most recent startCameraFlow. A cancelled
                    // capture reports a result other than RESULT_OK and its empty entry is removed.
                    if (result != null && result.getResultCode() == RESULT_OK && cameraUri != null) {
                        showCaptionDialog(cameraUri, "camera");
                    } else if (cameraUri != null) {
                        getContentResolver().delete(cameraUri, null, null);
                        cameraUri = null;
                    }
                }
        );

        // storage permission launcher
        requestStoragePermissionsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                resultMap -> {
                    // Denial is reported only when every requested permission was refused.
                    // Continuing the flow is left to the pending check from
                    // requestReadPermissionsThen.
                    boolean anyGranted = false;
                    for (Boolean g : resultMap.values()) {
                        if (g != null && g) { anyGranted = true; break; }
                    }
                    if (!anyGranted) {
                        Toast.makeText(this, "Permission required to attach files", Toast.LENGTH_SHORT).show();
                    }
                    // The field is cleared before the action runs, so the continuation runs at
                    // most once even if it starts another request.
                    if (pendingReadAction != null) {
                        Runnable action = pendingReadAction;
                        pendingReadAction = null;
                        action.run();
                    }
                }
        );

        // Camera single permission launcher
        requestCameraPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // No follow-up action runs here. After a grant the user taps the camera again,
                    // as the toast in startCameraFlow asks.
                    if (!isGranted) {
                        Toast.makeText(this, "Camera permission required to take photos", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    private void showAttachmentDialog() {
        // Inflated with no parent because AlertDialog supplies the container.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_attachment, null);

        ImageView docBtn = dialogView.findViewById(R.id.icon_document);
        ImageView audioBtn = dialogView.findViewById(R.id.icon_audio);
        ImageView galleryBtn = dialogView.findViewById(R.id.icon_gallery);
        ImageView cameraBtn = dialogView.findViewById(R.id.icon_camera);

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        // Transparent dialog background
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Each icon dismisses the chooser before starting its flow, so a permission prompt or
        // picker opens with the chooser already gone.
        docBtn.setOnClickListener(v -> {
            dialog.dismiss();
            startDocumentFlow();
        });

        audioBtn.setOnClickListener(v -> {
            dialog.dismiss();
            startAudioFlow();
        });

        galleryBtn.setOnClickListener(v -> {
            dialog.dismiss();
            startGalleryFlow();
        });

        cameraBtn.setOnClickListener(v -> {
            dialog.dismiss();
            startCameraFlow();
        });

        // A failure to show is logged, and the click ends with no dialog.
        try {
            dialog.show();
        } catch (Exception ex) {
            Log.e("AttachDialog", "Failed to show dialog: " + ex.getMessage());
        }
    }

    private void startDocumentFlow() {
        // On Android 13 and above needsReadExternalPermission returns false, so the chooser opens
        // directly. Below that, a missing READ_EXTERNAL_STORAGE grant routes through the
        // permission request first. The chooser accepts any MIME type.
        if (needsReadExternalPermission()) {
            requestReadPermissionsThen(() -> {
                Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
                chooserIntent.setType("*/*");
                documentPickerLauncher.launch(Intent.createChooser(chooserIntent, "Select file"));
            });
        } else {
            Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
            chooserIntent.setType("*/*");
            documentPickerLauncher.launch(Intent.createChooser(chooserIntent, "Select file"));
        }
    }

    private void startAudioFlow() {
        if (needsReadExternalPermission()) {
            requestReadPermissionsThen(() -> {
                Intent audioIntent = new Intent(Intent.ACTION_GET_CONTENT);
                audioIntent.setType("audio/*");
                audioPickerLauncher.launch(Intent.createChooser(audioIntent, "Select audio"));
            });
        } else {
            Intent audioIntent = new Intent(Intent.ACTION_GET_CONTENT);
            audioIntent.setType("audio/*");
            audioPickerLauncher.launch(Intent.createChooser(audioIntent, "Select audio"));
        }
    }

    /**
     * Uses the image-specific check, so on Android 13 and above it asks for READ_MEDIA_IMAGES
     * before picking. ACTION_PICK on the MediaStore images table returns a content URI.
     */
    private void startGalleryFlow() {
        if (needsReadMediaImagesPermission()) {
            requestReadPermissionsThen(() -> {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryPickerLauncher.launch(galleryIntent);
            });
        } else {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryPickerLauncher.launch(galleryIntent);
        }
    }

    /**
     * An empty MediaStore image row is inserted first so the camera app has a place to write;
     * cameraLauncher deletes it if the capture is cancelled. Without camera permission nothing is
     * inserted, and the user must tap again after granting.
     */
    private void startCameraFlow() {
        if (isCameraPermissionGranted()) {
            ContentValues cv = new ContentValues();
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            cameraLauncher.launch(intent);
        } else {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            Toast.makeText(this, "Please click Camera again after granting permission", Toast.LENGTH_SHORT).show();
        }
    }

    // ---------------- Helper permission check/request methods ----------------

    private boolean isCameraPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True means the storage grant is still missing. On Android 13 and above the method returns
     * false without checking anything.
     */
    private boolean needsReadExternalPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return false;
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when image access is not yet granted. It tests the per-media permission on Android 13
     * and above and the storage permission below that.
     */
    private boolean needsReadMediaImagesPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * On Android 13 and above, images, video and audio are requested together, but the
     * continuation checks only images. So granting images alone still lets a document or audio
     * picker open. The launcher answers asynchronously, which is why pendingReadAction can be
     * assigned after launch.
     */
    private void requestReadPermissionsThen(Runnable onGranted) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] perms = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
            // The permission launcher answers asynchronously. The continuation runs only if access
            // is granted once it has answered; otherwise a toast is shown and the user has to pick
            // the option again.
            requestStoragePermissionsLauncher.launch(perms);
            // keep the check until the launcher answers (launcher is async)
            pendingReadAction = () -> {
                if (!needsReadMediaImagesPermission()) onGranted.run();
                else Toast.makeText(this, "Permission required to access media", Toast.LENGTH_SHORT).show();
            };
        } else {
            String[] perms = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            requestStoragePermissionsLauncher.launch(perms);
            pendingReadAction = () -> {
                if (!needsReadExternalPermission()) onGranted.run();
                else Toast.makeText(this, "Permission required to access storage", Toast.LENGTH_SHORT).show();
            };
        }
    }

    // ----------------- caption dialog & upload & poll -----------------

    private void showCaptionDialog(Uri uri, String type) {

        // The preview depends on the source tag. Gallery and camera show the image itself, audio
        // and document show an icon and a label, and an unknown tag shows nothing.
        View view = getLayoutInflater().inflate(R.layout.dialog_caption, null);

        EditText captionBox = view.findViewById(R.id.caption_box);
        ImageView previewImage = view.findViewById(R.id.preview_image);
        ImageView previewIcon = view.findViewById(R.id.preview_icon);
        TextView previewText = view.findViewById(R.id.preview_text);

        // Progress views
        ProgressBar captionProgressBar = view.findViewById(R.id.caption_progress_bar);
        TextView captionProgressText = view.findViewById(R.id.caption_progress_text);

        previewImage.setVisibility(View.GONE);
        previewIcon.setVisibility(View.GONE);
        previewText.setVisibility(View.GONE);

        if (captionProgressBar != null) captionProgressBar.setVisibility(View.GONE);
        if (captionProgressText != null) captionProgressText.setVisibility(View.GONE);

        if ("gallery".equals(type) || "camera".equals(type)) {
            previewImage.setVisibility(View.VISIBLE);
            previewImage.setImageURI(uri);
        } else if ("audio".equals(type)) {
            previewIcon.setVisibility(View.VISIBLE);
            previewIcon.setImageResource(R.drawable.ic_audio);
            previewText.setVisibility(View.VISIBLE);
            previewText.setText("Selected Audio");
        } else if ("document".equals(type)) {
            previewIcon.setVisibility(View.VISIBLE);
            previewIcon.setImageResource(R.drawable.ic_document);
            previewText.setVisibility(View.VISIBLE);
            previewText.setText("Selected Document");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // Not cancelable, so a touch outside or a back press cannot close the dialog mid-upload.
        // Only Cancel or the upload callbacks dismiss it.
        builder.setCancelable(false);

        builder.setNegativeButton("Cancel", (dlg, which) -> dlg.dismiss());
        // Passing a null listener and replacing it after show() keeps the dialog open when Send is
        // tapped. getButton returns the button only after the dialog has been shown.
        builder.setPositiveButton("Send", null); // override later

        final AlertDialog dialog = builder.create();
        dialog.show();

        Button sendButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        sendButton.setOnClickListener(v -> {

            // Inputs stay disabled for the whole upload and only onFailed enables them again, so a
            // second tap on Send cannot start a parallel upload.
            captionBox.setEnabled(false);
            sendButton.setEnabled(false);
            captionProgressBar.setVisibility(View.VISIBLE);
            captionProgressText.setVisibility(View.VISIBLE);
            captionProgressText.setText("Preparing upload... 0%");

            // Read at click time, so after a failure any edited caption is used on the retry
            // click.
            String caption = captionBox.getText().toString();

            uploadFileMessageWithProgress(uri, caption, new UploadProgressListener() {

                @Override
                public void onProgress(int percent) {
                    // Progress arrives on the thread writing the request body, so each listener
                    // update moves to the UI thread.
                    runOnUiThread(() -> {
                        captionProgressBar.setProgress(percent);
                        captionProgressText.setText("Uploading... " + percent + "%");
                    });
                }

                @Override
                public void onCompleted() {
                    runOnUiThread(() -> {
                        captionProgressText.setText("Upload complete. Waiting for message...");
                    });
                }

                @Override
                public void onFailed(String error) {
                    // Reached for a missing file, a file that cannot be prepared, server or
                    // network failures, and poll timeouts.
                    runOnUiThread(() -> {
                        captionProgressText.setText("Upload failed: " + error);
                        captionBox.setEnabled(true); // Allow retry
                        sendButton.setEnabled(true);
                    });
                }

                @Override
                public void onDoneAndDismiss() {
                    runOnUiThread(dialog::dismiss);
                }

            }, dialog);

        });
    }


    /**
     * A load with no callback, used by the refresh loop and after sends. It creates the service
     * proxy on every call.
     */
    private void fetchItems(){
        PainterChatMessageApiService apiService = PainterChatMessageApiClient.getClient().create(PainterChatMessageApiService.class);
        Call<List<PainterChatMessageModel>> call = apiService.getItems(Painter_id,friendid, chatid);

        call.enqueue(new Callback<List<PainterChatMessageModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<PainterChatMessageModel>> call, @NonNull Response<List<PainterChatMessageModel>> response) {
                // A failed or non-2xx response keeps the current display, so a network error does
                // not blank the chat.
                if (response.isSuccessful() && response.body() != null) {
                    List<PainterChatMessageModel> list = response.body();
                    if (list == null) list = new ArrayList<>();
                    updateRecyclerView(list);
                } else {
                    // A 2xx reply with no body counts as an empty chat and clears the list.
                    if (response.isSuccessful()) updateRecyclerView(new ArrayList<>());
                    Log.w("ChatPage", "Empty or failed response");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<PainterChatMessageModel>> call, @NonNull Throwable t) {
                Log.e("API_ERROR", t.getMessage(), t);
            }
        });
    }

    /**
     * Variant for the upload poller. The update rules are the same, but onComplete runs after
     * every outcome, network failures included, so the poller always gets to decide whether to
     * retry.
     */
    private void fetchItems(final Runnable onComplete) {
        com.torteno.mobile.PainterChatMessageApiService apiService = com.torteno.mobile.PainterChatMessageApiClient.getClient().create(com.torteno.mobile.PainterChatMessageApiService.class);
        Call<List<PainterChatMessageModel>> call = apiService.getItems(Painter_id, friendid, chatid);
        call.enqueue(new Callback<List<PainterChatMessageModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<PainterChatMessageModel>> call, @NonNull Response<List<PainterChatMessageModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<PainterChatMessageModel> list = response.body();
                    if (list == null) list = new ArrayList<>();
                    updateRecyclerView(list);
                } else {
                    if (response.isSuccessful()) updateRecyclerView(new ArrayList<>());
                }
                // Runs after updateRecyclerView, so the callback sees the refreshed itemList size.
                if (onComplete != null) onComplete.run();
            }

            @Override
            public void onFailure(@NonNull Call<List<PainterChatMessageModel>> call, @NonNull Throwable t) {
                Log.e("API_ERROR", t.getMessage(), t);
                if (onComplete != null) onComplete.run();
            }
        });
    }

    /**
     * Skips the redraw when the lists are equal element by element, so an unchanged result leaves
     * the scroll position alone. If the user was at the end before the swap, for example going
     * from 10 to 11 messages, the view scrolls to index 10. If the user had scrolled up, it stays
     * put.
     */
    private void updateRecyclerView(List<PainterChatMessageModel> newMessages) {
        if (newMessages.size() != itemList.size() || !newMessages.equals(itemList)) {
            // canScrollVertically(1) returns false when nothing lies further down, meaning the
            // view is already at the end.
            boolean isAtBottom = !recyclerView.canScrollVertically(1);
            itemList.clear();
            itemList.addAll(newMessages);
            adapter.notifyDataSetChanged();
            if (isAtBottom && itemList.size() > 0) {
                recyclerView.scrollToPosition(itemList.size() - 1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts an immediate fetch that repeats every 3 seconds. It is paired with onPause, so no
        // refresh stays queued while the screen is hidden.
        startFetchingMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopFetchingMessages();
    }

    private void startFetchingMessages() {
        messageFetcher = new Runnable() {
            @Override
            public void run() {
                fetchItems();
                // Reschedules itself right after enqueuing, so fetches overlap when a response
                // takes longer than the interval.
                handler.postDelayed(messageFetcher, refreshInterval);
            }
        };
        handler.post(messageFetcher);
    }

    private void stopFetchingMessages() {
        // Removes only the refresh Runnable. An upload poller posted on the same Handler keeps
        // running.
        handler.removeCallbacks(messageFetcher);
    }

    /**
     * Empty or whitespace-only text is rejected before any request is made. On success the input
     * is cleared and the list reloads at once. On a server-side failure, the missing_fields list
     * is shown when present, and the server message otherwise.
     */
    private void sendData() {
        String txtMessage = MessageText.getText().toString().trim();
        if (txtMessage.isEmpty()) {
            Toast.makeText(PainterChatPage.this, "You did not enter a message", Toast.LENGTH_SHORT).show();
            return;
        }

        // The argument order must match submitForm's declared parameters. Each field is passed as
        // loaded in onCreate, which can be "defaultValue".
        Call<PainterChatPagePostResponseModel> call = painterChatPagePostApiInterface.submitForm(
                Painter_id, firstname, friendid, friendname, txtMessage, chatid, friendpix,painter_pix);

        call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
            @Override
            public void onResponse(Call<PainterChatPagePostResponseModel> call, Response<PainterChatPagePostResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PainterChatPagePostResponseModel apiResponse = response.body();
                    if (apiResponse.isSuccess()) {
                        Toast.makeText(PainterChatPage.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        fetchItems();
                        // Cleared only after a confirmed success, so failed text stays in the box
                        // for a retry.
                        MessageText.setText("");
                    } else {
                        if (apiResponse.getMissing_fields() != null && !apiResponse.getMissing_fields().isEmpty()) {
                            String missingFields = TextUtils.join(", ", apiResponse.getMissing_fields());
                            Toast.makeText(PainterChatPage.this, "Missing fields: " + missingFields, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(PainterChatPage.this, apiResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(PainterChatPage.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                Toast.makeText(PainterChatPage.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the URI and prepares the file part synchronously, reporting problems through onFailed
     * before any request is made. Every text field then goes out as a form part, with null
     * replaced by an empty string. The file is wrapped so its progress can be reported. A success
     * hands off to pollForNewMessage along with the list size from before the upload.
     */
    private void uploadFileMessageWithProgress(Uri fileUri, String caption, final UploadProgressListener listener, final AlertDialog captionDialog) {
        if (fileUri == null) {
            if (listener != null) listener.onFailed("No file");
            return;
        }

        // Only this part's body is used. The filename and form headers are rebuilt below for the
        // part that tracks progress.
        MultipartBody.Part part = FileUtils.prepareFilePart(this.getContentResolver(), "file", fileUri);
        if (part == null) {
            if (listener != null) listener.onFailed("File error!");
            return;
        }

        // Captured before the request so the poller can tell when the uploaded message has
        // arrived. With 12 messages now, a later fetch returning 13 or more ends the wait.
        final int oldSize = itemList.size();

        RequestBody painterBody = RequestBody.create(Painter_id == null ? "" : Painter_id, MultipartBody.FORM);
        RequestBody nameBody = RequestBody.create(firstname == null ? "" : firstname, MultipartBody.FORM);
        RequestBody friendIdBody = RequestBody.create(friendid == null ? "" : friendid, MultipartBody.FORM);
        RequestBody friendNameBody = RequestBody.create(friendname == null ? "" : friendname, MultipartBody.FORM);
        RequestBody chatIdBody = RequestBody.create(chatid == null ? "" : chatid, MultipartBody.FORM);
        RequestBody captionBody = RequestBody.create(caption == null ? "" : caption, MultipartBody.FORM);
        RequestBody friendPixBody = RequestBody.create(friendpix == null ? "" : friendpix, MultipartBody.FORM);
        RequestBody painterPixBody = RequestBody.create(painter_pix == null ? "" : painter_pix, MultipartBody.FORM);


        RequestBody fileRawBody = part.body();
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(fileRawBody, percent -> {
            if (listener != null) listener.onProgress(percent);
        });

        // Falls back to the literal "file" when no name can be derived.
        String filename = getFileNameFromUri(fileUri);
        if (filename == null) filename = "file";
        MultipartBody.Part progressPart = MultipartBody.Part.createFormData("file", filename, progressRequestBody);

        PainterChatFileApi api = PainterChatMessageApiClient.getClient().create(PainterChatFileApi.class);
        // The part order must match uploadFile's declared parameters, with the file in the seventh
        // position.
        Call<PainterChatPagePostResponseModel> call = api.uploadFile(painterBody, nameBody, friendIdBody, friendNameBody, chatIdBody, captionBody, progressPart, friendPixBody, painterPixBody);

        call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
            @Override
            public void onResponse(Call<PainterChatPagePostResponseModel> call, Response<PainterChatPagePostResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // onCompleted fires for any parsed 2xx reply, before the success flag is
                    // checked, so "Upload complete" appears even when a failure is reported next.
                    if (listener != null) listener.onCompleted();
                    if (response.body().isSuccess()) {
                        // Polling starts only when the server reports success. Every other outcome
                        // reports a failure and leaves the caption dialog open for a retry.
                        pollForNewMessage(oldSize, new PollCallback() {
                            @Override
                            public void onNewMessageFound() {
                                if (listener != null) listener.onDoneAndDismiss();
                                // dismiss caption dialog if provided
                                try {
                                    if (captionDialog != null && captionDialog.isShowing()) captionDialog.dismiss();
                                } catch (Exception ignored) {}
                            }

                            @Override
                            public void onTimeout() {
                                if (listener != null) listener.onFailed("Timeout waiting for message");
                                try {
                                    if (captionDialog != null && captionDialog.isShowing()) captionDialog.dismiss();
                                } catch (Exception ignored) {}
                            }
                        });
                    } else {
                        if (listener != null) listener.onFailed("Server returned failure");
                    }
                } else {
                    if (listener != null) listener.onFailed("Upload failed (server)");
                }
            }

            @Override
            public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                if (listener != null) listener.onFailed(t.getMessage() == null ? "Network error" : t.getMessage());
            }
        });
    }

    /**
     * Each poll calls exactly one of these: the first on the first fetch that finds the list
     * grown, or the second after the last allowed attempt.
     */
    private interface PollCallback {
        void onNewMessageFound();
        void onTimeout();
    }

    private void pollForNewMessage(final int oldSize, final PollCallback cb) {

        // A one-element array lets the anonymous Runnable and the lambda change the counter, since
        // they can capture only effectively final locals.
        final int[] attempts = {0};

        Runnable poller = new Runnable() {
            @Override
            public void run() {
                attempts[0]++;

                // fetch items (await response) then check size
                fetchItems(() -> {
                    if (itemList.size() > oldSize) {
                        if (cb != null) cb.onNewMessageFound();
                    } else {
                        // attempts is incremented before each fetch, so the 20th check that finds
                        // nothing calls onTimeout instead of posting a 21st.
                        if (attempts[0] < UPLOAD_POLL_MAX_ATTEMPTS) {
                            // this refers to the anonymous poller Runnable, because a lambda has
                            // no this of its own.
                            handler.postDelayed(this, UPLOAD_POLL_INTERVAL_MS);
                        } else {
                            if (cb != null) cb.onTimeout();
                        }
                    }
                });
            }
        };

        handler.post(poller);
    }


    /**
     * Wraps another request body and reports how much of it has been written, passing the type and
     * length through unchanged.
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressCallback callback;
        private static final int SEGMENT_SIZE = 2048; // 2KB segments

        interface ProgressCallback {
            void onProgress(int percent);
        }

        ProgressRequestBody(RequestBody delegate, ProgressCallback cb) {
            this.delegate = delegate;
            this.callback = cb;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // With a known length of 5000 bytes, the 2048-byte writes report 40, 81 and 100
            // percent. With an unknown length (OkHttp reports -1) or a length of 0, no progress is
            // reported, though the bytes are still sent.
            long total = contentLength();
            Buffer buffer = new Buffer();
            // The whole delegate is copied into memory first so it can be fed to the sink in fixed
            // slices. Memory use therefore grows with the file size.
            delegate.writeTo(buffer);

            long written = 0L;
            long remaining = buffer.size();
            while (remaining > 0) {
                long toWrite = Math.min(SEGMENT_SIZE, remaining);
                // Moves toWrite bytes out of the buffer, so buffer.size() shrinks in step with
                // remaining.
                sink.write(buffer, toWrite);
                written += toWrite;
                remaining -= toWrite;
                if (callback != null && total > 0) {
                    // Computed in long arithmetic so 100 times written cannot overflow an int for
                    // large files. The integer division rounds down.
                    int percent = (int) ((100L * written) / total);
                    callback.onProgress(percent);
                }
            }
            sink.flush();
        }
    }


    /**
     * Prefers the display name a content provider reports, then falls back to the last path
     * segment. For example, "/storage/emulated/0/Download/report.pdf" gives "report.pdf", and a
     * path with no slash is returned whole. It returns null only for a null URI, or when no
     * display name was found and the URI has no path.
     */
    private String getFileNameFromUri(Uri uri) {
        if (uri == null) return null;
        String result = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
                    if (idx >= 0) result = cursor.getString(idx);
                }
            } catch (Exception ignored) {
            } finally {
                // Closed in finally, so the cursor is released on every path, including a query
                // that throws.
                if (cursor != null) cursor.close();
            }
        }
        if (result == null) {
            String path = uri.getPath();
            if (path == null) return null;
            int cut = path.lastIndexOf('/');
            if (cut != -1) result = path.substring(cut + 1);
            else result = path;
        }
        return result;
    }

    /**
     * Sends the same multipart fields as the progress variant, but uses the file part as prepared,
     * with no progress or polling. Results appear as toasts, and a successful reply triggers one
     * reload.
     */
    private void uploadFileMessage(Uri fileUri, String caption) {
        // A null URI returns silently, whereas the progress variant reports it through onFailed.
        if (fileUri == null) return;

        MultipartBody.Part part = FileUtils.prepareFilePart(this.getContentResolver(), "file", fileUri);
        if (part == null) {
            Toast.makeText(this, "File error!", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestBody rbPainterId = RequestBody.create(Painter_id == null ? "" : Painter_id, MultipartBody.FORM);
        RequestBody rbFirstName = RequestBody.create(firstname == null ? "" : firstname, MultipartBody.FORM);
        RequestBody rbFriendId = RequestBody.create(friendid == null ? "" : friendid, MultipartBody.FORM);
        RequestBody rbFriendName = RequestBody.create(friendname == null ? "" : friendname, MultipartBody.FORM);
        RequestBody rbChatId = RequestBody.create(chatid == null ? "" : chatid, MultipartBody.FORM);
        RequestBody rbCaption = RequestBody.create(caption == null ? "" : caption, MultipartBody.FORM);
        RequestBody rbFriendPix = RequestBody.create(friendpix == null ? "" : friendpix, MultipartBody.FORM);
        RequestBody rbPainterPix = RequestBody.create(painter_pix == null ? "" : painter_pix, MultipartBody.FORM);

        PainterChatFileApi api = PainterChatMessageApiClient.getClient().create(PainterChatFileApi.class);

        Call<PainterChatPagePostResponseModel> call = api.uploadFile(rbPainterId, rbFirstName, rbFriendId, rbFriendName, rbChatId, rbCaption, part, rbFriendPix, rbPainterPix);

        call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
            @Override
            public void onResponse(Call<PainterChatPagePostResponseModel> call, Response<PainterChatPagePostResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(PainterChatPage.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().isSuccess()) fetchItems();
                } else {
                    Toast.makeText(PainterChatPage.this, "Upload failed!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                Toast.makeText(PainterChatPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void createNotificationChannels() {
        // Channels exist only on Android 8.0 and above; below that the method does nothing. The id
        // "chat_channel" must match the one showChatNotification uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chatChannel = new NotificationChannel(
                    "chat_channel",
                    "Chat Messages",
                    NotificationManager.IMPORTANCE_HIGH
            );
            chatChannel.setDescription("Notifications for chat messages");

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(chatChannel);
        }
    }

    /**
     * Tapping the notification reopens this activity, clearing any activities above an existing
     * instance, and the intent carries the sender name as an extra. The notification id is the
     * current time truncated to an int, so each call posts a separate notification instead of
     * replacing the last one.
     */
    private void showChatNotification(Context context, String senderName, String message) {
        Intent intent = new Intent(context, PainterChatPage.class);
        intent.putExtra("chat_user_name", senderName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context, "chat_channel"
        )
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle("New message from " + senderName)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);

        // Skip when notification permission is missing
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED) return;

        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    @Override
    public void onBackPressed() {
        // super passes the event to the OnBackPressedDispatcher, where the callback registered in
        // onCreate shows the toast instead of closing the screen.
        super.onBackPressed();
    }

    // Upload progress callback interface
    private interface UploadProgressListener {
        /**
         * Called on the thread that writes the request body.
         */
        void onProgress(int percent);
        /**
         * Called once the server answers with a parsed 2xx body, before polling starts.
         */
        void onCompleted();
        /**
         * Called either synchronously from the Send click, or later from a response, a network
         * failure or a poll timeout.
         */
        void onFailed(String error);
        /**
         * Called when polling finds that the message list has grown past its pre-upload size.
         */
        void onDoneAndDismiss();
    }
}
