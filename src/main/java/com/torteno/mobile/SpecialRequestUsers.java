/*
 * Shows the list of users with special requests. onCreate wires up the layout, a RecyclerView with
 * its adapter, a search box and a back button, then calls fetchItems to load the list over the
 * network. Each change to the search text goes to the adapter's filter. The server response
 * replaces the adapter's data through updateList.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

public class SpecialRequestUsers extends AppCompatActivity {

    private ImageButton backButton;
    private RecyclerView recyclerView;
    private EditText searchBox;
    private SpecialRequestUsersItemAdapter adapter;
    /**
     * Passed to the adapter only as its starting contents, and the adapter copies it, so later
     * data reaches the screen through adapter.updateList and not through this list.
     */
    private final List<SpecialRequestUsersItemModel> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // === Always use the light theme ===
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // EdgeToEdge lets content draw behind the system bars, which is why the insets listener
        // below pads the root view.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_special_request_users);

        // === Pad the root view so content stays clear of the system bars ===
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Returning the insets without consuming them lets child views still receive them.
            return insets;
        });

        searchBox = findViewById(R.id.editTextSearch);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.chatRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts empty because itemList is empty here; rows appear only when the
        // fetchItems response arrives.
        adapter = new SpecialRequestUsersItemAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener( view -> {
            Intent intent = new Intent(SpecialRequestUsers.this, SuperAdminMessageLink.class);
            startActivity(intent);
            // finish removes this screen from the back stack, so Back from the opened screen does
            // not return here.
            finish();
        } );

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit, so the list narrows or widens as the user types; clearing
                // the box restores every loaded row.
                adapter.filter(s.toString());
            }
        });

        // Runs after the adapter exists, because the response callback writes into it.
        fetchItems();
    }

    private void fetchItems() {
        SpecialRequestUsersApiService apiService = ChatUsersApiClient.getClient().create(SpecialRequestUsersApiService.class);
        Call<List<SpecialRequestUsersItemModel>> call = apiService.getItems();

        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the adapter and Toasts can be used directly.
        call.enqueue(new Callback<List<SpecialRequestUsersItemModel>>() {
            @Override
            public void onResponse(Call<List<SpecialRequestUsersItemModel>> call, Response<List<SpecialRequestUsersItemModel>> response) {
                // A successful but empty list still goes to the adapter and clears the rows
                // without a toast; only an unsuccessful HTTP status or a missing body shows "No
                // users found".
                if (response.isSuccessful() && response.body() != null) {
                    List<SpecialRequestUsersItemModel> newList = response.body();
                    Log.d("ChatUsers_RESPONSE", "Count: " + newList.size());

                    adapter.updateList(newList);
                } else {
                    Toast.makeText(SpecialRequestUsers.this, "No users found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<SpecialRequestUsersItemModel>> call, Throwable t) {
                // Reached on network errors or when the response can't be converted to the model
                // list.
                Toast.makeText(SpecialRequestUsers.this, "Failed to fetch users", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", t.getMessage(), t);
            }
        });
    }
}
