/*
 * Shows one complaint thread, chosen by the complainkeyid saved in the "customer_data"
 * preferences, and lets the customer post comments to it. onCreate connects the list to a
 * ComplainAdapter over itemList, builds both Retrofit services, reads the stored customer details
 * and starts loading. While online, checkInternetAndLoad polls the thread every three seconds
 * through fetchComments, which replaces itemList and keeps the view at the bottom if it was
 * already there. A network callback registered in onResume and removed in onPause reruns that
 * check when the default network appears or drops. Sending a comment posts it and then refetches
 * the list.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ComplainPage extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Final and shared by reference with the adapter, so updates must change this list in place
     * rather than assign a new one.
     */
    private final List<ComplainItemModel> itemList = new ArrayList<>();
    private ComplainAdapter adapter;
    private ComplainApiService apiService;

    private EditText CommentText;
    private ImageButton sendButton;
    private ImageView profileimage;
    private String customerfirstname;
    private String customerlastname;
    private String customeremail;
    private String customertelephone;
    private String customerpix;
    private String customerid;
    private String complainkeyid;
    private ComplainPostApiInterface apiPostService;
    /**
     * Created during construction on the main thread, so posted refreshes run on the main thread
     * and can touch views.
     */
    private Handler handler = new Handler();
    /**
     * The self-reposting poll task, kept in a field so checkInternetAndLoad and onDestroy can
     * cancel it.
     */
    private Runnable refreshRunnable;
    RelativeLayout noInternetLayout;
    ConnectivityManager.NetworkCallback networkCallback;
    private ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_page);

        noInternetLayout = findViewById(R.id.noInternetLayout);

        recyclerView = findViewById(R.id.complain_recycler_view);
        CommentText = findViewById(R.id.message_input);
        sendButton = findViewById(R.id.send_button);
        profileimage = findViewById(R.id.profile_image);
        backButton = findViewById(R.id.back_button);
        // System back only shows a toast here, and the on-screen back button below is the way to
        // leave.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(ComplainPage.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ComplainAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(ComplainApiService.class);
        apiPostService = retrofit.create(ComplainPostApiInterface.class);

        SharedPreferences sharedPref = getSharedPreferences("customer_data", Context.MODE_PRIVATE);
        customerfirstname = sharedPref.getString("firstname", "");
        customerlastname = sharedPref.getString("lastname", "");
        customeremail = sharedPref.getString("email", "");
        customertelephone = sharedPref.getString("telephone", "");
        customerpix = sharedPref.getString("customerpix", "");
        customerid = sharedPref.getString("customerid", "");
        // Each value falls back to an empty string when its key was never saved.
        complainkeyid = sharedPref.getString("complainkeyid", "");

        checkInternetAndLoad();

        // Opens CustomerMessageLink and finishes this screen, so the thread screen is not left in
        // the back stack.
        backButton.setOnClickListener(v ->{
            Intent intent = new Intent(this, CustomerMessageLink.class);
            startActivity(intent);
            finish();
        });
        sendButton.setOnClickListener(v -> {
            //send message
            String commentText = CommentText.getText().toString().trim();
            // Text that is empty after trimming is rejected here and never sent.
            if (commentText.isEmpty()) {
                Toast.makeText(this, "Enter a comment", Toast.LENGTH_SHORT).show();
                return;
            }
            sendComment(commentText);
        });

    }

    private void sendComment(String commentText) {
        // A new Random picks 0 to 99999, so ids run from "CP-0" to "CP-99999".
        String complainId = "CP-" + new Random().nextInt(100000);
        // First and last name joined by one space, so an empty last name leaves a trailing space.
        String customername = customerfirstname + " " + customerlastname;

        Call<CommentPagePostResponseModel> call = apiPostService.submitForm(
                complainId,
                complainkeyid,
                commentText,
                customerid,
                customername,
                customerpix,
                customeremail,
                customertelephone
        );

        call.enqueue(new Callback<CommentPagePostResponseModel>() {
            @Override
            public void onResponse(Call<CommentPagePostResponseModel> call, Response<CommentPagePostResponseModel> response) {
                // Only a 2xx reply with a parsed body counts as sent. The input is then cleared
                // and the thread reloads at once instead of waiting for the next poll.
                if (response.isSuccessful() && response.body() != null) {
                    CommentText.setText("");
                    fetchComments();
                } else {
                    // A non-2xx reply shows its HTTP status, for example "Comment not sent: 500",
                    // and the typed text stays in the input.
                    Toast.makeText(ComplainPage.this, "Comment not sent: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommentPagePostResponseModel> call, Throwable t) {
                Toast.makeText(ComplainPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fetchComments() {
        Call<List<ComplainItemModel>> call = apiService.getItems(complainkeyid);
        call.enqueue(new Callback<List<ComplainItemModel>>() {
            @Override
            public void onResponse(Call<List<ComplainItemModel>> call, Response<List<ComplainItemModel>> response) {
                // A non-2xx reply or null body leaves the list unchanged without a message. Only
                // transport failures below show a toast, and during polling that toast can repeat
                // every three seconds.
                if (response.isSuccessful() && response.body() != null) {
                    updateRecyclerView(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ComplainItemModel>> call, Throwable t) {
                Toast.makeText(ComplainPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateRecyclerView(List<ComplainItemModel> newComments) {
        // Checked before the update. canScrollVertically(1) is false when nothing lies below, so a
        // reader at the end stays at the end while one scrolled up keeps their place.
        boolean isAtBottom = !recyclerView.canScrollVertically(1);

        // The whole list is replaced on each poll, so notifyDataSetChanged rebinds every visible
        // row.
        itemList.clear();
        itemList.addAll(newComments);
        adapter.notifyDataSetChanged();

        // size() - 1 is the last index, and the size check prevents scrolling to -1 on an empty
        // thread.
        if (isAtBottom && itemList.size() > 0) {
            recyclerView.scrollToPosition(itemList.size() - 1);
        }
    }

    private void checkInternetAndLoad() {
        // Stop any refresh loop already running before starting a new one
        handler.removeCallbacks(refreshRunnable);
        // Offline hides the list and shows noInternetLayout without starting a poll. The poll
        // cancelled above stays stopped until the network callback calls this again.
        if (NetworkUtil.isOnline(this)) {
            recyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);

            // handler.post below runs the first poll almost at once, so each start sends two
            // fetches close together.
            fetchComments();// ✅ Start fetch
            // Each run fetches and then reschedules itself 3000 ms later. The fetch is
            // asynchronous, so requests start every three seconds whether or not earlier ones have
            // answered.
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
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // A fresh callback is made on each resume and unregistered in onPause, so registrations
        // stay paired.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // These callbacks run off the main thread, so the check is moved onto it. Both
                // gaining and losing the network rerun it, which restarts or stops the poll.
                runOnUiThread(() -> checkInternetAndLoad());
            }

            @Override
            public void onLost(@NonNull Network network) {
                runOnUiThread(() -> checkInternetAndLoad());
            }
        };

        // Tracks only the default network. onAvailable fires right after registering if one is
        // already up, so each resume also restarts the poll.
        cm.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkCallback != null) {
            cm.unregisterNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, which ends the
        // poll loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
