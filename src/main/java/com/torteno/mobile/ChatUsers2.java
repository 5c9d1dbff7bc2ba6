/*
 * Shows the signed-in customer's recent chats and all chat users in two lists, with one search box
 * over both. The customer id comes from the customer_data preferences and is sent to two Retrofit
 * services built on ChatUsersApiClient. After each successful reply, the matching adapter gets the
 * new rows and then the current search text. Recent chats are fetched again every 3000 ms between
 * onResume and onPause through a main-thread Handler. The full user list loads once, in onCreate.
 * Back returns to CustomerMessageLink.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatUsers2 extends AppCompatActivity {

    private RecyclerView recyclerViewUsers;
    private RecyclerView recyclerViewMessages;

    private EditText searchBox;

    private ImageButton backButton;

    private final List<ChatUsersItemModel> usersList = new ArrayList<>();
    private ChatUsersItemAdapter2 usersAdapter;

    private final List<ChatMessageUsersCustomerItemModel> messageList = new ArrayList<>();
    private ChatMessageUsersCustomerItemAdapter2 chatMessageAdapter;

    private Runnable messageFetcher;

    /**
     * Built on the main thread when the activity is constructed, so every poll runs on the main
     * thread alongside the adapter updates.
     */
    private final Handler handler = new Handler();
    /**
     * Milliseconds between recent-chat requests.
     */
    private final int refreshInterval = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies light mode to the whole app process, not only to this activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_chat_users2);
        // Keeps content clear of the status and navigation bars once edge-to-edge drawing is on.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Assign views
        searchBox = findViewById(R.id.editTextSearch);

        backButton = findViewById(R.id.back_button);

        recyclerViewUsers = findViewById(R.id.chatUsersRecyclerView);
        recyclerViewMessages = findViewById(R.id.chatMessageRecyclerView);

        // Setup Layout Managers
        recyclerViewUsers.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMessages.setLayoutManager(new LinearLayoutManager(this));

        // Setup Adapters
        usersAdapter = new ChatUsersItemAdapter2(usersList, this);
        // Customer-side adapters; the lists passed here are the starting data, and each reply is
        // delivered through updateList.
        chatMessageAdapter = new ChatMessageUsersCustomerItemAdapter2(messageList, this);

        recyclerViewUsers.setAdapter(usersAdapter);
        recyclerViewMessages.setAdapter(chatMessageAdapter);

        // Opens CustomerMessageLink and finishes this screen so it leaves the back stack.
        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(ChatUsers2.this, CustomerMessageLink.class);
            startActivity(intent);
            finish();
        });

        // Search Filter
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both lists get the same text; each 3 s refresh of the recent-chat list applies it again.
                usersAdapter.filter(s.toString());
                chatMessageAdapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The immediate post from onResume fetches recent chats again right after this call.
        fetchRecentChats();
        fetchAllUsers();
    }

    private void fetchRecentChats() {

        // Get CustomerId
        SharedPreferences sharedPref = getSharedPreferences("customer_data", MODE_PRIVATE);
        // An empty id is sent when no customer id is stored.
        String customerid = sharedPref.getString("customerid", "");

        // Retrofit API call
        ChatMessageUsersCustomerApiService apiService = ChatUsersApiClient.getClient().create(ChatMessageUsersCustomerApiService.class);
        Call<List<ChatMessageUsersCustomerItemModel>> call = apiService.getItems(customerid);
        call.enqueue(new Callback<List<ChatMessageUsersCustomerItemModel>>() {
            @Override
            public void onResponse(Call<List<ChatMessageUsersCustomerItemModel>> call,
                                   Response<List<ChatMessageUsersCustomerItemModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The new rows come first and then the search text, so polling does not show
                    // rows the user has filtered out.
                    chatMessageAdapter.updateList(response.body());
                    chatMessageAdapter.filter(searchBox.getText().toString());
                }
            }

            @Override
            public void onFailure(Call<List<ChatMessageUsersCustomerItemModel>> call, Throwable t) {
                // Only a toast on failure; the next poll is already queued and the current rows
                // stay on screen.
                Toast.makeText(ChatUsers2.this, "Failed to load chats", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        startFetchingMessages(); // Start fetching when the activity resumes
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopFetchingMessages(); // Stop fetching
    }

    private void startFetchingMessages() {
        // A fresh runnable on every resume. It enqueues a request and queues itself again at once,
        // so requests go out every 3000 ms whether or not earlier ones have answered.
        messageFetcher = new Runnable() {
            @Override
            public void run() {
                fetchRecentChats();
                handler.postDelayed(this, refreshInterval); // Schedule next run
            }
        };
        handler.post(messageFetcher); // Start immediately
    }

    private void stopFetchingMessages() {
        // Cancels only the queued runnable; replies to requests already sent still arrive.
        handler.removeCallbacks(messageFetcher); // Stop fetching
    }

    private void fetchAllUsers() {

        // Get CustomerId
        SharedPreferences sharedPref = getSharedPreferences("customer_data", MODE_PRIVATE);
        String customerid = sharedPref.getString("customerid", "");

        // Retrofit API call
        ChatUsersApiService apiService = ChatUsersApiClient.getClient().create(ChatUsersApiService.class);
        Call<List<ChatUsersItemModel>> call = apiService.getItems(customerid);
        call.enqueue(new Callback<List<ChatUsersItemModel>>() {
            @Override
            public void onResponse(Call<List<ChatUsersItemModel>> call,
                                   Response<List<ChatUsersItemModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Loaded only at startup, but refiltered the same way, with rows first and
                    // then the current search text.
                    usersAdapter.updateList(response.body());
                    usersAdapter.filter(searchBox.getText().toString());
                }
            }

            @Override
            public void onFailure(Call<List<ChatUsersItemModel>> call, Throwable t) {
                Toast.makeText(ChatUsers2.this, "Failed to load users", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
