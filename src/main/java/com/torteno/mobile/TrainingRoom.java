/*
 * Runs a training forum's chat screen: it shows the forum's messages, refreshes them from the
 * server every few seconds while the screen is resumed, and posts text or file messages signed
 * with the painter's stored identity. Identity and training fields are read once in onCreate from
 * two SharedPreferences stores and sent with every post. An attachment goes from a picker or
 * camera, through a permission check that can defer the launch into pendingReadAction, to a
 * caption dialog, and then into uploadFileMessageWithProgress. That method reports upload progress
 * through ProgressRequestBody and then polls until itemList grows. itemList is the one message
 * list shared by the adapter, the periodic fetch and the upload poll, and it is only ever appended
 * to.
 */
package com.torteno.mobile;

import android.Manifest;
import android.app.Activity;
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
import androidx.annotation.Nullable;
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
 * Retrofit's Android callbacks, the Handler runnables and the launcher results all run on the main
 * thread, so itemList and the views are touched from one thread. The only exception is the
 * progress callback, which runs while OkHttp writes the request body.
 */
public class TrainingRoom extends AppCompatActivity {

    /**
     * A new instance is created on each onResume and removed in onPause, so at most one refresh
     * chain is scheduled at a time.
     */
    private Runnable messageFetcher;

    private ImageButton backButton, sendButton;
    private TextView textView,friendloginstatus;
    private EditText MessageText;
    /**
     * Points at an empty MediaStore image row that is inserted before the camera starts. The row
     * is deleted again if the capture is cancelled.
     */
    private Uri cameraUri;

    // Launchers
    private ActivityResultLauncher<Intent> cameraLauncher;
    private ActivityResultLauncher<Intent> galleryPickerLauncher;
    private ActivityResultLauncher<Intent> audioPickerLauncher;
    private ActivityResultLauncher<Intent> documentPickerLauncher;
    private ActivityResultLauncher<String[]> requestStoragePermissionsLauncher;
    private ActivityResultLauncher<String> requestCameraPermissionLauncher;
    /**
     * A one-shot action. The storage permission result callback runs it and then clears it. A
     * second request made before the first result arrives replaces the first action.
     */
    private Runnable pendingReadAction;
    private RecyclerView recyclerView;
    private ImageView imageView;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the UI thread. The refresh and poll runnables therefore run there.
     */
    private final Handler handler = new Handler();
    /**
     * This is the delay in milliseconds between refresh starts. It is not counted from the
     * previous response, so a slow server can have several fetches in flight at once.
     */
    private final int refreshInterval = 3000;
    private TrainingRoomClassMessageAdapter2 adapter;
    /**
     * The same list object is handed to the adapter, so every change here must be followed by a
     * matching notify call.
     */
    private final List<TrainingRoomClassMessageModel> itemList = new ArrayList<>();

    private PainterPostTrainingMessageApiService painterPostTrainingMessageApiService;
    /**
     * Any key missing from preferences becomes the literal "defaultValue" rather than null. That
     * value is then sent to the server unchanged.
     */
    private String login_status, painterid, painter_pix, firstname, trainingid, trainingtitle, trainingbanner, trainingvenue,trainingdate;

    /**
     * With 20 attempts 1000 ms apart, the poll gives up after about 19 seconds of waiting plus the
     * time of 20 fetches.
     */
    private final int UPLOAD_POLL_MAX_ATTEMPTS = 20;
    private final int UPLOAD_POLL_INTERVAL_MS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FORCE LIGHT MODE (disable dark mode)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_training_room);


        // POST_NOTIFICATIONS is a runtime permission only from API 33. The answer to request 101
        // is not read here; showChatNotification checks the permission again each time it posts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(
                        new String[]{ Manifest.permission.POST_NOTIFICATIONS },
                        101
                );
            }
        }


        backButton = findViewById(R.id.back_button);
        sendButton = findViewById(R.id.send_button);
        imageView = findViewById(R.id.profile_image);
        textView = findViewById(R.id.contact_name);
        friendloginstatus = findViewById(R.id.contact_status);
        recyclerView = findViewById(R.id.chat_recycler_view);
        MessageText = findViewById(R.id.message_input);



        // This callback consumes the system back gesture, so it only shows a toast. The on-screen
        // back button still leaves the screen to TrainingLog.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(TrainingRoom.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // On API 26 and above a notification channel must exist before anything is posted to it.
        // showChatNotification uses the id "chat_channel" that is created here.
        createNotificationChannels();

        // RecyclerView Setup
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to itemList, not a copy. See updateRecyclerView for how
        // appends are signalled.
        adapter = new TrainingRoomClassMessageAdapter2(itemList, this);
        recyclerView.setAdapter(adapter);

        // API init
        painterPostTrainingMessageApiService =
                PainterChatMessageApiClient.getClient()
                        .create(PainterPostTrainingMessageApiService.class);

        // Written elsewhere under the "painter_data" name. These fields supply the sender columns
        // of every text and file post.
        SharedPreferences sharedPref = getSharedPreferences("painter_data", MODE_PRIVATE);
        painterid = sharedPref.getString("painterid", "defaultValue");
        painter_pix = sharedPref.getString("painter_pix", "defaultValue");
        firstname = sharedPref.getString("firstname", "defaultValue");
        login_status = sharedPref.getString("login_status", "defaultValue");

        // trainingid from this store picks which message list fetchItems loads. It is also the
        // forum the posts go to.
        SharedPreferences sharedPreferences = getSharedPreferences("trainingforum_data", MODE_PRIVATE);
        trainingid = sharedPreferences.getString("trainingid","defaultValue");
        trainingtitle = sharedPreferences.getString("trainingtitle","defaultValue");
        trainingvenue = sharedPreferences.getString("trainingvenue","defaultValue");
        trainingdate = sharedPreferences.getString("trainingdate","defaultValue");
        trainingbanner = sharedPreferences.getString("trainingbanner","defaultValue");

        FirebaseApp.initializeApp(this);


        textView.setText(trainingtitle);



        // Load image safely
        if (trainingbanner != null && !trainingbanner.trim().isEmpty()) {
            Picasso.get()
                    .load(trainingbanner)
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(imageView);
        } else {
            // Load default image from drawable resources
            imageView.setImageResource(R.drawable.ic_user);
        }


        // registerForActivityResult must run before the activity reaches STARTED, which is why the
        // launchers are created here in onCreate.
        initLaunchers();
        // onResume also posts an immediate fetch, so two fetches start at launch. Whichever
        // response arrives first fills the empty list. The second one appends only if it holds
        // more items.
        fetchItems();

        // Button Listeners
        backButton.setOnClickListener(v -> {

            // Leaves explicitly to the training log and finishes this screen, instead of going
            // back through the back stack.
            Intent intent = new Intent(this, TrainingLog.class);
            startActivity(intent);
            finish();
        });
        sendButton.setOnClickListener(v -> sendData());
    }

    // Initialize all launchers used by attachments
    private void initLaunchers() {
        // ACTION_GET_CONTENT results carry the chosen content URI in the returned intent's data. A
        // cancelled chooser gives a non-OK code and nothing happens.
        documentPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result == null) return;
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Uri uri = result.getData().getData();
                if (uri != null) showCaptionDialog(uri, "document");
            }
        });

        galleryPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result == null) return;
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Uri uri = result.getData().getData();
                if (uri != null) showCaptionDialog(uri, "gallery");
            }
        });

        audioPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result == null) return;
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Uri uri = result.getData().getData();
                if (uri != null) showCaptionDialog(uri, "audio");
            }
        });

        // The camera app writes into cameraUri and returns no data URI, so the stored field is
        // used. On cancel or failure, the placeholder row inserted by startCameraFlow is deleted
        // and the field is cleared.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result == null) return;
            if (result.getResultCode() == Activity.RESULT_OK && cameraUri != null) {
                showCaptionDialog(cameraUri, "camera");
            } else if (cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
                cameraUri = null;
            }
        });

        // The toast appears only if every requested permission was refused. The pending action
        // runs either way and checks its own specific permission. For example, on API 33, granting
        // audio while refusing images shows no toast here, but the gallery action then sees
        // READ_MEDIA_IMAGES still missing and shows its own toast.
        requestStoragePermissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), resultMap -> {
            boolean granted = false;
            for (Boolean v : resultMap.values()) if (v != null && v) { granted = true; break; }
            if (!granted) Toast.makeText(this, "Permission required to attach files", Toast.LENGTH_SHORT).show();
            if (pendingReadAction != null) {
                Runnable action = pendingReadAction;
                pendingReadAction = null;
                action.run();
            }
        });

        // Unlike the storage path, no action is resumed after a grant; the user has to tap Camera
        // again.
        requestCameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) Toast.makeText(this, "Camera permission required to take photos", Toast.LENGTH_SHORT).show();
        });
    }

    // ========== Attachments ==========

    private void showAttachmentDialog() {
        // Inflated with a null root because the dialog supplies the parent when setView attaches
        // it.
        View v = getLayoutInflater().inflate(R.layout.dialog_attachment, null);
        ImageView docBtn = v.findViewById(R.id.icon_document);
        ImageView audioBtn = v.findViewById(R.id.icon_audio);
        ImageView galleryBtn = v.findViewById(R.id.icon_gallery);
        ImageView cameraBtn = v.findViewById(R.id.icon_camera);

        AlertDialog dialog = new AlertDialog.Builder(this).setView(v).create();
        // Makes the dialog's own frame transparent so only the inflated layout's background shows.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Each icon closes the picker dialog before starting its flow, so the dialog is gone when
        // the system picker or permission prompt appears.
        docBtn.setOnClickListener(view -> {
            dialog.dismiss();
            startDocumentFlow();
        });
        audioBtn.setOnClickListener(view -> {
            dialog.dismiss();
            startAudioFlow();
        });
        galleryBtn.setOnClickListener(view -> {
            dialog.dismiss();
            startGalleryFlow();
        });
        cameraBtn.setOnClickListener(view -> {
            dialog.dismiss();
            startCameraFlow();
        });

        try { dialog.show(); } catch (Exception ex) {
            Log.e("AttachDialog", "Failed to show dialog: " + ex.getMessage());
        }
    }

    private void startDocumentFlow() {
        // Both branches build the same chooser intent. The only difference is whether launching
        // waits for the storage permission result.
        if (needsReadExternalPermission()) requestReadPermissionsThen(() -> {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            documentPickerLauncher.launch(Intent.createChooser(i, "Select file"));
        });
        else {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            documentPickerLauncher.launch(Intent.createChooser(i, "Select file"));
        }
    }

    private void startAudioFlow() {
        // On API 33 and above needsReadExternalPermission is always false, so audio goes straight
        // to the picker there.
        if (needsReadExternalPermission()) requestReadPermissionsThen(() -> {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("audio/*");
            audioPickerLauncher.launch(Intent.createChooser(i, "Select audio"));
        });
        else {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("audio/*");
            audioPickerLauncher.launch(Intent.createChooser(i, "Select audio"));
        }
    }

    private void startGalleryFlow() {
        // Unlike the document and audio flows, this checks READ_MEDIA_IMAGES on API 33 and above,
        // so it is the only flow that asks for permission on those versions.
        if (needsReadMediaImagesPermission()) requestReadPermissionsThen(() -> {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryPickerLauncher.launch(i);
        });
        else {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryPickerLauncher.launch(i);
        }
    }

    private void startCameraFlow() {
        // The request is asynchronous, so this toast appears before the user answers. The method
        // returns so the camera is not started without permission.
        if (!isCameraPermissionGranted()) {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            Toast.makeText(this, "Please click Camera again after granting permission", Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues values = new ContentValues();
        // insert returns the URI of a new empty image row, or null if it fails. With null, the
        // result callback takes neither branch and no caption dialog opens.
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT tells the camera app to write the full image to cameraUri instead of
        // returning a thumbnail.
        i.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        cameraLauncher.launch(i);
    }

    private boolean isCameraPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean needsReadExternalPermission() {
        // READ_EXTERNAL_STORAGE no longer grants media access from API 33, so this reports no need
        // there and leaves access to the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return false;
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    private boolean needsReadMediaImagesPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED;
        else
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the permission, then re-checks once the grant result arrives, not after a fixed
     * delay. onGranted runs only if the permission is held by then; otherwise a toast shows and
     * the user picks the option again.
     */
    private void requestReadPermissionsThen(Runnable onGranted) {
        // launch only queues the request. The result arrives later on the main thread, after
        // pendingReadAction has been assigned on the following line, so the callback always finds
        // the action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] perms = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
            requestStoragePermissionsLauncher.launch(perms);
            pendingReadAction = () -> {
                // Re-checks at result time instead of trusting the grant map, so a partial grant
                // that lacks images does not launch the gallery.
                if (!needsReadMediaImagesPermission()) onGranted.run();
                else Toast.makeText(this, "Permission required to access media", Toast.LENGTH_SHORT).show();
            };
        } else {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
            requestStoragePermissionsLauncher.launch(perms);
            pendingReadAction = () -> {
                if (!needsReadExternalPermission()) onGranted.run();
                else Toast.makeText(this, "Permission required to access storage", Toast.LENGTH_SHORT).show();
            };
        }
    }

    // ======= Caption Dialog + progress UI =======

    private void showCaptionDialog(Uri uri, String type) {
        // The dialog layout provides the caption box, one of two preview widgets and an optional
        // progress bar with its text.
        View view = getLayoutInflater().inflate(R.layout.dialog_caption, null);
        EditText captionBox = view.findViewById(R.id.caption_box);
        ImageView previewImage = view.findViewById(R.id.preview_image);
        ImageView previewIcon = view.findViewById(R.id.preview_icon);
        TextView previewText = view.findViewById(R.id.preview_text);

        // Progress UI from dialog layout
        ProgressBar captionProgressBar = view.findViewById(R.id.caption_progress_bar);
        TextView captionProgressText = view.findViewById(R.id.caption_progress_text);

        // Default hide previews until type info set
        previewImage.setVisibility(View.GONE);
        previewIcon.setVisibility(View.GONE);
        previewText.setVisibility(View.GONE);

        // Hide progress UI initially
        if (captionProgressBar != null) captionProgressBar.setVisibility(View.GONE);
        if (captionProgressText != null) captionProgressText.setVisibility(View.GONE);

        // Set right preview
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
        // Stops back presses and outside taps from closing the dialog, so it can only close
        // through Cancel or the upload outcome.
        builder.setCancelable(false);

        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        // No listener here so the dialog does not auto-dismiss; dismissal is controlled after upload/poll
        builder.setPositiveButton("Send", null);

        final AlertDialog dialog = builder.create();
        dialog.show();

        // get Send button and override onClick to avoid auto-dismiss
        Button sendButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // This replaces the button's own click handling, which removes the automatic dismiss.
        sendButton.setOnClickListener(v -> {
            // disable caption editing and Send while uploading
            captionBox.setEnabled(false);
            sendButton.setEnabled(false);

            // show progress UI
            captionProgressBar.setVisibility(View.VISIBLE);
            captionProgressText.setVisibility(View.VISIBLE);
            captionProgressText.setText("Preparing upload... 0%");

            // Prepare caption string
            String captionText = captionBox.getText().toString();

            // Start upload and wait for confirmation before removing dialog
            uploadFileMessageWithProgress(uri, captionText, new UploadProgressListener() {
                @Override
                public void onProgress(int percent) {
                    // onProgress is called while OkHttp writes the request body, which for an
                    // enqueued call is off the main thread. That is why view updates are posted
                    // with runOnUiThread.
                    runOnUiThread(() -> {
                        captionProgressBar.setProgress(percent);
                        captionProgressText.setText("Uploading... " + percent + "%");
                    });
                }

                @Override
                public void onCompleted() {
                    // upload request itself completed - now wait for the message to appear (polling)
                    runOnUiThread(() -> captionProgressText.setText("Upload complete. Waiting for message..."));
                }

                @Override
                public void onFailed(String message) {
                    // After a failure the dialog is left open with Send enabled, so pressing Send
                    // again starts a fresh upload of the same URI.
                    runOnUiThread(() -> {
                        captionProgressText.setText("Upload failed: " + message);
                        // re-enable caption editing so user can retry or cancel
                        captionBox.setEnabled(true);
                        sendButton.setEnabled(true);
                    });
                }

                @Override
                public void onDoneAndDismiss() {
                    // called after poll detects new message and we can close dialog
                    runOnUiThread(dialog::dismiss);
                }
            }, dialog);

            // note: dialog remains open until upload-polling callback sets onDoneAndDismiss
        });
    }

    // Listener used by uploadFileMessageWithProgress
    private interface UploadProgressListener {
        void onProgress(int percent); // 0..100
        void onCompleted(); // upload POST complete (server acknowledged)
        void onFailed(String message);
        void onDoneAndDismiss(); // called when we verified new message and caller can dismiss dialog
    }

    // Fetch messages
    private void fetchItems() {
        // A new service proxy is created on every call. The list is always the full message set
        // for trainingid, and updateRecyclerView decides what is new.
        TrainingRoomClassMessageApiService apiService =
                PainterChatMessageApiClient.getClient()
                        .create(TrainingRoomClassMessageApiService.class);

        Call<List<TrainingRoomClassMessageModel>> call = apiService.getItems(trainingid);

        call.enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<List<TrainingRoomClassMessageModel>> call,
                                   Response<List<TrainingRoomClassMessageModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // normal path
                    List<TrainingRoomClassMessageModel> messages = response.body();

                    // empty list if null
                    if (messages == null) {
                        messages = new ArrayList<>();
                    }

                    // On success the whole list is passed on. updateRecyclerView appends only the
                    // items beyond the current count.
                    updateRecyclerView(messages);
                } else {
                    // normal fail
                    updateRecyclerView(new ArrayList<>());
                    Log.w("ChatPage", "Empty or failed response");
                }
            }

            @Override
            public void onFailure(Call<List<TrainingRoomClassMessageModel>> call, Throwable t) {
                // normal error
                Log.e("API_ERROR", t.getMessage(), t);
                updateRecyclerView(new ArrayList<>());
            }
        });
    }




    /**
     * This overload is the same fetch, but onComplete runs after the list update on success, on an
     * unsuccessful response and on a network failure. Callers like the upload poll can therefore
     * continue in every case.
     */
    private void fetchItems(@Nullable Runnable onComplete) {
        TrainingRoomClassMessageApiService apiService =
                PainterChatMessageApiClient.getClient()
                        .create(TrainingRoomClassMessageApiService.class);

        Call<List<TrainingRoomClassMessageModel>> call = apiService.getItems(trainingid);

        call.enqueue(new Callback<List<TrainingRoomClassMessageModel>>() {
            @Override
            public void onResponse(Call<List<TrainingRoomClassMessageModel>> call,
                                   Response<List<TrainingRoomClassMessageModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // normal success
                    List<TrainingRoomClassMessageModel> messages = response.body();

                    // empty set if it's null
                    if (messages == null) {
                        messages = new ArrayList<>();
                    }

                    updateRecyclerView(messages);
                } else {
                    // failed response - use an empty set
                    updateRecyclerView(new ArrayList<>());
                }

                // Runs after updateRecyclerView, so the callback sees itemList with any new
                // messages already appended.
                if (onComplete != null) {
                    onComplete.run();
                }
            }

            @Override
            public void onFailure(Call<List<TrainingRoomClassMessageModel>> call, Throwable t) {
                // normal failure case
                Log.e("API_ERROR", t.getMessage(), t);

                updateRecyclerView(new ArrayList<>()); // set empty list

                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
    }


    /**
     * Treats the server list as append-only and compares it by count. For example, with 10 items
     * shown and 12 returned, indexes 10 and 11 are appended and the adapter is told of 2
     * insertions at 10. If 8 are returned, nothing changes, and edits to existing messages never
     * show.
     */
    private void updateRecyclerView(List<TrainingRoomClassMessageModel> newMessages) {
        // Only a null list is rejected here; an empty list goes through the checks below.
        if (newMessages == null) return;

        // Measured before inserting. canScrollVertically(1) is false when the list is already
        // scrolled to its end, and only then does it follow new messages.
        boolean isAtBottom = !recyclerView.canScrollVertically(1);

        // The first non-empty load jumps to the newest message, whatever the scroll position.
        if (itemList.isEmpty()) {
            itemList.addAll(newMessages);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(itemList.size() - 1);
            return;
        }

        int oldSize = itemList.size();
        int newSize = newMessages.size();

        // Items at indexes below oldSize are assumed unchanged and are never replaced.
        if (newSize > oldSize) {
            List<TrainingRoomClassMessageModel> addedItems = newMessages.subList(oldSize, newSize);
            itemList.addAll(addedItems);
            adapter.notifyItemRangeInserted(oldSize, addedItems.size());
            if (isAtBottom) recyclerView.scrollToPosition(itemList.size() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts polling each time the screen comes to the foreground and pairs with the stop in
        // onPause.
        startFetchingMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopFetchingMessages();
    }

    private void startFetchingMessages() {
        // Each run starts one asynchronous fetch and immediately schedules itself 3000 ms later.
        // It does not wait for the response, so a slow fetch does not delay the next one.
        messageFetcher = new Runnable() {
            @Override
            public void run() {
                fetchItems();
                handler.postDelayed(this, refreshInterval);
            }
        };
        handler.post(messageFetcher);
    }

    private void stopFetchingMessages() {
        // This only removes the scheduled runnable. Fetches already in flight still deliver their
        // results, and the upload poll runnable is not affected.
        handler.removeCallbacks(messageFetcher);
    }
    private void sendData() {
        // Generate a message ID
        String trainingmessageId = "CMT-" + new Random().nextInt(100000);

        // Get the text entered by the user
        String txtMessage = MessageText.getText().toString().trim();

        // Input is trimmed first, so a whitespace-only message is rejected here and sends nothing.
        if (txtMessage.isEmpty()) {
            Toast.makeText(TrainingRoom.this, "You did not enter a message", Toast.LENGTH_SHORT).show();
            return;
        }

        // Use painterPostTrainingMessageApiService to make the API call
        Call<PainterChatPagePostResponseModel> call = painterPostTrainingMessageApiService.submitForm(
                painterid, firstname, painter_pix,txtMessage, trainingmessageId,trainingid
        );

        call.enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<PainterChatPagePostResponseModel> call, Response<PainterChatPagePostResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PainterChatPagePostResponseModel model = response.body();

                    // The server's message is shown whether its success flag is true or false.
                    Toast.makeText(TrainingRoom.this, model.getMessage(), Toast.LENGTH_SHORT).show();

                    // Message sent successfully, now fetch updated messages
                    if (model.isSuccess()) {
                        fetchItems(); // refresh chat list to show the new message
                        MessageText.setText("");
                    }

                } else {
                    Toast.makeText(TrainingRoom.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                Toast.makeText(TrainingRoom.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ========== Upload with progress + verification ==========

    // This method uploads file but provides progress callbacks and then polls the server for a new message.
    // It takes an AlertDialog param so it can dismiss after verification (or on failure).
    private void uploadFileMessageWithProgress(Uri fileUri, String caption, UploadProgressListener listener, AlertDialog captionDialog) {
        // Failures found before the request (no URI, unreadable file) leave the caption dialog
        // open with editing re-enabled. After the request, a failed upload does too when a listener
        // shows it.
        if (fileUri == null) {
            // The listener methods are not posted here. On these paths they run directly on the
            // calling thread, which is the main thread when called from the caption dialog.
            if (listener != null) listener.onFailed("No file");
            return;
        }

        // A null part means the file could not be turned into a request body. That is reported
        // like a missing URI, before any request is made.
        MultipartBody.Part filePart = FileUtils.prepareFilePart(getContentResolver(), "file", fileUri);
        if (filePart == null) {
            if (listener != null) listener.onFailed("File error!");
            return;
        }

        // capture old message count to verify later
        int oldCount = itemList.size();

        // Null fields are sent as empty strings, so every form part is always present.
        RequestBody rbPainterId = RequestBody.create(painterid == null ? "" : painterid, MultipartBody.FORM);
        RequestBody rbFirstName = RequestBody.create(firstname == null ? "" : firstname, MultipartBody.FORM);
        RequestBody rbTrainingid = RequestBody.create(trainingid == null ? "" : trainingid, MultipartBody.FORM);
        RequestBody rbPainterPix = RequestBody.create(painter_pix == null ? "" : painter_pix, MultipartBody.FORM);
        RequestBody rbCaption = RequestBody.create(caption == null ? "" : caption, MultipartBody.FORM);

        // Create an output MultipartBody.Part that uses a ProgressRequestBody wrapper.
        // This wrapper uses the original body's contentLength and writes to the sink while tapping into progress.
        RequestBody originalBody = filePart.body();
        // The percentage is computed in long to avoid overflow on large files. For example, 4096
        // of 10240 bytes gives 409600 / 10240 = 40. An unknown length (contentLength -1) gives no
        // progress updates at all.
        RequestBody progressRequestBody = new ProgressRequestBody(originalBody, (long uploaded, long total) -> {
            if (listener != null && total > 0) {
                int percent = (int) ((uploaded * 100) / total);
                listener.onProgress(percent);
            }
        });

        // The name sent to the server comes from the URI, not from the part FileUtils built. It
        // falls back to "file" when none can be found.
        String filename = getFileNameFromUri(fileUri);
        if (filename == null) filename = "file";

        // A new part is built around the progress body. Only its body is reused from filePart,
        // while the disposition uses the filename above.
        MultipartBody.Part progressPart = MultipartBody.Part.createFormData("file", filename, progressRequestBody);

        TutorTrainingFileApi api = PainterChatMessageApiClient.getClient().create(TutorTrainingFileApi.class);
        Call<PainterChatPagePostResponseModel> call =
                api.uploadFile(rbPainterId, rbFirstName, rbPainterPix, progressPart, rbTrainingid, rbCaption);

        call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
            @Override
            public void onResponse(Call<PainterChatPagePostResponseModel> call, Response<PainterChatPagePostResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Upload POST succeeded. Let user know and then verify server store of message.
                    if (listener != null) listener.onCompleted();

                    PainterChatPagePostResponseModel body = response.body();
                    // The HTTP call can succeed while the server's own flag reports failure. Only
                    // a true flag starts the poll.
                    if (body.isSuccess()) {
                        // Poll to verify the new message shows up in the chat list
                        pollForNewMessage(oldCount, new PollCallback() {
                            @Override
                            public void onNewMessageFound() {
                                // We found the new message in the chat list - dismiss dialog and notify listener
                                if (listener != null) listener.onDoneAndDismiss();
                                try {
                                    if (captionDialog != null && captionDialog.isShowing()) {
                                        captionDialog.dismiss();
                                    }
                                } catch (Exception ignored) {}
                            }

                            @Override
                            public void onTimeout() {
                                // Server said success but message never arrived in UI within polling window
                                if (listener != null) listener.onFailed("Timeout waiting for message");
                                try {
                                    if (captionDialog != null && captionDialog.isShowing()) {
                                        captionDialog.dismiss();
                                    }
                                } catch (Exception ignored) {}
                            }
                        });
                    } else {
                        // server returned success=false
                        if (listener != null) listener.onFailed("Server returned failure");
                        try {
                            // With a listener, the failure is left on screen in the open dialog
                            // for retry. The dialog is closed here only when there is no listener
                            // to show it.
                            if (listener == null && captionDialog != null && captionDialog.isShowing()) {
                                captionDialog.dismiss();
                            }
                        } catch (Exception ignored) {}
                    }

                } else {
                    if (listener != null) listener.onFailed("Upload failed (server)");
                    try {
                        if (listener == null && captionDialog != null && captionDialog.isShowing()) {
                            captionDialog.dismiss();
                        }
                    } catch (Exception ignored) {}
                }
            }

            @Override
            public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                // A Throwable can have a null message, so a fixed text is used then.
                if (listener != null) listener.onFailed(t.getMessage() == null ? "Network error" : t.getMessage());
                try {
                    if (listener == null && captionDialog != null && captionDialog.isShowing()) {
                        captionDialog.dismiss();
                    }
                } catch (Exception ignored) {}
            }
        });
    }

    // Poll callback interface to return when a new message is observed
    private interface PollCallback {
        void onNewMessageFound();
        void onTimeout();
    }

    // Polls the server for new message count; calls callback when detected or timeout occurs
    private void pollForNewMessage(int oldCount, PollCallback cb) {
        // A one-element array so the anonymous Runnable can increase a count that is shared across
        // its runs.
        final int[] attempts = {0};

        Runnable poller = new Runnable() {
            @Override
            public void run() {
                // The count rises before each fetch. The 20th fetch that finds no growth calls
                // onTimeout instead of scheduling another run.
                attempts[0]++;
                // fetch messages, then check itemList size after fetch
                fetchItems(() -> {
                    if (itemList.size() > oldCount) {
                        // a new message likely arrived
                        if (cb != null) cb.onNewMessageFound();
                    } else {
                        // not yet, continue polling if attempts < max
                        if (attempts[0] < UPLOAD_POLL_MAX_ATTEMPTS) {
                            // Inside the lambda, this refers to the enclosing anonymous Runnable,
                            // so the same poller with its shared attempt count is posted again.
                            handler.postDelayed(this, UPLOAD_POLL_INTERVAL_MS);
                        } else {
                            if (cb != null) cb.onTimeout();
                        }
                    }
                });
            }
        };

        // run immediately, then schedule
        handler.post(poller);
    }

    /**
     * For content URIs it reads the provider's DISPLAY_NAME. Otherwise, or if that lookup fails,
     * it uses the last path segment. For example, a file URI ending in /Download/a.pdf gives
     * "a.pdf", a path with no slash is returned whole, and a URI with no path gives null.
     */
    private String getFileNameFromUri(Uri uri) {
        if (uri == null) return null;
        String result = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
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
            result = cut != -1 ? path.substring(cut + 1) : path;
        }
        return result;
    }

    /**
     * A simpler upload with no progress and no caption dialog. Results are shown only as toasts,
     * and on success the list refreshes once instead of polling.
     */
    private void uploadFileMessage(Uri fileUri, String caption) {
        if (fileUri == null) return;

        MultipartBody.Part filePart =
                FileUtils.prepareFilePart(getContentResolver(), "file", fileUri);

        if (filePart == null) {
            Toast.makeText(this, "File error!", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestBody rbPainterId   = RequestBody.create(painterid == null ? "" : painterid, MultipartBody.FORM);
        RequestBody rbFirstName   = RequestBody.create(firstname == null ? "" : firstname, MultipartBody.FORM);
        RequestBody rbTrainingid   = RequestBody.create(trainingid == null ? "" : trainingid, MultipartBody.FORM);
        RequestBody rbPainterPix = RequestBody.create(painter_pix == null ? "" : painter_pix, MultipartBody.FORM);
        RequestBody rbCaption = RequestBody.create(caption == null ? "" : caption, MultipartBody.FORM);

        TutorTrainingFileApi api = PainterChatMessageApiClient.getClient().create(TutorTrainingFileApi.class);

        Call<PainterChatPagePostResponseModel> call =
                api.uploadFile(rbPainterId, rbFirstName, rbPainterPix, filePart, rbTrainingid, rbCaption);

        call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
            @Override
            public void onResponse(Call<PainterChatPagePostResponseModel> call, Response<PainterChatPagePostResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(TrainingRoom.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().isSuccess()) {
                        // A single fetch. If the server has not listed the message yet, the
                        // periodic refresh picks it up later.
                        fetchItems();
                    }
                } else {
                    Toast.makeText(TrainingRoom.this, "Upload failed!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                Toast.makeText(TrainingRoom.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void createNotificationChannels() {
        // NotificationChannel exists only from API 26. Creating a channel again with the same id
        // keeps its existing user settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chatChannel = new NotificationChannel(
                    "chat_channel",
                    "Chat Messages",
                    NotificationManager.IMPORTANCE_HIGH
            );
            chatChannel.setDescription("Notifications for chat messages");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(chatChannel);
        }
    }

    /**
     * Builds a tap intent to PainterChatPage that carries the sender's name. FLAG_IMMUTABLE is
     * required for PendingIntents from API 31, and FLAG_ONE_SHOT allows the intent to be sent only
     * once.
     */
    private void showChatNotification(Context context, String senderName, String message) {
        Intent intent = new Intent(context, PainterChatPage.class);
        intent.putExtra("chat_user_name", senderName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "chat_channel")
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle("New message from " + senderName)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // The notification is built first and dropped here if the permission is not granted, so
        // nothing is posted without it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The millisecond clock, truncated to int, serves as the notification id. Notifications
        // posted in different milliseconds get different ids and do not replace each other.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    @Override
    public void onBackPressed() {
        // super routes the press to the back dispatcher, where the callback registered in onCreate
        // consumes it and shows its toast.
        super.onBackPressed();
    }

    // ======================
    // ProgressRequestBody wrapper
    // ======================
    private static class ProgressRequestBody extends RequestBody {
        /**
         * The wrapped body supplies the content type, the length and the bytes. This class only
         * changes how the bytes reach the sink.
         */
        private final RequestBody delegate;
        private final ProgressCallback callback;

        /**
         * Progress is reported once per segment. For example, a 5000-byte body is written as 2048,
         * 2048 and 904 bytes, giving 40, 81 and 100 percent.
         */
        private static final int SEGMENT_SIZE = 2048; // 2KB segments

        interface ProgressCallback {
            void onProgress(long uploaded, long total);
        }

        ProgressRequestBody(RequestBody delegate, ProgressCallback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override public MediaType contentType() { return delegate.contentType(); }
        @Override public long contentLength() throws java.io.IOException { return delegate.contentLength(); }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws java.io.IOException {
            // The total comes from the wrapped body. If it is unknown (-1), the loop still writes
            // everything but reports nothing.
            long total = contentLength();
            // Buffer the delegate's output, then write it to the sink in segments to report progress
            okio.Buffer tempBuffer = new okio.Buffer();
            delegate.writeTo(tempBuffer);
            long size = tempBuffer.size();
            long uploaded = 0;

            while (size > 0) {
                long segment = Math.min(SEGMENT_SIZE, size);
                // Buffer.write(source, count) moves bytes out of tempBuffer, so the buffer shrinks
                // in step with size and is empty when the loop ends.
                sink.write(tempBuffer, segment);
                uploaded += segment;
                size -= segment;
                if (callback != null && total > 0) {
                    callback.onProgress(uploaded, total);
                }
            }
            // Flushes so the last partial segment is pushed to the sink before the request body is
            // considered complete.
            sink.flush();
        }
    }
}
