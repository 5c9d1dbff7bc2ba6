/*
 * Lists training programmes for the painter and narrows them as a name is typed. onCreate wires
 * the views and hands the empty itemList to TrainingLogItemAdapter. fetchItems then asks the
 * server for every training through Retrofit, and the reply replaces the adapter's rows. Search
 * text goes straight to the adapter's filter on each keystroke. System back only shows a toast,
 * while back_button starts PainterDashBoard and finishes this screen, so the log is not left on
 * the back stack.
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
 * The painter's list of trainings with a search box. A tap is handled by TrainingLogItemAdapter:
 * free trainings open TrainingRoom, paid ones check the payment first. back_button returns to
 * PainterDashBoard.
 */
public class TrainingLog extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TrainingLogItemAdapter adapter;
    /**
     * Handed to the adapter at construction; this screen never adds to it itself.
     */
    private final List<TrainingLogItemModel> itemList = new ArrayList<>();
    private EditText searchBox;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_training_log);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(TrainingLog.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        searchBox = findViewById(R.id.editTextSearch);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.chatRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrainingLogItemAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(TrainingLog.this, PainterDashBoard.class);
            startActivity(intent);
            finish();
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, deletions included, so clearing the box passes an empty
                // string to filter.
                adapter.filter(s.toString());
            }
        });

        // The list is loaded once per creation; nothing here reloads it when the screen comes back
        // from another activity.
        fetchItems();
    }

    private void fetchItems() {
        TrainingRoomApiService apiService = ChatUsersApiClient.getClient().create(TrainingRoomApiService.class);
        Call<List<TrainingLogItemModel>> call = apiService.getItems();

        // enqueue runs the request off the main thread and delivers both callbacks on the main
        // thread, so the adapter and toasts can be touched directly.
        call.enqueue(new Callback<List<TrainingLogItemModel>>() {
            @Override
            public void onResponse(Call<List<TrainingLogItemModel>> call, Response<List<TrainingLogItemModel>> response) {
                // An error status and an empty body both end in the toast, and the rows already
                // shown stay as they were.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.updateList(response.body());
                } else {
                    Toast.makeText(TrainingLog.this, "No Training Program found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<TrainingLogItemModel>> call, Throwable t) {
                // Logs the stack trace under API_ERROR before telling the user.
                Log.e("API_ERROR", t.getMessage(), t);
                Toast.makeText(TrainingLog.this, "Failed to fetch trainings", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * super goes through the OnBackPressedDispatcher, so the enabled callback from onCreate still
     * handles the press with its toast.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
