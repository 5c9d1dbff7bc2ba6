/*
 * Lists painters for a painter: onCreate sets up the screen and starts one request through
 * painters(), and its reply builds the adapter that the search box filters. painters() and the
 * layout field are the extension points, and PainterGetPainterFollowedList overrides both to show
 * only the followed painters. The adapter stays null until a successful reply arrives, so typing
 * before then, or after a failed load, changes nothing. System back is swallowed with a toast, and
 * the back button leads to PainterFollowersLink instead.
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
import androidx.activity.OnBackPressedCallback;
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
 * Screen listing painters for a painter, with a search box that filters the loaded list by first name.
 */
public class PainterGetPainterList extends AppCompatActivity {
    private ImageButton backButton;
    private EditText searchBox;
    PainterGetPainterListItemAdapter adapter;
    RecyclerView recyclerView;
    int layout = R.layout.activity_painter_get_painter_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(layout);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        searchBox = findViewById(R.id.editTextSearch);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.painterslist);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterGetPainterList.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        fetchItems();

        // Starts PainterFollowersLink and finishes, so this list is not left under it on the back
        // stack.
        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(PainterGetPainterList.this, PainterFollowersLink.class);
            startActivity(intent);
            finish();
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke passes the whole box text to the adapter; the null check covers
                // the time before the list has loaded.
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The painters this screen lists: all of them. */
    Call<List<CustomerGetPainterListModel>> painters() {
        // Asks the shared ChatUsersApiClient for the service that lists every painter; subclasses
        // swap in another request of the same row type.
        return ChatUsersApiClient.getClient().create(CustomerGetPainterListApiService.class).getItems();
    }

    private void fetchItems() {
        painters().enqueue(new Callback<List<CustomerGetPainterListModel>>() {
            @Override
            public void onResponse(Call<List<CustomerGetPainterListModel>> call, Response<List<CustomerGetPainterListModel>> response) {
                // Only a 2xx reply with a body builds the adapter; each such reply replaces the
                // adapter, and with it the list the search filters.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("Painters_RESPONSE", "Count: " + response.body().size());
                    adapter = new PainterGetPainterListItemAdapter(response.body(), PainterGetPainterList.this);
                    recyclerView.setAdapter(adapter);
                } else {
                    // Error codes and empty bodies both end here, leaving the list empty and the
                    // search inert.
                    Toast.makeText(PainterGetPainterList.this, "No Painters found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<CustomerGetPainterListModel>> call, Throwable t) {
                Toast.makeText(PainterGetPainterList.this, "Failed to fetch Painters", Toast.LENGTH_SHORT).show();
                // String.valueOf turns a null exception message into the text "null" for the log.
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Delegates to the default, which hands the press to the back dispatcher and so to the
        // toast callback.
        super.onBackPressed();
    }
}
