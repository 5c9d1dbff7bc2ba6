/*
 * Tutor screen that shows a shared comment thread, polls the server for it every three seconds,
 * and lets the tutor post new comments. onCreate reads the tutor's name and id from "tutor_data"
 * and the seal flag from "painter_data", builds the two Retrofit services, and starts the polling
 * loop on a main-thread Handler. sendComment and fetchComments both run asynchronously. Their
 * results come back to updateRecyclerView, which replaces itemList only when the data differs and
 * keeps the view pinned to the bottom if it was already there. onDestroy stops the loop.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TutorCommentPage extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Backing list owned by this activity and shared with the adapter; updateRecyclerView changes
     * it in place so the adapter keeps the same reference.
     */
    private final List<CommentPageItemModel> itemList = new ArrayList<>();
    private TutorCommentPageItemAdapter adapter;
    private CommentPageItemApiService apiService;
    private EditText CommentText;
    private ImageButton sendButton;
    private TutorCommentPageApiInterface apiPostService;
    private ImageView profileimage;
    private ImageView dashboardButton,commentButton;
    /**
     * Created on the main thread during construction, so the polling runnable and its network
     * calls start on the UI thread.
     */
    private Handler handler = new Handler();
    private Runnable refreshRunnable;
    private String painterfirstname;
    private String painterlastname;
    private String painterpix;
    private String painterid;
    /**
     * Sent as the author id of every posted comment.
     */
    private String tutorid;
    private Button btnLogout;
    TextView username;
    private static final String PREFS = "tutor_data";
    private static final String APP_FOLDER = "MyAppImageFolder"; // The folder where image is saved
    private static final String SAVED_IMAGE_NAME_KEY = "painter_profile_image_name"; // Key used when saving image name
    private ImageView btnSeal;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor_comment_page);
        SharedPreferences sharedPref2 = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String firstname = sharedPref2.getString("firstname","defaultValue");
        String lastname = sharedPref2.getString("lastname","defaultValue");
        // A missing key yields the literal "defaultValue", which is then sent to the server as the
        // tutor id.
        tutorid = sharedPref2.getString("tutorid","defaultValue");


        // Initialize UI elements
        btnLogout = findViewById(R.id.btnlogout);
        profileimage = findViewById(R.id.profile_image);
        dashboardButton = findViewById(R.id.btnDashboard);
        commentButton = findViewById(R.id.btnComment);
        recyclerView = findViewById(R.id.commentRecyclerView);
        CommentText = findViewById(R.id.message_input);
        sendButton = findViewById(R.id.send_button);
        username = findViewById(R.id.username);
        btnSeal = findViewById(R.id.btnseal);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(TutorCommentPage.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
        username.setText(firstname + " " + lastname);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TutorCommentPageItemAdapter(itemList,this);
        recyclerView.setAdapter(adapter);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(CommentPageItemApiService.class);
        apiPostService = retrofit.create(TutorCommentPageApiInterface.class);

        // The seal comes from "painter_data", a different file from "tutor_data"; comments are
        // sent under the tutor's id.
        SharedPreferences sharedPref = getSharedPreferences("painter_data", Context.MODE_PRIVATE);
        painterfirstname = sharedPref.getString("firstname","defaultValue");
        painterlastname = sharedPref.getString("lastname","defaultValue");
        painterpix = sharedPref.getString("painter_pix","defaultValue");
        painterid = sharedPref.getString("painterid","defaultValue");
        String seal_status = sharedPref.getString("seal_status","defaultValue");

        // Only the exact string "1" shows the seal, so a missing key or any other value hides it.
        if ("1".equals(seal_status)) {
            btnSeal.setVisibility(View.VISIBLE);
        } else {
            btnSeal.setVisibility(View.GONE);
        }
        // The label copies the button's visibility so the two always appear or disappear together.
        findViewById(R.id.seallabel).setVisibility(btnSeal.getVisibility());

        fetchComments();

        // Poll for new comments every three seconds
        refreshRunnable = new Runnable() {
            public void run() {
                fetchComments();
                // The runnable reposts itself, so polling continues until onDestroy removes it;
                // each cycle starts a new request whether or not the previous one has finished.
                handler.postDelayed(this, 3000);
            }
        };
        handler.post(refreshRunnable);

        sendButton.setOnClickListener(v -> {
            // Trimming means input made only of spaces counts as empty and is rejected.
            String comment = CommentText.getText().toString().trim();
            if (comment.isEmpty()) {
                Toast.makeText(this, "Enter a comment", Toast.LENGTH_SHORT).show();
            } else {
                sendComment(comment);
            }
        });

        btnLogout.setOnClickListener(view -> {
            // Navigate to Login
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // Finishing stops this activity from staying behind the login screen, and its
            // onDestroy stops the polling.
            finish();  // Close current activity
        });

        // Navigate to TutorDashboard
        dashboardButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, TutorDashboard.class);
            startActivity(intent);
            finish();
        });

        // Navigate to TutorCommentPage
        commentButton.setOnClickListener(v -> {
            // Opens a fresh copy of this same screen and finishes the current one, which restarts
            // polling from scratch.
            Intent intent = new Intent(this, TutorCommentPage.class);
            startActivity(intent);
            finish();
        });

        // Retrieve image name from SharedPreferences
        SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The image name is stored under "tutor_data"; when no image was saved, the layout's
        // default image stays.
        String imageName = prefs.getString(SAVED_IMAGE_NAME_KEY, null);

        if (imageName != null) {
            // Build the full path to the saved image
            File myAppDir = getExternalFilesDir(APP_FOLDER);

            if (myAppDir != null) {
                File imageFile = new File(myAppDir, imageName);

                if (imageFile.exists()) {
                    // Load the image into ImageView
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    profileimage.setImageBitmap(bitmap);
                }

            }

        }

    }



    /**
     * Ids look like "CMT-4217". Only a successful response with a body clears the input and
     * refreshes. A non-success response shows an error toast and keeps the text.
     */
    private void sendComment(String commentText) {
        // Create a new comment ID
        Random random = new Random();
        int number = random.nextInt(100000); // 0 to 99999
        // The id is chosen on the client and is not checked against existing ids.
        String commentid = "CMT-" + number;

        // Make the POST request
        Call<CommentPagePostResponseModel> call = apiPostService.submitForm(commentid, tutorid, commentText);
        // Retrofit on Android delivers these callbacks on the main thread, so touching views
        // inside them is allowed.
        call.enqueue(new Callback<CommentPagePostResponseModel>() {
            @Override
            public void onResponse(Call<CommentPagePostResponseModel> call, Response<CommentPagePostResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The list is refreshed right away rather than waiting up to three seconds for
                    // the next poll.
                    CommentText.setText(""); // Clear the input field
                    fetchComments();  // Re-fetch comments
                } else {
                    Toast.makeText(TutorCommentPage.this, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommentPagePostResponseModel> call, Throwable t) {
                Toast.makeText(TutorCommentPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    private void fetchComments() {
        Call<List<CommentPageItemModel>> call = apiService.getItems();
        call.enqueue(new Callback<List<CommentPageItemModel>>() {
            @Override
            public void onResponse(Call<List<CommentPageItemModel>> call, Response<List<CommentPageItemModel>> response) {
                // A non-success response is ignored without any message, and the list keeps its
                // last contents.
                if (response.isSuccessful() && response.body() != null) {
                    updateRecyclerView(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<CommentPageItemModel>> call, Throwable t) {
                // Shown on each failed poll, so a lasting network outage produces a toast every
                // three seconds.
                Toast.makeText(TutorCommentPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called by every successful fetch, so it skips work when nothing changed to avoid resetting
     * the list every three seconds.
     */
    private void updateRecyclerView(List<CommentPageItemModel> newComments) {
        // Prevent unnecessary updates (same data)
        if (newComments.size() == itemList.size() && newComments.equals(itemList)) {
            return;
        }

        // A value of 1 asks whether the list can scroll further down, so false means it is already
        // at the bottom. This must be measured before the data is replaced.
        boolean isAtBottom = !recyclerView.canScrollVertically(1);

        itemList.clear();
        itemList.addAll(newComments);
        adapter.notifyDataSetChanged();

        if (isAtBottom) {
            // Follows new comments only when the user was already at the bottom, so someone
            // reading older comments is not pulled down.
            recyclerView.scrollToPosition(itemList.size() - 1);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the self-reposting runnable would keep polling and keep a reference to the
        // destroyed activity.
        handler.removeCallbacks(refreshRunnable);  // Clean up the handler callbacks
    }

    @Override
    public void onBackPressed() {
        // ComponentActivity routes super.onBackPressed through the OnBackPressedDispatcher, so the
        // enabled callback registered in onCreate still catches the back press and shows its
        // toast.
        super.onBackPressed();
    }
}
