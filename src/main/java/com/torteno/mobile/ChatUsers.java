/*
 * Shows the signed-in painter's recent chats and all chat users in two lists, with one search box
 * over both. The painter id comes from the painter_data preferences and is sent to two Retrofit
 * services built on ChatUsersApiClient. Each reply replaces one adapter's rows, and the current
 * search text is then applied again. Recent chats are fetched again every 3000 ms while the
 * activity is resumed: a main-thread Handler starts in onResume and is cancelled in onPause. The
 * user list loads once, in onCreate.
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

public class ChatUsers extends AppCompatActivity {
    private RecyclerView recyclerViewUsers;
    private RecyclerView recyclerViewMessages;

    private EditText searchBox;

    private ImageButton backButton;

    private final List<ChatUsersItemModel> usersList = new ArrayList<>();
    private ChatUsersItemAdapter usersAdapter;

    private final List<ChatMessageUsersItemModel> messageList = new ArrayList<>();
    private ChatMessageUsersItemAdapter chatMessageAdapter;

    private Runnable messageFetcher;

    /**
     * Created during construction on the main thread, so the runnables it runs are on the main
     * thread and may update the adapters directly.
     */
    private final Handler handler = new Handler();
    /**
     * Delay in milliseconds between recent-chat fetches.
     */
    private final int refreshInterval = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets light mode for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_chat_users);
        // Pads the root view by the system bar insets, which edge-to-edge drawing would otherwise
        // cover.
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
        usersAdapter = new ChatUsersItemAdapter(usersList, this);
        // This adapter copies messageList, so fetched chats reach it through updateList, not
        // through messageList.
        chatMessageAdapter = new ChatMessageUsersItemAdapter(messageList, this);

        recyclerViewUsers.setAdapter(usersAdapter);
        recyclerViewMessages.setAdapter(chatMessageAdapter);

        // Finishing removes this screen from the back stack after the dashboard opens.
        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(ChatUsers.this, PainterDashBoard.class);
            startActivity(intent);
            finish();
        });

        // Search Filter
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One text narrows both lists; each refresh of recent chats applies it again.
                usersAdapter.filter(s.toString());
                chatMessageAdapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // onResume always follows onCreate and posts an immediate fetch, so recent chats are
        // requested twice at startup.
        fetchRecentChats();
        fetchAllUsers();
    }

    private void fetchRecentChats() {

        // Get PainterId
        SharedPreferences sharedPref = getSharedPreferences("painter_data", MODE_PRIVATE);
        // If no painter id is stored, an empty id is sent as it is.
        String painterid = sharedPref.getString("painterid", "");

        // Retrofit API call
        ChatMessageUsersApiService apiService = ChatUsersApiClient.getClient().create(ChatMessageUsersApiService.class);
        Call<List<ChatMessageUsersItemModel>> call = apiService.getItems(painterid);
        call.enqueue(new Callback<List<ChatMessageUsersItemModel>>() {
            @Override
            public void onResponse(Call<List<ChatMessageUsersItemModel>> call,
                                   Response<List<ChatMessageUsersItemModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // updateList resets the filter, so the search text is applied again to keep
                    // the list narrowed across polls.
                    chatMessageAdapter.updateList(response.body());
                    chatMessageAdapter.filter(searchBox.getText().toString());
                }
            }

            @Override
            public void onFailure(Call<List<ChatMessageUsersItemModel>> call, Throwable t) {
                // A failed poll only shows a toast; the rows on screen stay, and the next tick is
                // already scheduled.
                Toast.makeText(ChatUsers.this, "Failed to load chats", Toast.LENGTH_SHORT).show();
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
        // A new runnable is made on each resume. It reschedules itself right after enqueuing its
        // request, so ticks come 3000 ms apart however long replies take, and several requests can
        // be in flight at once.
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
        // Removes only pending posts of the current runnable; a request already enqueued still
        // delivers its reply.
        handler.removeCallbacks(messageFetcher); // Stop fetching
    }

    private void fetchAllUsers() {

        // Get PainterId
        SharedPreferences sharedPref = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = sharedPref.getString("painterid", "");

        // Retrofit API call
        ChatUsersApiService apiService = ChatUsersApiClient.getClient().create(ChatUsersApiService.class);
        Call<List<ChatUsersItemModel>> call = apiService.getItems(painterid);
        call.enqueue(new Callback<List<ChatUsersItemModel>>() {
            @Override
            public void onResponse(Call<List<ChatUsersItemModel>> call,
                                   Response<List<ChatUsersItemModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Same order as for recent chats, first replacing the rows and then
                    // refiltering, but this list loads only once.
                    usersAdapter.updateList(response.body());
                    usersAdapter.filter(searchBox.getText().toString());
                }
            }

            @Override
            public void onFailure(Call<List<ChatUsersItemModel>> call, Throwable t) {
                Toast.makeText(ChatUsers.this, "Failed to load users", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
