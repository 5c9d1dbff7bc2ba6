/*
 * Shows one special request's message thread to a super admin and lets the admin post replies.
 * onCreate wires the views, reads the request key and sender details from the launching Intent and
 * the admin's details from the "superadmin_data" preferences, builds the Retrofit services, then
 * runs checkInternetAndLoad. While online, a Handler runnable refetches the whole thread every
 * 3000 ms into itemList, and the adapter reads that same list; while offline, the list is hidden
 * and a no-internet layout is shown. A network callback, held from onResume to onPause, reruns
 * that check whenever the default network appears or is lost, and each successful post triggers an
 * immediate refetch.
 */
package com.torteno.mobile;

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

public class SuperAdminSpecialRequestResponse extends AppCompatActivity {

    /**
     * Preferences file whose SAVED_IMAGE_NAME_KEY entry names the profile picture stored under
     * APP_FOLDER in the app's external files directory; only loadSavedProfileImage reads it.
     */
    private static final String PREFS = "specialrequestcustomer_data";
    private static final String SAVED_IMAGE_NAME_KEY = "painter_profile_image_name";
    private static final String APP_FOLDER = "MyAppImageFolder";

    private RelativeLayout noInternetLayout;
    private Button btnLogout;
    private RecyclerView recyclerView;
    private ImageView backButton, profileImage;
    private TextView username;
    private ImageButton sendButton;
    private SuperAdminSpecialRequestResponseItemAdapter adapter;
    private EditText commentTextAdmin;
    /**
     * Final because the adapter keeps this same reference; fetchComments refills it in place
     * rather than replacing it.
     */
    private final List<SpecialRequestItemModel> itemList = new ArrayList<>();
    /**
     * The no-argument Handler binds to the thread that creates the activity, the main thread, so
     * the polling runnable may touch views directly.
     */
    private Handler handler = new Handler();
    /**
     * Self-reposting polling task. It is removed at the start of every check and in onDestroy, so
     * at most one pass is queued at a time.
     */
    private Runnable refreshRunnable;

    private SpecialRequestApiService apiService;
    private SpecialRequestPostApiInterface2 apiPostService;
    /**
     * Filled by loadUserData: the request's key and sender details come from the Intent, and the
     * admin's names, email, telephone and id come from preferences. All of them stay null if the
     * key extra is missing.
     */
    private String specialrequestkeyid,
            specialrequestusername,
            specialrequestuserpix,
            specialrequestusertelephone,
            specialrequestuseremail,
            firstname,
            lastname,
            email,
            telephone,
            superadminid;

    /**
     * A fresh object is created in each onResume and unregistered in onPause, so one is registered
     * only while the screen is in the foreground.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_admin_complain_response);

        // Order matters: views must exist before the adapter and listeners are attached, and
        // loadUserData must fill the fields before the username text and any request that uses the
        // key.
        initViews();
        loadUserData();
        initRecyclerView();
        initRetrofit();
        setupListeners();
        loadSavedProfileImage();

        username.setText(specialrequestusername);

        // The callback is enabled from the start, so a system back press only shows this toast.
        // Leaving goes through backButton instead.
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {

                        Toast.makeText(
                                SuperAdminSpecialRequestResponse.this,
                                "Back button disabled on this screen",
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
        );

        // Initial check
        checkInternetAndLoad();

        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(SuperAdminSpecialRequestResponse.this, SpecialRequestUsers.class);
            startActivity(intent);
            // finish() takes this screen off the back stack after SpecialRequestUsers is started,
            // so backing out of that list does not return here.
            finish();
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

        specialrequestkeyid = intent.getStringExtra("specialrequestkeyid");
        specialrequestusername = intent.getStringExtra("specialrequestusername");
        specialrequestuserpix = intent.getStringExtra("specialrequestuserpix");
        specialrequestusertelephone = intent.getStringExtra("specialrequestusertelephone");
        specialrequestuseremail = intent.getStringExtra("specialrequestuseremail");

        // Returning here skips the preferences read and leaves the admin fields null. The screen
        // still opens, and its later requests carry a null key and null sender details.
        if (specialrequestkeyid == null || specialrequestkeyid.isEmpty()) {
            Toast.makeText(this, "specialrequestkeyid missing!", Toast.LENGTH_LONG).show();
            return;
        }

        SharedPreferences prefs = getSharedPreferences("superadmin_data", MODE_PRIVATE);
        firstname = prefs.getString("firstname", "");
        lastname = prefs.getString("lastname", "");
        email = prefs.getString("email", "");
        telephone = prefs.getString("telephone", "");
        superadminid = prefs.getString("superadminid", "");

        // Each value gets its own long toast, and an empty preference produces a blank one.
        Toast.makeText(this, firstname, Toast.LENGTH_LONG).show();
        Toast.makeText(this, lastname, Toast.LENGTH_LONG).show();
        Toast.makeText(this, email, Toast.LENGTH_LONG).show();
        Toast.makeText(this, superadminid, Toast.LENGTH_LONG).show();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SuperAdminSpecialRequestResponseItemAdapter(itemList, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both service interfaces come from one Retrofit instance built on ApiClient.BASE_URL with
     * Gson conversion, so they share the base address and the JSON mapping.
     */
    private void initRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(SpecialRequestApiService.class);
        apiPostService = retrofit.create(SpecialRequestPostApiInterface2.class);
    }

    private void setupListeners() {
        sendButton.setOnClickListener(v -> {
            // The text is trimmed first, so input made only of spaces counts as empty and is not
            // sent. The field is cleared only after a successful post.
            String comment = commentTextAdmin.getText().toString().trim();
            if (comment.isEmpty()) {
                Toast.makeText(this, "Enter a comment", Toast.LENGTH_SHORT).show();
            } else {
                sendComment(comment);
            }
        });
    }

    private void loadSavedProfileImage() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // The null default means no name is saved. In that case, or when the folder is unavailable
        // or the file is gone, the layout's own image stays.
        String imageName = prefs.getString(SAVED_IMAGE_NAME_KEY, null);

        if (imageName != null) {
            // getExternalFilesDir returns null when shared storage is not available, hence this
            // check.
            File folder = getExternalFilesDir(APP_FOLDER);
            if (folder != null) {
                File file = new File(folder, imageName);

                if (file.exists()) {
                    // decodeFile returns null for a file it cannot decode, and passing null clears
                    // the image view.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    profileImage.setImageBitmap(bitmap);
                }
            }
        }
    }

    private void sendComment(String commentText) {

        // nextInt(100000) yields 0 to 99999 with no zero padding, so ids run from CMT-0 to
        // CMT-99999, for example CMT-4821.
        String specialrequestid = "CMT-" + new Random().nextInt(100000);
        // Sender name and picture are the same fixed values for every admin post. The id, email
        // and telephone sent alongside them come from the preferences read in loadUserData.
        String sendername = "Super Admin";
        String senderpix = "super.jpg";

        // A call that gets a non-success response shows an error toast and keeps the text.
        // Transport failures reach onFailure and show a toast.
        Call<CommentPagePostResponseModel> call = apiPostService.submitForm(
                specialrequestid,
                specialrequestkeyid,
                superadminid,
                commentText,
                sendername,
                senderpix,
                email,
                telephone
        );

        // Retrofit delivers these callbacks on the Android main thread, so the views can be
        // changed here directly.
        call.enqueue(new Callback<CommentPagePostResponseModel>() {
            @Override
            public void onResponse(Call<CommentPagePostResponseModel> call,
                                   Response<CommentPagePostResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    commentTextAdmin.setText("");
                    // Refetching right away shows the new message without waiting for the next
                    // 3000 ms poll.
                    fetchComments();
                } else {
                    Toast.makeText(SuperAdminSpecialRequestResponse.this,
                            "Error: " + response.code(),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommentPagePostResponseModel> call, Throwable t) {
                Toast.makeText(SuperAdminSpecialRequestResponse.this,
                        "Error: " + t.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fetchComments() {
        Call<List<SpecialRequestItemModel>> call =
                apiService.getItems(specialrequestkeyid);

        call.enqueue(new Callback<List<SpecialRequestItemModel>>() {
            @Override
            public void onResponse(Call<List<SpecialRequestItemModel>> call,
                                   Response<List<SpecialRequestItemModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Each success replaces the whole list with the server's copy, so every poll
                    // shows the full thread rather than appending to it. A failed response or an
                    // empty body leaves the current list as it is.
                    itemList.clear();
                    itemList.addAll(response.body());
                    adapter.notifyDataSetChanged();
                    // Jumps to the newest item after every refresh; for example, 12 messages
                    // scroll to index 11. This happens on each poll as well as after a post.
                    recyclerView.scrollToPosition(itemList.size() - 1);
                }
            }

            @Override
            public void onFailure(Call<List<SpecialRequestItemModel>> call, Throwable t) {
                // The toast appears once per failed request, so a request that keeps failing shows
                // one on every poll.
                Toast.makeText(SuperAdminSpecialRequestResponse.this,
                        t.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void checkInternetAndLoad() {

        // Clearing the old pass first stops repeated calls, from onCreate and from each network
        // event, from stacking several polling loops. When offline, this removal alone is what
        // stops the polling.
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }

        if (NetworkUtil.isOnline(this)) {

            recyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);

            fetchComments();

            refreshRunnable = () -> {
                fetchComments();
                handler.postDelayed(refreshRunnable, 3000);
            };

            // post() runs the first pass on the next turn of the main loop, and that pass fetches
            // again. After that, each pass fetches and queues the next one 3000 ms later.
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
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // Both events rerun the whole check. These callbacks do not arrive on the main thread,
        // hence runOnUiThread before views and the Handler are touched.
        networkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                runOnUiThread(() -> checkInternetAndLoad());
            }

            @Override
            public void onLost(Network network) {
                runOnUiThread(() -> checkInternetAndLoad());
            }
        };

        // Because the callback is registered here and unregistered in onPause, network changes are
        // followed only while the screen is in the foreground. The polling loop itself keeps going
        // while paused, until onDestroy or the next check.
        cm.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (networkCallback != null) {
            cm.unregisterNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the runnable stops the loop from queuing further fetches once the activity is
        // gone.
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onBackPressed() {
        // For this activity type, super hands the press to the back dispatcher. There the enabled
        // callback from onCreate handles it, so this still only shows the toast.
        super.onBackPressed();
    }
}
