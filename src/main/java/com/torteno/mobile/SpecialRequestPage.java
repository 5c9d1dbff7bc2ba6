/*
 * Activity that shows the special request thread for the key stored in the "customer_data"
 * preferences. It fetches the full list with a GET, posts a new message as a form POST and then
 * fetches again. While online it polls every 3 seconds. A network callback, registered in onResume
 * and removed in onPause, reruns checkInternetAndLoad on each network change to switch between the
 * list and the no-internet layout.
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

public class SpecialRequestPage extends AppCompatActivity {

    private RecyclerView recyclerView;
    private EditText CommentText;
    private ImageButton sendButton;
    private ImageView backButton,profileimage;
    private SpecialRequestAdapter adapter;

    /**
     * The adapter holds this list by reference, so updateRecyclerView changes it in place and then
     * notifies the adapter.
     */
    private final List<SpecialRequestItemModel> itemList = new ArrayList<>();
    /**
     * Created on the main thread during construction, so posted refreshes run on the main thread.
     */
    private Handler handler = new Handler();
    private Runnable refreshRunnable;

    private SpecialRequestPostApiInterface apiPostService;
    private SpecialRequestApiService apiService;

    ConnectivityManager.NetworkCallback networkCallback;
    RelativeLayout noInternetLayout;

    private String specialrequestkeyid, customerfirstname,customerlastname,customerpix,customerid,
            customeremail,customertelephone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_special_request_page);
        noInternetLayout = findViewById(R.id.noInternetLayout);
        recyclerView = findViewById(R.id.specialrequest_recycler_view);
        CommentText = findViewById(R.id.message_input);
        sendButton = findViewById(R.id.send_button);
        profileimage = findViewById(R.id.profile_image);


        backButton = findViewById(R.id.back_button);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpecialRequestAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        // One Retrofit instance builds both the fetch and post services against
        // ApiClient.BASE_URL, with Gson mapping JSON to the model classes.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(SpecialRequestApiService.class);
        apiPostService = retrofit.create(SpecialRequestPostApiInterface.class);


        // Get data from SharedPreferences
        SharedPreferences sharedPref = getSharedPreferences("customer_data", MODE_PRIVATE);

        // Missing preferences fall back to "", so requests still go out with empty values rather
        // than null.
        specialrequestkeyid = sharedPref.getString("specialrequestkeyid", "");
        customerfirstname = sharedPref.getString("firstname", "");
        customerlastname = sharedPref.getString("lastname", "");
        customerpix = sharedPref.getString("customerpix", "");
        customerid = sharedPref.getString("customerid", "");
        customeremail = sharedPref.getString("email", "");
        customertelephone = sharedPref.getString("telephone", "");


        // This enabled callback intercepts the system back action and only shows a toast; the
        // on-screen back button is the way out.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(SpecialRequestPage.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
// Check internet
        checkInternetAndLoad();
        // Back Button Action
        backButton.setOnClickListener(v -> {
            // Opens CustomerMessageLink and finishes this page so it isn't left underneath.
            Intent intent = new Intent(SpecialRequestPage.this, CustomerMessageLink.class);
            startActivity(intent);
            finish();
        });
        // Send Comment
        sendButton.setOnClickListener(v -> {
            // Trimmed so that whitespace-only input counts as empty.
            String comment = CommentText.getText().toString().trim();
            if (comment.isEmpty()) {
                Toast.makeText(SpecialRequestPage.this, "Enter a comment", Toast.LENGTH_SHORT).show();
            } else {
                sendComment(comment);
            }
        });
    }
    private void sendComment(String commentText) {
        // Client-made id "SR-" plus a random number from 0 to 99999, e.g. "SR-4821".
        String SpecialRequestId = "SR-" + new Random().nextInt(100000);
        // First and last name joined by a space; with both missing it is a single space.
        String userName = customerfirstname + " " + customerlastname;
        Call<CommentPagePostResponseModel> call = apiPostService.submitForm(
                SpecialRequestId,
                specialrequestkeyid,
                customerid,
                commentText,
                userName,
                customerpix,
                customeremail,
                customertelephone
        );

        // Retrofit on Android delivers these callbacks on the main thread, so views can be updated
        // directly.
        call.enqueue(new Callback<CommentPagePostResponseModel>() {
            @Override
            public void onResponse(Call<CommentPagePostResponseModel> call, Response<CommentPagePostResponseModel> response) {
                // A non-2xx reply keeps the typed text so it can be sent again.
                if (!response.isSuccessful()) {
                    Toast.makeText(SpecialRequestPage.this, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }
                CommentText.setText("");
                // Fetches at once so the new message appears without waiting for the next poll.
                fetchComments();
            }
            @Override
            public void onFailure(Call<CommentPagePostResponseModel> call, Throwable t) {
                Toast.makeText(SpecialRequestPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void fetchComments() {
        Call<List<SpecialRequestItemModel>> call = apiService.getItems(specialrequestkeyid);
        call.enqueue(new Callback<List<SpecialRequestItemModel>>() {
            @Override
            public void onResponse(Call<List<SpecialRequestItemModel>> call, Response<List<SpecialRequestItemModel>> response) {
                // Only a successful reply with a body replaces the list; a non-2xx reply is
                // dropped silently and the old rows stay.
                if (response.isSuccessful() && response.body() != null) {
                    updateRecyclerView(response.body());
                }
            }
            @Override
            public void onFailure(Call<List<SpecialRequestItemModel>> call, Throwable t) {
                Toast.makeText(SpecialRequestPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void updateRecyclerView(List<SpecialRequestItemModel> newComments) {
        // Measured before the list changes: canScrollVertically(1) is false when the view can't
        // scroll further down, i.e. the user is at the bottom or all rows fit.
        boolean isAtBottom = !recyclerView.canScrollVertically(1);
        itemList.clear();
        itemList.addAll(newComments);
        adapter.notifyDataSetChanged();
        if (isAtBottom && !itemList.isEmpty()) {
            // Follows new messages only if the user was already at the bottom, so a poll doesn't
            // pull them away from older messages they are reading.
            recyclerView.scrollToPosition(itemList.size() - 1);
        }
    }
    private void checkInternetAndLoad() {
        if (NetworkUtil.isOnline(this)) {
            recyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            // Stop any earlier refresh loop so only one keeps running
            if (refreshRunnable != null) {
                handler.removeCallbacks(refreshRunnable);
            }
            fetchComments();
            // Each run fetches and then schedules itself again through the field 3000 ms later, so
            // removing refreshRunnable stops the loop; it stops only when offline or in onDestroy.
            refreshRunnable = () -> {
                fetchComments();
                handler.postDelayed(refreshRunnable, 3000);
            };
            handler.post(refreshRunnable);
        } else {
            // Offline: polling stops and the no-internet layout replaces the list.
            if (refreshRunnable != null) {
                handler.removeCallbacks(refreshRunnable);
            }
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop auto-refresh when Activity is destroyed
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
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
            public void onAvailable(Network network) {
                // Network callbacks arrive on a ConnectivityManager thread, while
                // checkInternetAndLoad touches views and the handler, so the call is moved to the
                // UI thread.
                runOnUiThread(() -> checkInternetAndLoad());
            }

            @Override
            public void onLost(Network network) {
                runOnUiThread(() -> checkInternetAndLoad());
            }
        };

        // Registering for the default network also reports the current network if there is one, so
        // resuming while online triggers a reload.
        cm.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkCallback != null) {
            // Network events stop while the page is in the background, but the refresh loop keeps
            // running until onDestroy.
            cm.unregisterNetworkCallback(networkCallback);
        }
    }
    @Override
    public void onBackPressed() {
        // The parent call routes through the back dispatcher, so it reaches the callback
        // registered in onCreate and shows its toast.
        super.onBackPressed();
    }
}
