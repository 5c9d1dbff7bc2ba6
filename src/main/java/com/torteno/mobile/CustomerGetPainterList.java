/*
 * Lets a customer browse and search all painters. onCreate sets up the layout, the system-bar
 * insets, a back-press blocker, the list and the search box, and then starts fetchItems().
 * fetchItems() loads the painters asynchronously and only then creates and attaches the adapter.
 * The search watcher filters through that adapter once it exists. The on-screen back button is the
 * way out to the dashboard.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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

public class CustomerGetPainterList extends AppCompatActivity {
    private ImageButton backButton;
    private EditText searchBox;
    CustomerGetPainterListItemAdapter adapter;
    RecyclerView recyclerView;
    List<CustomerGetPainterListModel> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // setDefaultNightMode is process-wide, so every activity is forced into light mode from
        // here on, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_customer_get_painter_list);

        // Edge-to-edge drawing puts content behind the status and navigation bars. Padding the
        // root by the bar insets keeps the list and buttons visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        searchBox = findViewById(R.id.editTextSearch);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.painterslist);

        // The callback is enabled, so it consumes back presses and shows the toast instead of
        // closing the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerGetPainterList.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Called after the layout manager is set. Until the response arrives, adapter stays null
        // and the RecyclerView has no adapter.
        fetchItems();


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting the dashboard removes this screen from the back stack.
                Intent intent = new Intent(CustomerGetPainterList.this, CustomerDashBoard.class);
                startActivity(intent);
                finish();
            }
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter only exists once the painter list has loaded
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void fetchItems() {
        // Uses ChatUsersApiClient, not the RetrofitClient used by the followed-painter adapter.
        CustomerGetPainterListApiService apiService = ChatUsersApiClient.getClient().create(CustomerGetPainterListApiService.class);
        Call<List<CustomerGetPainterListModel>> call = apiService.getItems();

        call.enqueue(new Callback<List<CustomerGetPainterListModel>>() {
            @Override
            public void onResponse(Call<List<CustomerGetPainterListModel>> call, Response<List<CustomerGetPainterListModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Replaces the initial empty list with the response list. Each successful
                    // response builds a new adapter around it.
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());

                    adapter = new CustomerGetPainterListItemAdapter(itemList, CustomerGetPainterList.this);
                    recyclerView.setAdapter(adapter);
                } else {
                    // Reached both for a non-success HTTP status and for a successful reply with
                    // no body.
                    Toast.makeText(CustomerGetPainterList.this, "No Painters found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<CustomerGetPainterListModel>> call, Throwable t) {
                Toast.makeText(CustomerGetPainterList.this, "Failed to fetch Painters", Toast.LENGTH_SHORT).show();
                // String.valueOf turns a null exception message into the text "null" for the log
                // message.
                Log.e("API_ERROR", String.valueOf(t.getMessage()), t);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // In an AndroidX activity the superclass routes this through the back dispatcher, where
        // the callback registered in onCreate takes it and shows the toast.
        super.onBackPressed();
    }


}
