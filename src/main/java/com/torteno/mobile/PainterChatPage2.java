/*
 * Runs a one-to-one chat screen. It reads the user's and the chat partner's identifiers from two
 * shared-preference files, shows the partner's name, picture and online label, and re-fetches the
 * whole message list from the server every three seconds while the screen is resumed. Text is
 * posted through one Retrofit interface. Files picked as a document, audio, gallery image or
 * camera photo go through a caption dialog and then a multipart upload whose file body is wrapped
 * to report percent progress. After a successful upload, the list is polled once a second until it
 * grows past its pre-upload size or 20 attempts pass, and every fetch hands its result to
 * updateRecyclerView, which rewrites the shared itemList only when the server list differs.
 */
package com.torteno.mobile;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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

/**
 * The periodic fetch loop and the upload flow share handler and itemList. Retrofit on Android
 * delivers enqueue callbacks on the main thread, so list updates and view changes all happen on
 * that thread.
 */
public class PainterChatPage2 extends AppCompatActivity {

  /**
   * Created while the activity is constructed, so it is bound to the main looper; every runnable
   * posted here runs on the UI thread and can touch itemList and views directly.
   */
  private final Handler handler = new Handler();
  /**
   * Milliseconds between posts of the fetch runnable. The delay is counted from when the request
   * is enqueued, not from when its response arrives.
   */
  private final int refreshInterval = 3000;

  private TextView textView, friendloginstatus;
  private EditText MessageText;
  private ImageButton sendButton, attachButton, backButton, cameraButton;
  private ImageView imageView;
  private RecyclerView recyclerView;

  /**
   * Passed to the adapter by reference and rewritten in place with clear and addAll, so the
   * adapter keeps seeing the same list. Its size is also the baseline the upload poll compares
   * against.
   */
  private final List<PainterChatMessageModel> itemList = new ArrayList<>();
  private PainterChatMessageAdapter adapter;
  /**
   * Replaced by startFetchingMessages on every resume so that onPause can remove the current
   * instance from handler.
   */
  private Runnable messageFetcher;

  /**
   * Filled from the painter_data preferences; missing keys become the literal "defaultValue",
   * which is then sent to the server like any other value.
   */
  private String painterid, firstname, painter_pix, login_status;
  /**
   * Filled from the chatid_data preferences; these identify the partner and the conversation in
   * every fetch and send.
   */
  private String friendid, friendname, friendpix, chatid;

  private PainterChatPagePostApiInterface painterChatPagePostApiInterface;

  // Polling after an upload
  private final int UPLOAD_POLL_MAX_ATTEMPTS = 20;
  /**
   * With 20 attempts one second apart, the poll gives up after about 20 seconds plus the time the
   * requests take.
   */
  private final int UPLOAD_POLL_INTERVAL_MS = 1000;

  // File-picker launchers
  private ActivityResultLauncher<Intent> documentPickerLauncher;
  private ActivityResultLauncher<Intent> galleryPickerLauncher;
  private ActivityResultLauncher<Intent> audioPickerLauncher;

  // Camera helpers
  private Uri cameraUri;
  private ActivityResultLauncher<Intent> cameraLauncher;

  // Permission launchers
  private ActivityResultLauncher<String[]> requestStoragePermissionsLauncher;
  private ActivityResultLauncher<String> requestCameraPermissionLauncher;
  /**
   * Set by requestReadPermissionsThen and consumed by the storage permission callback, which
   * clears it before running it so one result cannot run it twice.
   */
  private Runnable pendingReadAction;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Forces the light theme before setContentView so the layout inflates with day resources
    // whatever the system setting is.
    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(
        androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
    setContentView(R.layout.activity_painter_chat_page2);

    // ask runtime POST_NOTIFICATIONS on Android 13+ (if needed)
    if (Build.VERSION.SDK_INT >= 33) {
      if (checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS)
          != android.content.pm.PackageManager.PERMISSION_GRANTED) {
        // This only asks; showChatNotification checks the grant again before it posts anything.
        requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 101);
      }
    }

    // Disable back button in this activity
    getOnBackPressedDispatcher()
        .addCallback(
            this,
            new OnBackPressedCallback(true) {
              @Override
              public void handleOnBackPressed() {
                // The enabled callback takes every system back press, so the header's back_button,
                // which opens the painter list, is the way out of this screen.
                Toast.makeText(PainterChatPage2.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
              }
            });

    // UI init
    cameraButton = findViewById(R.id.camera_button);
    attachButton = findViewById(R.id.attachment_button);
    backButton = findViewById(R.id.back_button);
    sendButton = findViewById(R.id.send_button);
    imageView = findViewById(R.id.profile_image);
    textView = findViewById(R.id.contact_name);
    friendloginstatus = findViewById(R.id.contact_status);
    recyclerView = findViewById(R.id.chat_recycler_view);
    MessageText = findViewById(R.id.message_input);

    // On API 26 and later a notification needs its channel to exist first; creating a channel that
    // already exists only updates it, so calling this on every create is harmless.
    createNotificationChannels();

    // RecyclerView setup
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter gets itemList itself, so updateRecyclerView only has to change that list and
    // notify.
    adapter = new PainterChatMessageAdapter(itemList, this);
    recyclerView.setAdapter(adapter);

    painterChatPagePostApiInterface =
        PainterChatMessageApiClient.getClient().create(PainterChatPagePostApiInterface.class);

    // read preferences
    SharedPreferences sharedPref = getSharedPreferences("painter_data", 0);
    // getSharedPreferences with mode 0 is MODE_PRIVATE.
    painterid = sharedPref.getString("painterid", "defaultValue");
    firstname = sharedPref.getString("firstname", "defaultValue");
    painter_pix = sharedPref.getString("painter_pix", "defaultValue");
    login_status = sharedPref.getString("login_status", "defaultValue");

    SharedPreferences sharedPref2 = getSharedPreferences("chatid_data", 0);
    friendid = sharedPref2.getString("friendid", "defaultValue");
    friendname = sharedPref2.getString("friendname", "defaultValue");
    friendpix = sharedPref2.getString("friendpix", "defaultValue");
    chatid = sharedPref2.getString("chatid", "defaultValue");
    // This second read replaces the value taken from painter_data, so the online label reflects
    // the chatid_data entry.
    login_status = sharedPref2.getString("login_status", "defaultValue");

    FirebaseApp.initializeApp(this);

    textView.setText(friendname);
    // A missing key yields "defaultValue", not null, so this branch catches only a stored blank
    // value; anything else goes to Picasso, which shows ic_user on failure.
    if (friendpix == null || friendpix.trim().isEmpty()) {
      imageView.setImageResource(R.drawable.ic_user);
    } else {
      Picasso.get()
          .load(friendpix)
          .placeholder(R.drawable.ic_user)
          .error(R.drawable.ic_user)
          .into(imageView);
    }

    // Only the exact string "1" shows "online"; a missing key gives "defaultValue" and leaves the
    // label blank.
    if (login_status.equals("1")) {
      friendloginstatus.setText("online");
    } else {
      friendloginstatus.setText("");
    }

    // Initialize launchers (permissions, pickers, camera)
    initLaunchers();

    // initial load
    fetchItems();

    // Click listeners
    backButton.setOnClickListener(v -> {
      // Opens the painter list as a new activity and finishes this one, so this chat is not left
      // on the back stack.
      Intent intent = new Intent(PainterChatPage2.this, PainterGetPainterList.class);
      startActivity(intent);
      finish();
    });

    // send a text message
    sendButton.setOnClickListener(v -> sendData());

    // attachment button opens custom dialog (document, audio, gallery, camera)
    attachButton.setOnClickListener(v -> showAttachmentDialog());

    // camera button triggers camera flow
    cameraButton.setOnClickListener(v -> startCameraFlow());
  }

  // ---------------- Launchers / permission handling ----------------

  private void initLaunchers() {
    // Document picker
    documentPickerLauncher =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
              // Each picker forwards only an OK result with a non-null data URI; a cancel or an
              // empty result ends the flow without showing a dialog.
              if (result == null) return;
              if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Uri uri = result.getData().getData();
                if (uri != null) showCaptionDialog(uri, "document");
              }
            });

    // Gallery picker
    galleryPickerLauncher =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
              if (result == null) return;
              if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Uri uri = result.getData().getData();
                if (uri != null) showCaptionDialog(uri, "gallery");
              }
            });

    // Audio picker
    audioPickerLauncher =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
              if (result == null) return;
              if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Uri uri = result.getData().getData();
                if (uri != null) showCaptionDialog(uri, "audio");
              }
            });

    // Camera: writes to cameraUri created in insert
    cameraLauncher =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
              if (result == null) return;
              // cameraUri was set in startCameraFlow before launch, and the camera app wrote the
              // photo into it, so that same URI is captioned and uploaded.
              if (result.getResultCode() == Activity.RESULT_OK && cameraUri != null) {
                showCaptionDialog(cameraUri, "camera");
              } else if (cameraUri != null) {
                // No photo was taken, so the empty entry created before launch is removed.
                getContentResolver().delete(cameraUri, null, null);
                cameraUri = null;
              }
            });

    // Storage permission launcher (multiple)
    requestStoragePermissionsLauncher =
        registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            resultMap -> {
              // Grants are combined with OR. For example, on API 33 granting only READ_MEDIA_AUDIO
              // sets granted and suppresses this toast, while the pending action still checks
              // READ_MEDIA_IMAGES itself.
              boolean granted = false;
              for (Boolean b : resultMap.values()) {
                if (b != null && b) {
                  granted = true;
                  break;
                }
              }
              if (!granted) {
                Toast.makeText(this, "Permission required to attach files", Toast.LENGTH_SHORT).show();
              }
              // The pending action runs whether or not anything was granted, because it does its
              // own permission check and shows its own toast.
              if (pendingReadAction != null) {
                Runnable action = pendingReadAction;
                pendingReadAction = null;
                action.run();
              }
            });

    // Camera permission launcher (single)
    requestCameraPermissionLauncher =
        registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> {
              // Only a toast is shown; the camera flow is not resumed after a grant, which is why
              // startCameraFlow asks the user to tap again.
              if (!granted) {
                Toast.makeText(this, "Camera permission required to take photos", Toast.LENGTH_SHORT).show();
              }
            });
  }

  private void showAttachmentDialog() {
    // Inflated without a parent because the AlertDialog supplies the container when the view is
    // set.
    View dialogView = getLayoutInflater().inflate(R.layout.dialog_attachment, null);
    ImageView docBtn = dialogView.findViewById(R.id.icon_document);
    ImageView audioBtn = dialogView.findViewById(R.id.icon_audio);
    ImageView galleryBtn = dialogView.findViewById(R.id.icon_gallery);
    ImageView cameraBtn = dialogView.findViewById(R.id.icon_camera);

    AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
    if (dialog.getWindow() != null) {
      // A transparent window background lets the rounded or custom background of dialog_attachment
      // show instead of the default dialog frame.
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    // Each icon closes this dialog first and then starts a flow that may open a permission prompt,
    // a picker or the camera.
    docBtn.setOnClickListener(v -> { dialog.dismiss(); startDocumentFlow(); });
    audioBtn.setOnClickListener(v -> { dialog.dismiss(); startAudioFlow(); });
    galleryBtn.setOnClickListener(v -> { dialog.dismiss(); startGalleryFlow(); });
    cameraBtn.setOnClickListener(v -> { dialog.dismiss(); startCameraFlow(); });

    // A failure to show, for example when the activity window is already gone, is logged instead
    // of crashing the screen.
    try {
      dialog.show();
    } catch (Exception ex) {
      Log.e("AttachDialog", "Failed to show dialog: " + ex.getMessage());
    }
  }

  // ---------------- Flows for document / audio / gallery / camera ----------------

  private void startDocumentFlow() {
    // On API 33 and later needsReadExternalPermission returns false, so documents and audio are
    // picked at once without any request.
    if (needsReadExternalPermission()) {
      requestReadPermissionsThen(() -> {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        documentPickerLauncher.launch(Intent.createChooser(intent, "Select file"));
      });
    } else {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType("*/*");
      documentPickerLauncher.launch(Intent.createChooser(intent, "Select file"));
    }
  }

  private void startAudioFlow() {
    // Same permission rule as the document flow; only the MIME filter and the launcher that
    // receives the result differ.
    if (needsReadExternalPermission()) {
      requestReadPermissionsThen(() -> {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        audioPickerLauncher.launch(Intent.createChooser(intent, "Select audio"));
      });
    } else {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType("audio/*");
      audioPickerLauncher.launch(Intent.createChooser(intent, "Select audio"));
    }
  }

  private void startGalleryFlow() {
    // Unlike documents and audio, the gallery needs READ_MEDIA_IMAGES on API 33 and later and
    // READ_EXTERNAL_STORAGE below that.
    if (needsReadMediaImagesPermission()) {
      requestReadPermissionsThen(() -> {
        // ACTION_PICK on the MediaStore images collection returns the content URI of one chosen
        // image to galleryPickerLauncher.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryPickerLauncher.launch(intent);
      });
    } else {
      Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      galleryPickerLauncher.launch(intent);
    }
  }

  private void startCameraFlow() {
    // Make sure CAMERA permission is at least requested
    if (!isCameraPermissionGranted()) {
      // The request is asynchronous and its callback does not restart this flow, so the method
      // returns here without opening the camera.
      requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA);
      Toast.makeText(this, "Please click Camera again after granting permission", Toast.LENGTH_SHORT).show();
      return;
    }

    ContentValues values = new ContentValues();
    // Inserting empty ContentValues creates a MediaStore image entry and returns its URI for the
    // camera app to write into through EXTRA_OUTPUT. If insert returns null, cameraUri stays null
    // and the camera result callback does nothing.
    cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    camIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
    cameraLauncher.launch(camIntent);
  }

  // ---------------- Permission helpers ----------------

  private boolean isCameraPermissionGranted() {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
  }

  private boolean needsReadExternalPermission() {
    // From API 33 READ_EXTERNAL_STORAGE is no longer what grants media access, so this reports
    // that no request is needed.
    if (Build.VERSION.SDK_INT >= 33) return false;
    return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
  }

  private boolean needsReadMediaImagesPermission() {
    if (Build.VERSION.SDK_INT >= 33) {
      return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED;
    } else {
      return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }
  }

  /**
   * The launcher result always arrives later on the main thread, after this method has returned,
   * so pendingReadAction is already set when the storage callback reads it.
   */
  private void requestReadPermissionsThen(Runnable onGranted) {
    if (Build.VERSION.SDK_INT >= 33) {
      // On API 33 and later only the gallery flow reaches this branch, because
      // needsReadExternalPermission is false there. All three media permissions are requested in
      // one prompt.
      String[] perms = new String[]{
          Manifest.permission.READ_MEDIA_IMAGES,
          Manifest.permission.READ_MEDIA_VIDEO,
          Manifest.permission.READ_MEDIA_AUDIO
      };
      requestStoragePermissionsLauncher.launch(perms);
      // This re-checks when the launcher result arrives rather than after a fixed delay. The action
      // runs only if permission is already granted when the check fires. Otherwise the user sees
      // the toast and has to start the flow again.
      pendingReadAction = () -> {
        if (!needsReadMediaImagesPermission()) onGranted.run();
        else Toast.makeText(this, "Permission required to access media", Toast.LENGTH_SHORT).show();
      };
    } else {
      // Below API 33 one storage permission covers documents, audio and the gallery.
      String[] perms = new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE };
      requestStoragePermissionsLauncher.launch(perms);
      pendingReadAction = () -> {
        if (!needsReadExternalPermission()) onGranted.run();
        else Toast.makeText(this, "Permission required to access storage", Toast.LENGTH_SHORT).show();
      };
    }
  }

  // ---------------- Caption dialog + upload with progress ----------------

 private void showCaptionDialog(Uri uri, String type) {
    // Builds a preview and caption dialog for one picked URI; type is one of "document",
    // "gallery", "audio" or "camera", as passed by the launchers.
    View view = getLayoutInflater().inflate(R.layout.dialog_caption, null);

    EditText captionBox = view.findViewById(R.id.caption_box);
    ImageView previewImage = view.findViewById(R.id.preview_image);
    ImageView previewIcon = view.findViewById(R.id.preview_icon);
    TextView previewText = view.findViewById(R.id.preview_text);

    // progress views from dialog_caption.xml
    ProgressBar captionProgressBar = view.findViewById(R.id.caption_progress_bar);
    TextView captionProgressText = view.findViewById(R.id.caption_progress_text);

    previewImage.setVisibility(View.GONE);
    previewIcon.setVisibility(View.GONE);
    previewText.setVisibility(View.GONE);

    if (captionProgressBar != null) captionProgressBar.setVisibility(View.GONE);
    if (captionProgressText != null) captionProgressText.setVisibility(View.GONE);

    // Gallery and camera images are decoded straight from the URI into the preview; audio and
    // documents show an icon and a label, and any other type shows no preview.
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
    // Not cancelable, so a touch outside or the back key cannot close the dialog during an upload;
    // only Cancel or the upload callbacks close it.
    builder.setCancelable(false);
    builder.setNegativeButton("Cancel", (d, w) -> d.dismiss());
    // A null listener here, replaced on the button after show, keeps the dialog open after Send is
    // tapped, because listeners set through the builder close the dialog on every click. getButton
    // returns a button only once the dialog has been shown.
    builder.setPositiveButton("Send", null);
    AlertDialog dialog = builder.create();
    dialog.show();

    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    positiveButton.setOnClickListener(v -> {

        // disable UI while uploading
        positiveButton.setEnabled(false);
        captionBox.setEnabled(false);
        captionProgressBar.setVisibility(View.VISIBLE);
        captionProgressText.setVisibility(View.VISIBLE);
        captionProgressText.setText("Preparing upload... 0%");

        // The caption may be empty; it is then sent as an empty form field.
        String caption = captionBox.getText().toString();

        uploadFileMessageWithProgress(
                uri,
                caption,
                new UploadProgressListener() {

                    @Override
                    public void onProgress(int percent) {
                        // onProgress is driven from ProgressRequestBody.writeTo, which OkHttp runs
                        // on a background thread, so the views are updated through runOnUiThread.
                        runOnUiThread(() -> {
                            captionProgressBar.setProgress(percent);
                            captionProgressText.setText("Uploading... " + percent + "%");
                        });
                    }

                    @Override
                    public void onCompleted() {
                        // The server has accepted the response at this point, but the dialog stays
                        // open until polling sees the new message.
                        runOnUiThread(() -> captionProgressText.setText("Upload complete. Waiting for message..."));
                    }

                    @Override
                    public void onFailed(String message) {
                        // The same URI is kept, so tapping Send again starts a complete new
                        // upload.
                        runOnUiThread(() -> {
                            captionProgressText.setText("Upload failed: " + message);
                            captionBox.setEnabled(true); // allow retry
                            positiveButton.setEnabled(true);
                        });
                    }

                    @Override
                    public void onDoneAndDismiss() {
                        // Polling found the message; closing the dialog ends the upload UI.
                        runOnUiThread(() -> dialog.dismiss());
                    }
                },
                dialog
        );
    });
}

// ---------------- API fetching ----------------

private void fetchItems() {
    // Asks the server for the whole conversation between painterid and friendid in chatid;
    // updateRecyclerView decides whether the view changes.
    PainterChatMessageApiService apiService = PainterChatMessageApiClient.getClient().create(PainterChatMessageApiService.class);
    Call<List<PainterChatMessageModel>> call = apiService.getItems(painterid, friendid, chatid);

    call.enqueue(new Callback<List<PainterChatMessageModel>>() {
        @Override
        public void onResponse(Call<List<PainterChatMessageModel>> call, Response<List<PainterChatMessageModel>> response) {
            if (response.isSuccessful() && response.body() != null) {
                List<PainterChatMessageModel> items = response.body();
                updateRecyclerView(items != null ? items : new ArrayList<>());
            } else {
                // A successful status with a null body, such as an HTTP 204, clears the list; a
                // failed status leaves the shown messages as they are.
                if (response.isSuccessful()) updateRecyclerView(new ArrayList<>());
                Log.w("ChatPage", "Empty or failed response");
            }
        }

        @Override
        public void onFailure(Call<List<PainterChatMessageModel>> call, Throwable t) {
            // A network failure is only logged; the periodic loop tries again at its next tick.
            Log.e("API_ERROR", t.getMessage(), t);
        }
    });
}

// fetchItems with callback (used after uploads to detect new message)
private void fetchItems(Runnable onComplete) {
    // Sends the same request as the no-argument overload but runs onComplete after every outcome,
    // whether success, HTTP error or network failure, so pollForNewMessage always gets to check
    // and reschedule.
    PainterChatMessageApiService apiService = PainterChatMessageApiClient.getClient().create(PainterChatMessageApiService.class);
    Call<List<PainterChatMessageModel>> call = apiService.getItems(painterid, friendid, chatid);

    call.enqueue(new Callback<List<PainterChatMessageModel>>() {
        @Override
        public void onResponse(Call<List<PainterChatMessageModel>> call, Response<List<PainterChatMessageModel>> response) {
            if (response.isSuccessful() && response.body() != null) {
                List<PainterChatMessageModel> items = response.body();
                updateRecyclerView(items != null ? items : new ArrayList<>());
            } else {
                if (response.isSuccessful()) updateRecyclerView(new ArrayList<>());
            }
            // Runs after updateRecyclerView, so the callback sees the list size this response
            // produced.
            if (onComplete != null) onComplete.run();
        }

        @Override
        public void onFailure(Call<List<PainterChatMessageModel>> call, Throwable t) {
            Log.e("API_ERROR", t.getMessage(), t);
            if (onComplete != null) onComplete.run();
        }
    });
}

private void updateRecyclerView(List<PainterChatMessageModel> newMessages) {
    // The size check short-circuits the element-by-element List.equals, which uses
    // PainterChatMessageModel.equals. Callers pass an empty list for an empty body, and that
    // empties the view.
    if (newMessages.size() != itemList.size() || !newMessages.equals(itemList)) {
        // Measured before the list is replaced. canScrollVertically(1) is false when no content
        // lies below the visible rows, so a user who has scrolled up to read older messages is not
        // pulled to the end.
        boolean isAtBottom = !recyclerView.canScrollVertically(1);

        itemList.clear();
        itemList.addAll(newMessages);
        // The contents are replaced wholesale, so every row is rebound rather than working out
        // item-level changes.
        adapter.notifyDataSetChanged();

        // The size check avoids scrollToPosition(-1) when the server returned an empty list.
        if (isAtBottom && itemList.size() > 0) {
            recyclerView.scrollToPosition(itemList.size() - 1);
        }
    }
}

@Override
protected void onResume() {
    super.onResume();
    // Paired with onPause, so the periodic fetch is scheduled only while the screen is resumed; a
    // fetch already enqueued may still deliver after a pause.
    startFetchingMessages();
}

@Override
protected void onPause() {
    super.onPause();
    stopFetchingMessages();
}

private void startFetchingMessages() {
    messageFetcher =
            new Runnable() {
                @Override
                public void run() {
                    // The first run happens at once through handler.post, and each run re-posts
                    // itself refreshInterval later until stopFetchingMessages removes it.
                    fetchItems();
                    handler.postDelayed(this, refreshInterval);
                }
            };
    handler.post(messageFetcher);
}

private void stopFetchingMessages() {
    // Removes only the periodic fetcher; a poll runnable posted by pollForNewMessage keeps running
    // until it finds the message or times out.
    handler.removeCallbacks(messageFetcher);
}

// ---------------- Text message send (retrofit) ----------------

private void sendData() {

    // Trimmed before the check, so input made only of spaces is rejected with the toast and
    // nothing is sent.
    String txtMessage = MessageText.getText().toString().trim();
    if (txtMessage.isEmpty()) {
        Toast.makeText(this, "You did not enter a message", Toast.LENGTH_SHORT).show();
        return;
    }

    // The argument order must match submitForm: sender id and name, partner id and name, the text,
    // chatid, and then the partner's and the sender's pictures.
    Call<PainterChatPagePostResponseModel> call =
            painterChatPagePostApiInterface.submitForm(
                    painterid, firstname, friendid, friendname, txtMessage, chatid, friendpix, painter_pix);
    call.enqueue(
            new Callback<PainterChatPagePostResponseModel>() {
                @Override
                public void onResponse(
                        Call<PainterChatPagePostResponseModel> call,
                        Response<PainterChatPagePostResponseModel> response) {
                    // The server's own message is shown for both success and failure bodies; only
                    // an HTTP error or an empty body gives the generic "Server Error!".
                    if (response.isSuccessful() && response.body() != null) {
                        PainterChatPagePostResponseModel postResponse = response.body();

                        // Show the server message
                        Toast.makeText(PainterChatPage2.this, postResponse.getMessage(), Toast.LENGTH_SHORT).show();

                        // Refresh messages only if server says success
                        if (postResponse.isSuccess()) {
                            // The list is refreshed and the input cleared only when the server
                            // reports success, so a rejected text stays in the box for another
                            // try.
                            fetchItems();
                            MessageText.setText("");
                        }
                    } else {
                        Toast.makeText(PainterChatPage2.this, "Server Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                    Toast.makeText(
                            PainterChatPage2.this,
                            "Network Error: " + t.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            });
}

// ---------------- File upload (with progress) and polling ----------------

// Upload with progress; after success, polls until the new message shows up.
private void uploadFileMessageWithProgress(Uri fileUri, String caption,
                                          UploadProgressListener listener, AlertDialog captionDialog) {
  // Every failure path reports through listener.onFailed, so the caption dialog re-enables its
  // controls.
  if (fileUri == null) {
    if (listener != null) listener.onFailed("No file");
    return;
  }

  // Only the body of this part is kept; it is wrapped for progress below and put in a new part
  // that carries the display name from getFileNameFromUri.
  MultipartBody.Part originalPart = FileUtils.prepareFilePart(getContentResolver(), "file", fileUri);
  if (originalPart == null) {
    if (listener != null) listener.onFailed("File error!");
    return;
  }

  // remember old size to detect new message after upload
  final int oldSize = itemList.size();

  // Each text field becomes its own form part with MultipartBody.FORM as its content type, and a
  // null value is sent as an empty string.
  RequestBody rbPainterId = RequestBody.create(painterid == null ? "" : painterid, MultipartBody.FORM);
  RequestBody rbFirstName = RequestBody.create(firstname == null ? "" : firstname, MultipartBody.FORM);
  RequestBody rbFriendId = RequestBody.create(friendid == null ? "" : friendid, MultipartBody.FORM);
  RequestBody rbFriendName = RequestBody.create(friendname == null ? "" : friendname, MultipartBody.FORM);
  RequestBody rbChatId = RequestBody.create(chatid == null ? "" : chatid, MultipartBody.FORM);
  RequestBody rbCaption = RequestBody.create(caption == null ? "" : caption, MultipartBody.FORM);
  RequestBody rbFriendPix = RequestBody.create(friendpix == null ? "" : friendpix, MultipartBody.FORM);
  RequestBody rbPainterPix = RequestBody.create(painter_pix != null ? painter_pix : "", MultipartBody.FORM);

  // wrap the original RequestBody with ProgressRequestBody to report progress
  RequestBody originalBody = originalPart.body();

  // The wrapper passes through the content type and length of the original body, so the server
  // receives the same bytes while percent callbacks reach the listener.
  ProgressRequestBody prb = new ProgressRequestBody(originalBody, new ProgressRequestBody.ProgressCallback() {
    @Override
    public void onProgress(int percent) {
      if (listener != null) listener.onProgress(percent);
    }
  });

  String filename = getFileNameFromUri(fileUri);
  // The name comes from the provider's display name or the last path segment, and "file" is used
  // when neither exists.
  MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", filename == null ? "file" : filename, prb);

  PainterChatFileApi api = PainterChatMessageApiClient.getClient().create(PainterChatFileApi.class);
  // The argument order must match uploadFile: the file part sits between the caption and the
  // partner picture.
  Call<PainterChatPagePostResponseModel> call = api.uploadFile(rbPainterId, rbFirstName, rbFriendId, rbFriendName,
          rbChatId, rbCaption, filePart, rbFriendPix, rbPainterPix);

  call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
    @Override
    public void onResponse(Call<PainterChatPagePostResponseModel> call, Response<PainterChatPagePostResponseModel> response) {
      // onCompleted fires for any successful HTTP response with a body, so a body reporting
      // failure shows the completion text and is then replaced by "Upload failed: Server returned
      // failure".
      if (response.isSuccessful() && response.body() != null) {
        if (listener != null) listener.onCompleted();
        if (response.body().isSuccess()) {
          // start polling for new message; when found, notify listener.onDoneAndDismiss()
          pollForNewMessage(oldSize, new PollCallback() {
            @Override
            public void onNewMessageFound() {
              // onDoneAndDismiss runs at once, since this callback is already on the UI thread, so
              // the dialog is usually closed by the time the isShowing check runs, and the second
              // dismiss is skipped.
              if (listener != null) listener.onDoneAndDismiss();
              // safely dismiss caption dialog if still showing
              try { if (captionDialog != null && captionDialog.isShowing()) captionDialog.dismiss(); } catch (Exception ignored) {}
            }

            @Override
            public void onTimeout() {
              // The upload itself succeeded; only the message did not appear in time. The failure
              // text is set and then the dialog is closed anyway.
              if (listener != null) listener.onFailed("Timeout waiting for message");
              try { if (captionDialog != null && captionDialog.isShowing()) captionDialog.dismiss(); } catch (Exception ignored) {}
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
      // Some network exceptions carry no message, so a fixed text is shown instead of "null".
      if (listener != null) listener.onFailed(t.getMessage() == null ? "Network error" : t.getMessage());
    }
  });
}

// Poll fetchItems() until itemList.size() > oldSize or timeout.
private void pollForNewMessage(int oldSize, PollCallback cb) {
  // A one-element array lets the anonymous runnable and the nested lambda share a counter, since
  // captured locals must be effectively final.
  final int[] attempts = {0};
  Runnable poller = new Runnable() {
    @Override
    public void run() {
      // Counted before each fetch. Attempt 1 runs at once, and after the 20th fetch 20 < 20 is
      // false, so onTimeout fires after 20 fetches in total.
      attempts[0]++;
      fetchItems(() -> {
        // Only the size is compared. For example, with oldSize 12 a response of 13 items counts as
        // found, even if the extra message came from the partner or the periodic fetch added it
        // first.
        if (itemList.size() > oldSize) {
          if (cb != null) cb.onNewMessageFound();
        } else {
          if (attempts[0] < UPLOAD_POLL_MAX_ATTEMPTS) {
            // this is the anonymous poller, so the same runnable and its counter are posted again
            // one interval later.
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

// ---------------- Helpers ----------------

  // filename extraction: tries OpenableColumns then last path segment fallback
private String getFileNameFromUri(Uri uri) {
  String result = null;
  if (uri == null) return null;
  // Only content URIs have provider metadata to query; file URIs and others go straight to the
  // path fallback.
  if ("content".equals(uri.getScheme())) {
    Cursor cursor = null;
    try {
      cursor = getContentResolver().query(uri, null, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        // getColumnIndex returns -1 when the provider has no display-name column, and the name
        // then stays null.
        int idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        if (idx >= 0) result = cursor.getString(idx);
      }
    } catch (Exception ignored) {
    } finally {
      // Closed in finally, so the cursor is released even when the query or the read throws.
      if (cursor != null) cursor.close();
    }
  }
  if (result == null) {
    // fallback to path
    String path = uri.getPath();  // e.g. /storage/emulated/0/Download/xxx.jpg
    if (path == null) return null;
    // For example, the path "/document/report.pdf" gives "report.pdf", and a path without any
    // slash is used whole.
    int cut = path.lastIndexOf('/');
    if (cut != -1) result = path.substring(cut + 1);
    else result = path;
  }
  return result;
}

// ------------------- Upload without progress (currently unused) -------------------
private void uploadFileMessage(Uri fileUri, String caption) {
  // Sends the same multipart request as uploadFileMessageWithProgress, but uses the FileUtils part
  // unchanged and reports only through toasts and a single refresh, without progress or polling.
  if (fileUri == null) return;

  MultipartBody.Part filePart = FileUtils.prepareFilePart(getContentResolver(), "file", fileUri);
  if (filePart == null) {
    Toast.makeText(this, "File error!", Toast.LENGTH_SHORT).show();
    return;
  }

  RequestBody rbPainterId = RequestBody.create(painterid == null ? "" : painterid, MultipartBody.FORM);
  RequestBody rbFirstName = RequestBody.create(firstname == null ? "" : firstname, MultipartBody.FORM);
  RequestBody rbFriendId = RequestBody.create(friendid == null ? "" : friendid, MultipartBody.FORM);
  RequestBody rbFriendName = RequestBody.create(friendname == null ? "" : friendname, MultipartBody.FORM);
  RequestBody rbChatId = RequestBody.create(chatid == null ? "" : chatid, MultipartBody.FORM);
  RequestBody rbCaption = RequestBody.create(caption == null ? "" : caption, MultipartBody.FORM);
  RequestBody rbFriendPix = RequestBody.create(friendpix == null ? "" : friendpix, MultipartBody.FORM);
  RequestBody rbPainterPix = RequestBody.create(painter_pix != null ? painter_pix : "", MultipartBody.FORM);

  PainterChatFileApi api = PainterChatMessageApiClient.getClient().create(PainterChatFileApi.class);
  Call<PainterChatPagePostResponseModel> call = api.uploadFile(rbPainterId, rbFirstName, rbFriendId, rbFriendName,
          rbChatId, rbCaption, filePart, rbFriendPix, rbPainterPix);

  call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
    @Override
    public void onResponse(Call<PainterChatPagePostResponseModel> call, Response<PainterChatPagePostResponseModel> response) {
      if (response.isSuccessful() && response.body() != null) {
        Toast.makeText(PainterChatPage2.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        // The list is refreshed only when the server reports success, as in sendData.
        if (response.body().isSuccess()) fetchItems();
      } else {
        Toast.makeText(PainterChatPage2.this, "Upload failed!", Toast.LENGTH_SHORT).show();
      }
    }

    @Override
    public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
      Toast.makeText(PainterChatPage2.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
  });
}

// ------------------- Notification helpers -------------------

private void createNotificationChannels() {
  // Notification channels exist only on API 26 and later; older versions ignore the channel id
  // given to the builder.
  if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
    // The id "chat_channel" must match the one passed to NotificationCompat.Builder in
    // showChatNotification.
    android.app.NotificationChannel chatChannel = new android.app.NotificationChannel(
            "chat_channel",
            "Chat Messages",
            android.app.NotificationManager.IMPORTANCE_HIGH
    );
    chatChannel.setDescription("Notifications for chat messages");
    android.app.NotificationManager manager = getSystemService(android.app.NotificationManager.class);
    manager.createNotificationChannel(chatChannel);
  }
}

private void showChatNotification(android.content.Context context, String senderName, String message) {
  // Opens PainterChatPage with the sender's name as an extra; CLEAR_TOP makes an existing instance
  // in the task come to the front instead of stacking another.
  Intent intent = new Intent(context, PainterChatPage.class);
  intent.putExtra("chat_user_name", senderName);
  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

  // FLAG_IMMUTABLE is required for PendingIntents when targeting API 31 and later; FLAG_ONE_SHOT
  // makes the intent usable once.
  android.app.PendingIntent pendingIntent = android.app.PendingIntent.getActivity(
          context, 0, intent,
          android.app.PendingIntent.FLAG_ONE_SHOT | android.app.PendingIntent.FLAG_IMMUTABLE);

  androidx.core.app.NotificationCompat.Builder builder =
          new androidx.core.app.NotificationCompat.Builder(context, "chat_channel")
                  .setSmallIcon(R.drawable.ic_logo)
                  .setContentTitle("New message from " + senderName)
                  .setContentText(message)
                  .setAutoCancel(true)
                  .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
                  .setContentIntent(pendingIntent);

  androidx.core.app.NotificationManagerCompat manager =
          androidx.core.app.NotificationManagerCompat.from(context);

  // The builder is prepared first, but nothing is posted unless POST_NOTIFICATIONS is granted; the
  // method then returns silently.
  if (androidx.core.app.ActivityCompat.checkSelfPermission(this,
          android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
    return;
  }

  // The time in milliseconds cast to int gives each call a different id in practice, so new
  // notifications stack instead of replacing earlier ones.
  manager.notify((int) System.currentTimeMillis(), builder.build());
}

@Override
public void onBackPressed() {
  // Calling super sends the press through the OnBackPressedDispatcher, where the callback from
  // onCreate shows the toast instead of finishing the activity.
  super.onBackPressed();
}

// ---------------- Interfaces & helper classes ----------------

private interface PollCallback {
  /**
   * Each poll sequence ends in exactly one of these two calls.
   */
  void onNewMessageFound();
  void onTimeout();
}

/**
 * Progress arrives many times during writing, then onCompleted on a successful response, then
 * either onDoneAndDismiss or onFailed; onFailed can also come alone, before anything else.
 */
private interface UploadProgressListener {
  void onProgress(int percent);
  void onCompleted();
  void onFailed(String message);
  void onDoneAndDismiss(); // dismisses the caption dialog on the UI thread
}

/**
 * Copies the whole delegate body into an in-memory Buffer first and then writes it to the network
 * sink in slices, reporting percent after each slice. Progress therefore tracks bytes handed to
 * the sink, and the full file is held in memory during the write.
 */
private static class ProgressRequestBody extends RequestBody {
  private final RequestBody delegate;
  private final ProgressCallback callback;
  /**
   * Slice size in bytes. For example, a 10,000-byte body is written in five slices (four of 2048
   * and one of 1808), reporting 20, 40, 61, 81 and 100 percent.
   */
  private static final int SEGMENT_SIZE = 2048;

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
    // Whatever the delegate reports is used as is; a value of -1 for an unknown length makes
    // writeTo skip all progress callbacks.
    return delegate.contentLength();
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    // Read once, so the percent calculation uses one fixed total.
    long contentLength = contentLength();
    Buffer buffer = new Buffer();
    // The delegate writes its full content here, which reads the whole file before the first byte
    // goes to the network.
    delegate.writeTo(buffer);

    long totalBytesRead = 0;
    long remaining = buffer.size();

    while (remaining > 0) {
      long toRead = Math.min(SEGMENT_SIZE, remaining);
      // write(buffer, n) moves n bytes out of the buffer, so the buffer shrinks in step with
      // remaining.
      sink.write(buffer, toRead);
      totalBytesRead += toRead;
      remaining -= toRead;

      if (callback != null && contentLength > 0) {
        // The multiplication is done in long; in int it would overflow for bodies above about 21
        // million bytes.
        int percent = (int) ((totalBytesRead * 100L) / contentLength);
        callback.onProgress(percent);
      }
    }
    // Flushes after the last slice so nothing written stays buffered in the sink.
    sink.flush();
  }
}
}
