/*
 * Lists the users with complaint threads for the super admin and filters them as the search text
 * changes. onCreate wires the views and starts one asynchronous fetch, whose reply replaces the
 * adapter's lists. Each keystroke then re-filters the latest fetched list through adapter.filter.
 * The back view leads to SuperAdminMessageLink and finishes this screen.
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen listing users with complaints; selecting one opens SuperAdminComplainResponse.
 */
public class ComplaintUsers extends AppCompatActivity {

    private ImageButton backButton;
    private RecyclerView recyclerView;
    private EditText searchBox;
    private ComplaintUsersItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This sets the light theme for the whole app process, not only for this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_complaint_users);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        searchBox = findViewById(R.id.editTextSearch);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.chatRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts empty, and rows appear only once fetchItems delivers a list.
        adapter = new ComplaintUsersItemAdapter(this);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(view -> {
            Intent intent = new Intent(ComplaintUsers.this, SuperAdminMessageLink.class);
            startActivity(intent);
            finish();
        });

        // Typing before the fetch returns filters an empty list. When updateList arrives, it shows
        // the full list whatever the search box holds.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filter(s.toString());
            }
        });

        // The list is fetched once per onCreate and is not fetched again while the screen stays
        // open.
        fetchItems();
    }

    private void fetchItems() {
        // ChatUsersApiClient hands out the shared Retrofit, so this request goes to the same base
        // URL as the rest of the app.
        ComplaintUsersApiService apiService = ChatUsersApiClient.getClient().create(ComplaintUsersApiService.class);
        Call<List<ComplaintUsersItemModel>> call = apiService.getItems();

        call.enqueue(new Callback<List<ComplaintUsersItemModel>>() {
            @Override
            public void onResponse(Call<List<ComplaintUsersItemModel>> call, Response<List<ComplaintUsersItemModel>> response) {
                // An HTTP error status or an empty body shows "No users found". The failure toast
                // in onFailure is kept for network and conversion failures.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("ComplaintUsers_RESPONSE", "Count: " + response.body().size());
                    adapter.updateList(response.body());
                } else {
                    Toast.makeText(ComplaintUsers.this, "No users found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ComplaintUsersItemModel>> call, Throwable t) {
                Toast.makeText(ComplaintUsers.this, "Failed to fetch users", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", t.getMessage(), t);
            }
        });
    }
}
