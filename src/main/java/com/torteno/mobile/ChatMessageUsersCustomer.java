/*
 * Shows a searchable list of chat contacts for the painter whose id is saved in the "painter_data"
 * preferences. onCreate wires the views and gives an adapter to the RecyclerView. fetchItems then
 * requests the contacts asynchronously and passes the result to that adapter through updateList.
 * Each change in the search box calls the adapter's filter. System back presses only show a toast,
 * while the on-screen back button opens PainterDashBoard.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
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

public class ChatMessageUsersCustomer extends AppCompatActivity {

    // Back button
    private ImageButton backButton;

    // Search field
    private EditText searchBox;

    // Recycler
    private RecyclerView recyclerView;
    /**
     * Given to the adapter only once; the adapter copies it into its own lists, so later data
     * arrives through updateList rather than through changes to this list.
     */
    private final List<ChatMessageUsersCustomerItemModel> itemList = new ArrayList<>();
    private ChatMessageUsersCustomerItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ✅ Force light mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_chat_message_users_customer);

        // Edge-to-edge lets the layout draw behind the status and navigation bars, so the root
        // view is padded by their insets to keep content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Initialize views
        searchBox = findViewById(R.id.editTextSearch);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.chatRecyclerView);

        // ✅ Disable back button
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(ChatMessageUsersCustomer.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Setup RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatMessageUsersCustomerItemAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        // Back button → return to PainterDashboard
        backButton.setOnClickListener(v -> {
            // finish() follows so this screen is removed from the back stack rather than left
            // under the dashboard.
            startActivity(new Intent(ChatMessageUsersCustomer.this, PainterDashBoard.class));
            finish();
        });

        // Filter setup
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke and filters the adapter's last loaded list, so typing
                // before fetchItems has returned matches nothing.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Called last so that the adapter already exists when the asynchronous response calls
        // updateList.
        fetchItems();
    }

    private void fetchItems() {
        SharedPreferences preferences = getSharedPreferences("painter_data", Context.MODE_PRIVATE);
        // When no painter id has been saved, the literal "defaultValue" is sent as the id.
        String painterid = preferences.getString("painterid", "defaultValue");

        // ✅ Debug log
        Log.d("PAINTER_ID", "Sending painterid: " + painterid);

        ChatMessageUsersCustomerApiService apiService =
                ChatUsersApiClient.getClient().create(ChatMessageUsersCustomerApiService.class);

        // The painter id goes out as the userid query parameter of the list request.
        Call<List<ChatMessageUsersCustomerItemModel>> call = apiService.getItems(painterid);
        call.enqueue(new Callback<List<ChatMessageUsersCustomerItemModel>>() {
            @Override
            public void onResponse(Call<List<ChatMessageUsersCustomerItemModel>> call,
                                   Response<List<ChatMessageUsersCustomerItemModel>> response) {
                // A successful response with an empty array clears the list without a toast; only
                // an error status or a missing body shows "No users found".
                if (response.isSuccessful() && response.body() != null) {
                    // Retrofit delivers callbacks on the Android main thread, so the adapter can
                    // be updated directly here.
                    List<ChatMessageUsersCustomerItemModel> data = response.body();

                    // ✅ Debug log
                    Log.d("ChatUsers_RESPONSE", "Count: " + data.size());

                    // ✅ Update adapter data
                    adapter.updateList(data);

                } else {
                    Toast.makeText(ChatMessageUsersCustomer.this, "No users found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ChatMessageUsersCustomerItemModel>> call, Throwable t) {
                // Covers network and conversion failures; the list keeps its current rows and the
                // toast is the only visible result.
                Log.e("API_ERROR", t.getMessage(), t);
                Toast.makeText(ChatMessageUsersCustomer.this, "Failed to fetch users", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * The superclass routes this press through the OnBackPressedDispatcher, where the enabled
     * callback from onCreate handles it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
