/*
 * Screen that lists training programs. onCreate builds a RecyclerView whose adapter wraps itemList
 * and wires a search box that re-filters the adapter on each change. fetchItems then loads the
 * list asynchronously through Retrofit and hands the result to the adapter. Back presses are
 * swallowed with a toast, and the back arrow returns to TutorTrainingLink and closes this screen.
 */
package com.torteno.mobile;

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

public class TutorTrainingLog extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TutorTrainingLogItemAdapter adapter;
    private final List<TrainingLogItemModel> itemList = new ArrayList<>();
    private EditText searchBox;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces light mode through the app-wide default night mode, set before the layout is
        // inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_tutor_training_log);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Swallows every back press with a toast, so the back arrow below is the only way back to
        // TutorTrainingLink.
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Back button disabled
                        Toast.makeText(TutorTrainingLog.this,
                                "Back button disabled on this screen",
                                Toast.LENGTH_SHORT).show();
                    }
                });

        searchBox = findViewById(R.id.editTextSearch);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.chatRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is given this same itemList instance; what it shows afterwards comes from
        // updateList and filter.
        adapter = new TutorTrainingLogItemAdapter(
                itemList,
                TutorTrainingLog.this
        );

        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(v -> {

            Intent intent = new Intent(TutorTrainingLog.this, TutorTrainingLink.class);
            startActivity(intent);
            finish();
        });



        // Filters on every change, deletions included, passing the full current text; the before
        // and after hooks do nothing.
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


        // Called last so the adapter and search box exist before the asynchronous response can
        // arrive.
        fetchItems(); // Load training programs
    }


    private void fetchItems() {
        SharedPreferences prefs = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = prefs.getString("painterid", "defaultValue");
        Log.d("PAINTER_ID", "Sending painterid: " + painterid);

        TrainingRoomApiService apiService =
                ChatUsersApiClient.getClient().create(TrainingRoomApiService.class);

        // The request takes no arguments. Retrofit delivers the callbacks below on the main
        // thread, so they can update the adapter and show toasts directly.
        Call<List<TrainingLogItemModel>> call = apiService.getItems();

        call.enqueue(new Callback<List<TrainingLogItemModel>>() {
            @Override
            public void onResponse(Call<List<TrainingLogItemModel>> call,
                                   Response<List<TrainingLogItemModel>> response) {

                // A successful response whose body is an empty list still goes to updateList,
                // which leaves an empty list with no toast. An HTTP error or a null body shows the
                // toast and keeps the current items.
                if (response.isSuccessful() && response.body() != null) {

                    Log.d("TutorTrainingLog_RESPONSE",
                            "Count: " + response.body().size());
                    adapter.updateList(response.body());

                } else {
                    Toast.makeText(TutorTrainingLog.this,
                            "No Training Program found",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<TrainingLogItemModel>> call, Throwable t) {
                // Network and conversion failures land here, and the list is left as it was.
                Log.e("API_ERROR", t.getMessage(), t);
                Toast.makeText(TutorTrainingLog.this,
                        "Failed to fetch users",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Only forwards to super, which passes the press to the dispatcher, so the callback registered
     * in onCreate still handles it with the toast.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
