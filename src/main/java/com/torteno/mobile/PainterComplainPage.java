/*
 * Shows the comment thread for one complaint key, polls the server for it every 3000 ms and lets
 * the painter post new comments. onCreate builds two Retrofit services on one base URL, reads the
 * painter's identity and the complaint key from the "painter_data" preferences, then calls
 * checkInternetAndLoad. That method either hides the list behind a no-connection layout or starts
 * a self-reposting Handler loop that calls fetchComments, whose result replaces itemList through
 * updateRecyclerView. A default-network callback registered in onResume and removed in onPause
 * reruns checkInternetAndLoad on each connectivity change, and onDestroy drops every pending post
 * on the handler.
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

public class PainterComplainPage extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ComplainAdapter adapter;
    /**
     * Final and refilled in place, so the instance handed to the adapter in onCreate is the same
     * list updateRecyclerView clears and fills.
     */
    private final List<ComplainItemModel> itemList = new ArrayList<>();
    private ComplainApiService apiService;

    private EditText CommentText;
    private ImageButton sendButton;
    private ImageView profileimage;
    private ComplainPostApiInterface apiPostService;
    /**
     * Set once in onCreate from shared preferences; a missing key becomes an empty string and is
     * passed on unchecked in posts and lookups.
     */
    private String painterfirstname, painterlastname, painteremail, paintertelephone, painterpix, painterid, complainkeyid;
    /**
     * Built during construction on the main thread, so every runnable posted here, including the
     * refresh loop, runs on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Kept so checkInternetAndLoad can remove the pending run of the current loop before it starts
     * a new one.
     */
    private Runnable refreshRunnable;
    RelativeLayout noInternetLayout;
    ConnectivityManager.NetworkCallback networkCallback;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painter_complain_page);

        noInternetLayout = findViewById(R.id.noInternetLayout);
        recyclerView = findViewById(R.id.complain_recycler_view);
        CommentText = findViewById(R.id.message_input);
        sendButton = findViewById(R.id.send_button);
        profileimage = findViewById(R.id.profile_image);
        backButton = findViewById(R.id.back_button);

        // Back presses routed through the dispatcher only show a toast; the on-screen back button
        // is the way out of this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterComplainPage.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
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

        SharedPreferences sharedPref = getSharedPreferences("painter_data", MODE_PRIVATE);
        painterfirstname = sharedPref.getString("firstname", "");
        painterlastname = sharedPref.getString("lastname", "");
        painteremail = sharedPref.getString("email", "");
        paintertelephone = sharedPref.getString("telephone", "");
        painterpix = sharedPref.getString("painterpix", "");
        painterid = sharedPref.getString("painterid", "");
        complainkeyid = sharedPref.getString("complainkeyid", "");

        checkInternetAndLoad();

        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChatLink.class);
            startActivity(intent);
            // finish removes this activity so it is not left under ChatLink.
            finish();
        });

        sendButton.setOnClickListener(v -> {
            String comment = CommentText.getText().toString().trim();

            // Because of trim, input of only spaces also counts as empty.
            if (comment.isEmpty()) {
                Toast.makeText(PainterComplainPage.this, "Enter a comment", Toast.LENGTH_SHORT).show();
            } else {
                sendComment(comment);
            }
        });
    }

    private void sendComment(String commentText) {

        // Generate Complain ID dynamically
        String complainId = "CP-" + new Random().nextInt(100000);

        // Combine first & last name
        String userName = painterfirstname + " " + painterlastname;

        // Arguments are positional and must follow submitForm's parameter order; the id is "CP-"
        // plus a number from 0 to 99999, and an empty last name leaves userName ending in a space.
        Call<CommentPagePostResponseModel> call = apiPostService.submitForm(
                complainId,
                complainkeyid,
                commentText,
                painterid,
                userName,
                painterpix,
                painteremail,
                paintertelephone
        );

        call.enqueue(new Callback<CommentPagePostResponseModel>() {
            @Override
            public void onResponse(Call<CommentPagePostResponseModel> call, Response<CommentPagePostResponseModel> response) {

                // The input is cleared only on a 2xx reply with a body. Otherwise the text stays
                // for another try, and an error toast is shown.
                if (response.isSuccessful() && response.body() != null) {

                    // Clear input
                    CommentText.setText("");

                    // Refresh chat
                    fetchComments();
                } else {
                    // response.code() is the HTTP status, so a server error shows for example
                    // "Comment not sent: 500".
                    Toast.makeText(PainterComplainPage.this, "Comment not sent: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommentPagePostResponseModel> call, Throwable t) {
                // Transport or parsing failure; the typed text is not cleared, so the user can
                // send again.
                Toast.makeText(PainterComplainPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fetchComments() {

        // Fetches the whole thread for the key each time; the list is replaced, never appended to.
        Call<List<ComplainItemModel>> call = apiService.getItems(complainkeyid);

        call.enqueue(new Callback<List<ComplainItemModel>>() {
            @Override
            public void onResponse(Call<List<ComplainItemModel>> call, Response<List<ComplainItemModel>> response) {

                // A non-2xx reply or an empty body is dropped without a message and the current
                // list stays on screen.
                if (response.isSuccessful() && response.body() != null) {
                    updateRecyclerView(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ComplainItemModel>> call, Throwable t) {
                // Since the loop calls this every 3000 ms, a lasting network fault repeats this
                // toast on each poll.
                Toast.makeText(PainterComplainPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateRecyclerView(List<ComplainItemModel> newComments) {

        // Check if user is already at bottom
        boolean isAtBottom = !recyclerView.canScrollVertically(1);

        itemList.clear();
        itemList.addAll(newComments);
        adapter.notifyDataSetChanged();

        // Auto scroll only if user was already at bottom
        if (isAtBottom && itemList.size() > 0) {
            // With 12 items this scrolls to position 11, the newest entry.
            recyclerView.scrollToPosition(itemList.size() - 1);
        }
    }


    private void checkInternetAndLoad() {
        // stop any running refresh loop so loops don't stack up
        if (refreshRunnable != null) {
            // Without this, each network change would add another loop and multiply the requests.
            handler.removeCallbacks(refreshRunnable);
        }

        if (NetworkUtil.isOnline(this)) {
            recyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);

            // handler.post then runs the runnable on a later pass of the main loop, which fetches
            // again before the first delayed repeat.
            fetchComments();

            // start refresh when online
            refreshRunnable = () -> {
                fetchComments();
                // Reads the field at run time and reposts it, so the loop goes on until
                // removeCallbacks or onDestroy drops the pending post.
                handler.postDelayed(refreshRunnable, 3000);
            };
            handler.post(refreshRunnable);

        } else {
            // The loop was already stopped above, so no polling happens until a network callback
            // runs this method again.
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // Network callbacks arrive off the main thread, so views and the handler are
                // touched only through runOnUiThread.
                runOnUiThread(() -> checkInternetAndLoad());
            }

            @Override
            public void onLost(@NonNull Network network) {
                runOnUiThread(() -> checkInternetAndLoad());
            }
        };

        // A callback registered here is usually told at once about a current default network, so
        // checkInternetAndLoad runs again right after onCreate.
        cm.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (networkCallback != null) {
            // A new callback is made on each resume, so each is unregistered once here; the
            // polling loop keeps running while paused.
            cm.unregisterNetworkCallback(networkCallback);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable and message on this handler, which ends the
        // loop.
        handler.removeCallbacksAndMessages(null); // stops polling
    }

    @Override
    public void onBackPressed() {
        // Defers to the superclass, which hands the press to the dispatcher, so the callback from
        // onCreate still decides what happens.
        super.onBackPressed();
    }
}
