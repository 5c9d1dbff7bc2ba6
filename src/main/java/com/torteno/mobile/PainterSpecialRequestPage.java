/*
 * Shows a painter the comment thread of one special request and lets them post new comments to it.
 * onCreate wires the views, builds two Retrofit services and loads the painter's identity and
 * request key from the "painter_data" preferences. sendComment posts a comment and on success
 * calls fetchComments, which replaces the whole list through updateRecyclerView.
 * checkInternetAndLoad switches between the list and a no-internet panel and owns a single
 * 3-second refresh loop on the main-thread handler. Network callbacks registered in onResume and
 * removed in onPause re-run that check as connectivity changes, and onDestroy ends the loop.
 */
package com.torteno.mobile;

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

public class PainterSpecialRequestPage extends AppCompatActivity {



    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned; a new list object would never reach the adapter.
     */
    private final List<SpecialRequestItemModel> itemList = new ArrayList<>();
    private SpecialRequestAdapter adapter;
    /**
     * Self-rescheduling fetch task, kept in a field so it can be removed before a new loop starts,
     * when the network drops, or in onDestroy.
     */
    private Runnable refreshRunnable;
    /**
     * With no looper given, the Handler binds to the thread that builds the activity, the main
     * thread, so every refresh tick and list update runs on the UI thread.
     */
    private Handler handler = new Handler();
    private SpecialRequestPostApiInterface apiPostService;
    private EditText CommentText;
    private ImageButton sendButton ;
    private String specialrequestkeyid;
    private String painterfirstname ;
    private String painterlastname ;
    private String painterpix ;
    private String painterid;
    private String painteremail;
    private String paintertelephone;
    private SpecialRequestApiService apiService;
    private ImageView profileimage;
    private ImageView backButton;
    RelativeLayout noInternetLayout;
    /**
     * A fresh instance is created and registered in each onResume and unregistered in onPause.
     */
    ConnectivityManager.NetworkCallback networkCallback;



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

        // Retrofit setup
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(SpecialRequestApiService.class);

        apiPostService = retrofit.create(SpecialRequestPostApiInterface.class);


        // Missing keys come back as empty strings, so an absent specialrequestkeyid still reaches
        // both API calls, as "".
        SharedPreferences sharedPref = getSharedPreferences("painter_data", MODE_PRIVATE);
        specialrequestkeyid = sharedPref.getString("specialrequestkeyid", "");
        painterfirstname = sharedPref.getString("firstname","" );
        painterlastname = sharedPref.getString("lastname","" );
        painterpix = sharedPref.getString("painterpix","" );
        painterid = sharedPref.getString("painterid", "");
        painteremail = sharedPref.getString("email","" );
        paintertelephone = sharedPref.getString("telephone", "");


        // An enabled callback absorbs every system back press, so the only way out is the
        // on-screen back button, which goes to ChatLink.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disable back button here
                Toast.makeText(PainterSpecialRequestPage.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });


        // Sets the first visibility state and, when online, starts the first load and the refresh
        // loop.
        checkInternetAndLoad();

        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(PainterSpecialRequestPage.this, ChatLink.class);
            startActivity(intent);
            // finish removes this page, so leaving ChatLink later does not return to this
            // instance.
            finish();
        });

        sendButton.setOnClickListener(v -> {
            // Trimmed so that input made only of whitespace counts as empty and is rejected.
            String comment = CommentText.getText().toString().trim();
            if (comment.isEmpty()) {
                Toast.makeText(PainterSpecialRequestPage.this, "Enter a comment", Toast.LENGTH_SHORT).show();
            } else {
                sendComment(comment);
            }
        });
    }

    private void sendComment(String commentText) {

        // nextInt(100000) yields 0 to 99999 with no padding, so ids range from "SR-0" to
        // "SR-99999".
        String SpecialRequestId = "SR-" + new Random().nextInt(100000); // random request id
        // Joined with one space; when both names are missing the result is just " ".
        String userName = painterfirstname +" "+painterlastname;

        // Call API
        Call<CommentPagePostResponseModel> call = apiPostService.submitForm(
                SpecialRequestId,
                specialrequestkeyid,
                painterid,
                commentText,
                userName,
                painterpix,
                painteremail,
                paintertelephone
        );
        // Retrofit delivers these callbacks on the Android main thread, so the views and toasts
        // can be touched directly.
        call.enqueue(new Callback<CommentPagePostResponseModel>() {
            @Override
            public void onResponse(Call<CommentPagePostResponseModel> call, Response<CommentPagePostResponseModel> response) {

                // On a non-2xx status the input keeps its text, so the user can send it again.
                if (!response.isSuccessful()) {
                    Toast.makeText(PainterSpecialRequestPage.this, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }
                CommentText.setText("");

                // Reload comments dynamically
                fetchComments();
            }

            @Override
            public void onFailure(Call<CommentPagePostResponseModel> call, Throwable t) {
                Toast.makeText(PainterSpecialRequestPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fetchComments() {
        // Both the send path and the refresh loop call this, so responses can overlap; whichever
        // arrives last sets the list.
        Call<List<SpecialRequestItemModel>> call = apiService.getItems(specialrequestkeyid);

        call.enqueue(new Callback<List<SpecialRequestItemModel>>() {
            @Override
            public void onResponse(Call<List<SpecialRequestItemModel>> call, Response<List<SpecialRequestItemModel>> response) {
                // An unsuccessful status or a null body leaves the current list as it is with no
                // message; only transport failures show a toast.
                if (response.isSuccessful() && response.body() != null) {
                    updateRecyclerView(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<SpecialRequestItemModel>> call, Throwable t) {
                Toast.makeText(PainterSpecialRequestPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateRecyclerView(List<SpecialRequestItemModel> newComments) {
        // Measured before the data swap; canScrollVertically(1) is also false when the whole list
        // fits on screen.
        boolean isAtBottom = !recyclerView.canScrollVertically(1); // Check if user is at the bottom

        itemList.clear();
        itemList.addAll(newComments);
        // A full rebind, because the list is replaced wholesale rather than diffed.
        adapter.notifyDataSetChanged();

        // Scroll down only if the user was already at the bottom
        if (isAtBottom && !itemList.isEmpty()) {
            // For example, with 12 comments this scrolls to index 11; a user reading older
            // comments keeps their place.
            recyclerView.scrollToPosition(itemList.size() - 1);
        }
    }

    private void checkInternetAndLoad() {
        // Runs from onCreate and from every connectivity change, so it must cope with a loop that
        // already exists.
        if (NetworkUtil.isOnline(this)) {
            recyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            fetchComments();

            // Auto-refresh every 3 seconds, keeping a single refresh loop
            if (refreshRunnable != null) {
                handler.removeCallbacks(refreshRunnable);
            }
            // The lambda reads the field when it runs and reposts whatever runnable the field then
            // holds; removing the previous one first leaves exactly one pending loop.
            refreshRunnable = () -> {
                fetchComments();
                handler.postDelayed(refreshRunnable, 3000);
            };
            // Starts the loop at once; it then repeats every 3000 ms until removed.
            handler.post(refreshRunnable);

        } else {
            // No internet
            if (refreshRunnable != null) {
                // Offline, the loop stops and the list hides; onAvailable brings both back.
                handler.removeCallbacks(refreshRunnable);
            }
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshRunnable != null) {
            // Stops the loop so the handler does not keep calling fetchComments on a destroyed
            // activity.
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // ConnectivityManager invokes these methods off the main thread, hence runOnUiThread
        // before any view work.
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

        // When a default network exists, registration promptly reports it through onAvailable, so
        // each resume re-runs checkInternetAndLoad.
        cm.registerDefaultNetworkCallback(networkCallback);
    }
    @Override
    protected void onPause() {
        super.onPause();

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (networkCallback != null) {
            // Only the network callback is removed here; the refresh loop keeps running while
            // paused and ends in onDestroy or when the network drops.
            cm.unregisterNetworkCallback(networkCallback);
        }
    }
    @Override
    public void onBackPressed() {
        // In an AppCompatActivity this forwards to the back dispatcher, where the callback
        // registered in onCreate shows the toast instead of closing the page.
        super.onBackPressed();
    }
}
