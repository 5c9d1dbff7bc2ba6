/*
 * Shows the screen where a super admin reads and answers one complaint thread, chosen by the
 * complainkeyid and user details passed in the launching intent. onCreate sets up the views, the
 * intent data, the stored super-admin profile, the list and two Retrofit services, then starts
 * loading. While online, fetchComments runs in a Handler loop every 3 seconds and replaces
 * itemList in full each time. checkInternetAndLoad restarts or stops that loop, and it is called
 * again whenever the default network comes or goes between onResume and onPause. Sending posts the
 * typed text, and on success it clears the input and fetches again.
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

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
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

public class SuperAdminComplainResponse extends AppCompatActivity {

    private RelativeLayout noInternetLayout;
    private RecyclerView recyclerView;
    private EditText commentTextAdmin;
    private ImageButton sendButton;
    private TextView username;
    private ImageView profileImage, backButton;
    private Button btnLogout;
    /**
     * Final and shared with the adapter. It is cleared and refilled rather than replaced, so the
     * adapter always holds the same list.
     */
    private final List<ComplainItemModel> itemList = new ArrayList<>();
    private SuperAdminComplainResponseItemAdapter adapter;
    private ComplainApiService apiService;
    private ComplainPostApiInterface2 apiPostService;
    private String firstname, lastname, email, superadminid, telephone;
    private String complainkeyid, complainusername, complainuserpix, complainusertelephone, complainuseremail;
    /**
     * A Handler built without a Looper uses the current thread's one, which is the main thread
     * while the activity is constructed, so the refresh runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Holds the current refresh loop so it can be removed before a restart and in onDestroy.
     */
    private Runnable refreshRunnable;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * PREFS, SAVED_IMAGE_NAME_KEY and APP_FOLDER are read only by loadSavedProfileImage.
     */
    private static final String PREFS = "complaincustomer_data";
    private static final String SAVED_IMAGE_NAME_KEY = "painter_profile_image_name";
    private static final String APP_FOLDER = "MyAppImageFolder";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_admin_complain_response);

        // Views must exist before anything touches them. complainkeyid, the adapter and the
        // services must be set before checkInternetAndLoad's first fetch uses them. If
        // complainkeyid is missing, loadUserData returns early, but the rest of onCreate still
        // runs.
        initViews();
        loadUserData();
        initRecyclerView();
        initRetrofit();
        setupListeners();
        loadSavedProfileImage();

        username.setText(complainusername);
        checkInternetAndLoad();

        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, ComplaintUsers.class);
            startActivity(intent);
            finish(); // closes current activity
        });

        // This enabled callback handles every back press, so system back only shows a toast. The
        // screen can be left only through backButton, which opens ComplaintUsers and finishes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(SuperAdminComplainResponse.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initViews() {
        noInternetLayout = findViewById(R.id.noInternetLayout);
        recyclerView = findViewById(R.id.chat_recycler_view);
        commentTextAdmin = findViewById(R.id.message_input);
        sendButton = findViewById(R.id.send_button);
        username = findViewById(R.id.contact_name);
        profileImage = findViewById(R.id.profile_image);
        btnLogout = findViewById(R.id.btnlogout);
        backButton = findViewById(R.id.back_button);
    }

    private void loadUserData() {
        Intent intent = getIntent();
        complainkeyid = intent.getStringExtra("complainkeyid");
        complainusername = intent.getStringExtra("complainusername");
        complainuserpix = intent.getStringExtra("complainuserpix");
        complainusertelephone = intent.getStringExtra("complainusertelephone");
        complainuseremail = intent.getStringExtra("complainuseremail");

        // Only the key is checked. The other extras may be null, and setText shows a null name as
        // empty.
        if (complainkeyid == null || complainkeyid.isEmpty()) {
            Toast.makeText(this, "complainkeyid missing!", Toast.LENGTH_LONG).show();
            return;
        }

        // Missing keys default to "", so superadminid and the contact details can be sent as empty
        // strings.
        SharedPreferences prefs = getSharedPreferences("superadmin_data", Context.MODE_PRIVATE);
        firstname = prefs.getString("firstname", "");
        lastname = prefs.getString("lastname", "");
        email = prefs.getString("email", "");
        telephone = prefs.getString("telephone", "");
        superadminid = prefs.getString("superadminid", "");

        Toast.makeText(this,firstname,Toast.LENGTH_LONG).show();
        Toast.makeText(this,lastname,Toast.LENGTH_LONG).show();
        Toast.makeText(this,email,Toast.LENGTH_LONG).show();
        Toast.makeText(this,superadminid,Toast.LENGTH_LONG).show();

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SuperAdminComplainResponseItemAdapter(itemList, this);
        recyclerView.setAdapter(adapter);
    }

    private void initRetrofit() {
        // Uses its own Retrofit instance on ApiClient.BASE_URL, with Gson turning the JSON bodies
        // into the model lists.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ComplainApiService.class);
        apiPostService = retrofit.create(ComplainPostApiInterface2.class);
    }

    private void setupListeners() {
        sendButton.setOnClickListener(v -> {
            // Trimming makes input that is only whitespace count as empty.
            String msg = commentTextAdmin.getText().toString().trim();
            if (msg.isEmpty()) {
                Toast.makeText(this, "Enter a comment", Toast.LENGTH_SHORT).show();
                return;
            }
            sendComment(msg);
        });

    }

    private void loadSavedProfileImage() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // Null when no image name was saved, in which case the layout's default image stays.
        String savedImageName = prefs.getString(SAVED_IMAGE_NAME_KEY, null);

        if (savedImageName != null) {
            // getExternalFilesDir returns null when external storage is not available. If the file
            // can't be decoded, decodeFile gives null and the image is cleared.
            File folder = getExternalFilesDir(APP_FOLDER);
            if (folder != null) {
                File imageFile = new File(folder, savedImageName);
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    profileImage.setImageBitmap(bitmap);
                }
            }
        }
    }

    private void sendComment(String message) {
        // The id is "CMT-" plus a number from 0 to 99999, for example CMT-4821.
        String complainId = "CMT-" + new Random().nextInt(100000);
        String customerName = "Super Admin";
        String customerPix = "super.jpg";

        // The arguments go in this order: the new id, the thread key, the text, superadminid as
        // the customer id, the fixed name and picture, then the stored email and telephone.
        Call<CommentPagePostResponseModel> call =
                apiPostService.submitForm(
                        complainId,
                        complainkeyid,
                        message,
                        superadminid,
                        customerName,
                        customerPix,
                        email,
                        telephone
                );

        call.enqueue(new Callback<CommentPagePostResponseModel>() {
            @Override
            public void onResponse(Call<CommentPagePostResponseModel> call,
                                   Response<CommentPagePostResponseModel> response) {
                // The input is cleared and the list fetched again only on a 2xx response with a
                // body. Otherwise the typed text stays and an error toast is shown.
                if (response.isSuccessful() && response.body() != null) {
                    commentTextAdmin.setText("");
                    fetchComments();
                } else {
                    // Shows the HTTP status. For example, a 500 response shows "Comment not sent:
                    // 500".
                    Toast.makeText(SuperAdminComplainResponse.this,
                            "Comment not sent: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommentPagePostResponseModel> call, Throwable t) {
                Toast.makeText(SuperAdminComplainResponse.this,
                        "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fetchComments() {
        Call<List<ComplainItemModel>> call = apiService.getItems(complainkeyid);
        call.enqueue(new Callback<List<ComplainItemModel>>() {
            @Override
            public void onResponse(Call<List<ComplainItemModel>> call, Response<List<ComplainItemModel>> response) {
                // The whole list is replaced on each fetch, hence notifyDataSetChanged. The view
                // then scrolls to the last, newest item only if it was already at the bottom.
                if (response.isSuccessful() && response.body() != null) {
                    // This is read before the data is replaced, because the layout changes
                    // afterwards. It is also true when the list is empty or too short to scroll,
                    // so new items then get scrolled into view.
                    boolean atBottom = !recyclerView.canScrollVertically(1);
                    itemList.clear();
                    itemList.addAll(response.body());
                    adapter.notifyDataSetChanged();
                    if (atBottom) recyclerView.scrollToPosition(itemList.size() - 1);
                }
            }

            @Override
            public void onFailure(Call<List<ComplainItemModel>> call, Throwable t) {
                Toast.makeText(SuperAdminComplainResponse.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void checkInternetAndLoad() {
        // Any pending loop is removed first, so repeated calls from onCreate and the network
        // callback never leave two loops running. Going offline stops polling.
        if (refreshRunnable != null) handler.removeCallbacks(refreshRunnable);

        if (NetworkUtil.isOnline(this)) {
            recyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            fetchComments();

            refreshRunnable = () -> {
                fetchComments();
                // Each round queues a fetch without waiting for the previous one and then
                // schedules itself 3000 ms later.
                handler.postDelayed(refreshRunnable, 3000);
            };
            // post runs the first round on the next pass of the main loop, right after the direct
            // fetch above.
            handler.post(refreshRunnable);

        } else {
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // NetworkCallback methods are not called on the main thread, so the UI work is
                // moved there with runOnUiThread.
                runOnUiThread(() -> checkInternetAndLoad());
            }

            @Override
            public void onLost(@NonNull Network network) {
                runOnUiThread(() -> checkInternetAndLoad());
            }
        };
        // registerDefaultNetworkCallback reports the current default network at once if there is
        // one, so resuming while online restarts the refresh loop.
        cm.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the network callback is removed here. The refresh loop keeps running while paused
        // until onDestroy removes it.
        if (networkCallback != null) cm.unregisterNetworkCallback(networkCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting runnable so no fetch is scheduled after the activity is
        // destroyed.
        if (refreshRunnable != null) handler.removeCallbacks(refreshRunnable);
    }

    /**
     * super.onBackPressed hands the press to OnBackPressedDispatcher, where the enabled callback
     * from onCreate shows the toast instead of finishing.
     */
    @Override
    public void onBackPressed() {
        // Disable back button
        super.onBackPressed();
    }

}
