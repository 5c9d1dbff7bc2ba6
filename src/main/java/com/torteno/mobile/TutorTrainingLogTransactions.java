/*
 * Screen that lists training programs from the training-room API and lets the user search them by
 * title. The adapter starts empty. fetchItems loads the list asynchronously and hands it to
 * updateList, then reapplies whatever is in the search box. Typing calls the adapter's filter,
 * which works on the full loaded list. The system back gesture is intercepted, so the on-screen
 * back button is the way out, and it goes to TutorTrainingLink.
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
import retrofit2.Retrofit;

public class TutorTrainingLogTransactions extends AppCompatActivity {
    private EditText searchBox;
    private ImageButton backButton;
    private RecyclerView recyclerView;
    private TutorTrainingLogTransactionsItemAdapter adapter;
    /**
     * Empty when the adapter is built; the adapter copies it, so it only supplies the empty
     * starting state.
     */
    private final List<TrainingLogItemModel> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Force light mode globally
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Drawing edge to edge puts content under the status and navigation bars; the insets
        // listener below pads the root view by the bars' sizes to keep it visible.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_tutor_training_log_transactions);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // An enabled callback consumes every system back press and shows a toast instead of
        // closing the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(TutorTrainingLogTransactions.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        searchBox = findViewById(R.id.editTextSearch);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.chatRecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TutorTrainingLogTransactionsItemAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        // Opens TutorTrainingLink directly and finishes this activity, so it does not stay on the
        // back stack.
        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(TutorTrainingLogTransactions.this, TutorTrainingLink.class);
            startActivity(intent);
            finish();
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke; the adapter's filter treats empty text as "show
                // all".
                adapter.filter(s.toString());
            }
        });

        fetchItems();
    }

    private void fetchItems() {
        // The id defaults to "defaultValue" when absent and is only logged here; getItems takes no
        // arguments.
        SharedPreferences sharedPreferences = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = sharedPreferences.getString("painterid", "defaultValue");
        Log.d("PAINTER_ID", "Sending painterid: " + painterid);
        // Fetch the training list from the API
        Retrofit retrofit = ChatUsersApiClient.getClient();
        TrainingRoomApiService apiService = retrofit.create(TrainingRoomApiService.class);
        Call<List<TrainingLogItemModel>> call = apiService.getItems();

        // enqueue runs the request off the main thread; Retrofit on Android delivers both
        // callbacks on the main thread, so touching views in them is allowed.
        call.enqueue(new Callback<List<TrainingLogItemModel>>() {
            @Override
            public void onResponse(Call<List<TrainingLogItemModel>> call, Response<List<TrainingLogItemModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("TutorTrainingLog_RESPONSE", "Count: " + response.body().size());
                    adapter.updateList(response.body());
                    // Reapplies the current search so text typed before the response arrived still
                    // narrows the new list.
                    adapter.filter(searchBox.getText().toString());
                } else {
                    // Covers non-2xx responses and empty bodies; the list keeps whatever it showed
                    // before.
                    Toast.makeText(TutorTrainingLogTransactions.this, "No Training Program found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<TrainingLogItemModel>> call, Throwable t) {
                // Reached on network or conversion errors, not on HTTP error codes.
                Log.e("API_ERROR", t.getMessage(), t);
                Toast.makeText(TutorTrainingLogTransactions.this, "Failed to fetch users", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * super hands the press to the back dispatcher, so the toast callback registered in onCreate
     * still intercepts it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
