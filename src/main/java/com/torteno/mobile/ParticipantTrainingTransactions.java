/*
 * Lists the participants of one training and lets the user search them by painter name. onCreate
 * sets up the list and its adapter first, then the search watcher, and only then fetches. The
 * adapter must exist before either the watcher or the reply uses it. The training id comes from
 * "trainingforum_data". The reply replaces the adapter's data, and the current search text is
 * applied again.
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

/**
 * The participants of the training stored in "trainingforum_data" (by
 * TutorTrainingLogTransactionsItemAdapter), with their payments, searchable by painter name.
 */
public class ParticipantTrainingTransactions extends AppCompatActivity {

    private EditText searchBox;
    private ImageButton backButton;
    private RecyclerView recyclerView;
    private ParticipantTrainingTransactionItemAdapter adapter;
    /**
     * Passed only to build the adapter, which copies it. Loaded data goes into the adapter through
     * updateList, not into this list.
     */
    private final List<TutorGetTrainingParticipantListModel> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_participant_training_transactions);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // This enabled callback takes every system back press, so the screen is left only through
        // the on-screen back button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(ParticipantTrainingTransactions.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        searchBox = findViewById(R.id.editTextSearch);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.painterslist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParticipantTrainingTransactionItemAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        // Opens TutorTrainingLogTransactions anew and closes this screen instead of popping the
        // back stack.
        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(ParticipantTrainingTransactions.this, TutorTrainingLogTransactions.class);
            startActivity(intent);
            finish();
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is filtered again on every text change, using the whole current text.
                adapter.filter(s.toString());
            }
        });

        // Called last so the adapter and search watcher are ready when the reply arrives.
        fetchItems();
    }

    private void fetchItems() {
        SharedPreferences sharedPreferences = getSharedPreferences("trainingforum_data", MODE_PRIVATE);
        // Without a stored id, the literal "defaultValue" is sent as the training id.
        String trainingid = sharedPreferences.getString("trainingid", "defaultValue");

        TutorGetTrainingParticipantListApiService apiService =
                ChatUsersApiClient.getClient().create(TutorGetTrainingParticipantListApiService.class);
        Call<List<TutorGetTrainingParticipantListModel>> call = apiService.getItems(trainingid);

        call.enqueue(new Callback<List<TutorGetTrainingParticipantListModel>>() {
            @Override
            public void onResponse(Call<List<TutorGetTrainingParticipantListModel>> call, Response<List<TutorGetTrainingParticipantListModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // updateList shows the full list and drops any filter, so the next line
                    // applies again whatever the user typed while the request was pending.
                    adapter.updateList(response.body());
                    adapter.filter(searchBox.getText().toString());
                } else {
                    // A non-2xx reply or a missing body shows this message and keeps the list as
                    // it was.
                    Toast.makeText(ParticipantTrainingTransactions.this, "No Participant found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<TutorGetTrainingParticipantListModel>> call, Throwable t) {
                // The exception is logged with its stack trace before the short message is shown.
                Log.e("API_ERROR", t.getMessage(), t);
                Toast.makeText(ParticipantTrainingTransactions.this, "Failed to fetch participants", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * super passes the press to the OnBackPressedDispatcher, so the toast callback from onCreate
     * handles it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
