/*
 * Shows the signed-in painter's header, a live comment list and a box for posting new comments,
 * with buttons that lead to other screens. onCreate wires the views, reads the painter's stored
 * profile, builds the two Retrofit services and then checks connectivity. While online, a Handler
 * loop fetches the comment list every 3 seconds and refills itemList, the same list object that
 * CommentPageItemAdapter reads. Posting sends the text with the stored painter id, name and
 * picture, and refetches on success. A default-network callback, registered in onResume and
 * removed in onPause, switches between the list and the no-internet layout.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class CommentPage extends AppCompatActivity {

    /**
     * Preference file holding the painter's profile; it is read both for the header and for the
     * saved profile image name.
     */
    private static final String PREFS = "painter_data";
    /**
     * Subfolder of the app's external files directory where the saved profile image is looked up.
     */
    private static final String APP_FOLDER = "MyAppImageFolder";
    private static final String SAVED_IMAGE_NAME_KEY = "painter_profile_image_name";

    private TextView username;
    private ImageView profileImage, btnSeal, dashboardButton, commentButton, adminButton,socialButton;
    private Button btnLogout;

    /**
     * Copied from preferences once in loadUserData and reused when posting, so each comment
     * carries the values present when the screen was created.
     */
    private String painterFirstname, painterLastname, painterPix, painterId;

    private RecyclerView recyclerView;
    private CommentPageItemAdapter adapter;
    /**
     * Shared by reference with the adapter; updateRecyclerView refills this same object instead of
     * replacing it, so the adapter keeps seeing the current data.
     */
    private final List<CommentPageItemModel> itemList = new ArrayList<>();

    private CommentPageItemApiService apiService;
    private CommentPageApiInterface apiPostService;

    private EditText commentText;
    private ImageButton sendButton;

    private RelativeLayout noInternetLayout;

    /**
     * Created during construction on the main thread and bound to it, so the refresh loop runs on
     * the main thread and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Self-reposting refresh loop built in checkInternetAndLoad; it stays null until the device is
     * first found online.
     */
    private Runnable refreshRunnable;

    // -------------------- NETWORK CALLBACK --------------------
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_page);

        // Order matters: the views must exist before loadUserData fills them, and the adapter and
        // Retrofit services must exist before checkInternetAndLoad triggers the first fetch.
        initViews();
        loadUserData();
        initRecyclerView();
        initRetrofit();
        setupListeners();
        loadSavedProfileImage();
        checkInternetAndLoad();
    }

    private void initViews() {
        noInternetLayout = findViewById(R.id.noInternetLayout);
        recyclerView = findViewById(R.id.commentRecyclerView);
        commentText = findViewById(R.id.message_input);
        sendButton = findViewById(R.id.send_button);
        username = findViewById(R.id.username);
        btnSeal = findViewById(R.id.btnseal);
        profileImage = findViewById(R.id.profile_image);
        btnLogout = findViewById(R.id.btnlogout);
        dashboardButton = findViewById(R.id.btnDashboard);
        commentButton = findViewById(R.id.btnComment);
        adminButton = findViewById(R.id.btnadmin);
        socialButton = findViewById(R.id.btnSocial);

    }

    private void loadUserData() {
        // Missing keys fall back to "defaultValue", so with no stored profile the header reads
        // "defaultValue defaultValue".
        SharedPreferences sharedPref = getSharedPreferences(PREFS, MODE_PRIVATE);
        painterFirstname = sharedPref.getString("firstname", "defaultValue");
        painterLastname = sharedPref.getString("lastname", "defaultValue");
        painterPix = sharedPref.getString("painter_pix", "defaultValue");
        painterId = sharedPref.getString("painterid", "defaultValue");

        username.setText(painterFirstname + " " + painterLastname);

        String seal_status = sharedPref.getString("seal_status", "0");
        // The seal is shown only when seal_status is exactly "1"; a missing key reads as "0" and
        // hides it.
        btnSeal.setVisibility("1".equals(seal_status) ? View.VISIBLE : View.GONE);

        // Show admin button only for specific painterId
        if ("45M9ZAL".equals(painterId)) {
            adminButton.setVisibility(View.VISIBLE);
        } else {
            adminButton.setVisibility(View.GONE);
        }
        // The words beside the seal and the admin button show and hide with them.
        findViewById(R.id.seallabel).setVisibility(btnSeal.getVisibility());
        findViewById(R.id.adminlabel).setVisibility(adminButton.getVisibility());
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentPageItemAdapter(itemList, this);
        recyclerView.setAdapter(adapter);
    }

    private void initRetrofit() {
        // Both services share one Retrofit instance, so their relative paths resolve against
        // ApiClient.BASE_URL and their replies are parsed with Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(CommentPageItemApiService.class);
        apiPostService = retrofit.create(CommentPageApiInterface.class);
    }

    private void setupListeners() {
        sendButton.setOnClickListener(v -> {
            // Trimmed first, so input made only of spaces counts as empty and nothing is sent.
            String comment = commentText.getText().toString().trim();
            if (comment.isEmpty()) {
                Toast.makeText(this, "Enter a comment", Toast.LENGTH_SHORT).show();
            } else {
                sendComment(comment);
            }
        });

        // Each navigation button starts its target screen and finishes this one, so the comment
        // page does not stay on the back stack; the comment button therefore restarts this same
        // screen.
        btnLogout.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });

        profileImage.setOnClickListener(v -> {
            startActivity(new Intent(this, PainterUploadProfileImage.class));
            finish();
        });

        dashboardButton.setOnClickListener(v -> {
            startActivity(new Intent(this, PainterDashBoard.class));
            finish();
        });

        commentButton.setOnClickListener(v -> {
            startActivity(new Intent(this, CommentPage.class));
            finish();
        });
// social button
        socialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent (CommentPage.this, SocialLinkPainter.class);
                startActivity (intent);
                finish ();
            }
        });
        // admin button
        adminButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent (CommentPage.this, SuperAdminLogin.class);
                startActivity (intent);
                finish ();
            }
        });

    }

    private void loadSavedProfileImage() {
        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);
        // The image is shown only when a name is stored, external storage gives a folder and the
        // file exists there; otherwise the layout's own image stays.
        String imageName = sp.getString(SAVED_IMAGE_NAME_KEY, null);
        if (imageName != null) {
            File dir = getExternalFilesDir(APP_FOLDER);
            if (dir != null) {
                File imageFile = new File(dir, imageName);
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    profileImage.setImageBitmap(bitmap);
                }
            }
        }
    }

    private void sendComment(String comment) {
        // Builds an id such as "CMT-4821" from a random number between 0 and 99999.
        String randomId = "CMT-" + new Random().nextInt(100000);
        String userName = painterFirstname + " " + painterLastname;
        Call<CommentPagePostResponseModel> call =
                apiPostService.submitForm(
                        randomId,
                        painterId,
                        comment,
                        userName,
                        painterPix
                );

        call.enqueue(new Callback<CommentPagePostResponseModel>() {
            @Override
            public void onResponse(
                    Call<CommentPagePostResponseModel> call,
                    Response<CommentPagePostResponseModel> response
            ) {
                // On success the input is cleared and the list is refetched at once instead of
                // waiting for the next poll.
                if (response.isSuccessful()) {
                    commentText.setText("");
                    fetchComments();
                } else {
                    // A non-2xx reply shows its status code, for example "Error: 500".
                    Toast.makeText(CommentPage.this,
                            "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(
                    Call<CommentPagePostResponseModel> call, Throwable t) {
                Toast.makeText(
                        CommentPage.this,
                        "Error: " + t.getMessage(),
                        Toast.LENGTH_SHORT
                ).show();
            }
        });
    }

    private void fetchComments() {
        apiService.getItems().enqueue(new Callback<List<CommentPageItemModel>>() {
            @Override
            public void onResponse(
                    Call<List<CommentPageItemModel>> call,
                    Response<List<CommentPageItemModel>> response) {
                // An unsuccessful reply or a null body leaves the current list as it is; only
                // transport failures show a toast.
                if (response.isSuccessful() && response.body() != null) {
                    updateRecyclerView(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<CommentPageItemModel>> call, Throwable t) {
                Toast.makeText(CommentPage.this, "Error: " + t.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateRecyclerView(List<CommentPageItemModel> newComments) {
        // Read before the data changes: canScrollVertically(1) is false when nothing lies below,
        // so a user already at the end keeps following new comments while one scrolled up keeps
        // their position.
        boolean isAtBottom =
                !recyclerView.canScrollVertically(1);

        itemList.clear();
        itemList.addAll(newComments);
        // The whole list is swapped, so a full refresh is signalled rather than per-item changes,
        // and each successful poll rebinds every visible row.
        adapter.notifyDataSetChanged();

        if (isAtBottom) {
            recyclerView.scrollToPosition(itemList.size() - 1);
        }
    }

    // -------------------- INTERNET CHECK & LIVE --------------------

    private void checkInternetAndLoad() {
        // Stop any earlier refresh loop before starting a new one
        handler.removeCallbacks(refreshRunnable);

        // When NetworkUtil reports offline, no fetch or loop is started and the no-internet layout
        // replaces the list.
        if (NetworkUtil.isOnline(this)) {
            recyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);

            fetchComments();

            // Each run fetches and then schedules itself 3000 ms later, so a single post keeps the
            // loop going until removeCallbacks is called with this runnable.
            refreshRunnable = () -> {
                fetchComments();
                handler.postDelayed(refreshRunnable, 3000);
            };
            handler.post(refreshRunnable);

        } else {
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // NetworkCallback methods are called off the main thread, so each one moves to
        // runOnUiThread before touching views.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                runOnUiThread(() -> {
                    // Acts only when the no-internet layout is showing, so a network appearing
                    // while the page is already online neither shows a toast nor restarts the
                    // loop.
                    if (noInternetLayout.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    Toast.makeText(CommentPage.this,
                            "Internet Restored", Toast.LENGTH_SHORT).show();
                    checkInternetAndLoad();
                });
            }

            @Override
            public void onLost(Network network) {
                runOnUiThread(() -> {
                    Toast.makeText(CommentPage.this,
                            "Internet Lost", Toast.LENGTH_SHORT).show();
                    // Every lost network re-runs the check; if NetworkUtil still reports online,
                    // the loop is simply restarted.
                    checkInternetAndLoad();
                });
            }
        };

        // A new callback is built and registered on each resume, and onPause unregisters it, so
        // registrations follow the resume/pause cycle.
        cm.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkCallback != null) {
            cm.unregisterNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the refresh loop so no further fetches are scheduled once the activity is gone.
        handler.removeCallbacks(refreshRunnable);
    }
}
