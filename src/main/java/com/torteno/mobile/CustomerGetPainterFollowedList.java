/*
 * Lists the painters the signed-in customer follows, fetched once per creation with the customer
 * id kept in preferences. fetchItems runs asynchronously and, on a successful reply, builds a new
 * adapter over the returned list and attaches it; until then the list view has no adapter. Each
 * change in the search box is passed to that adapter's filter. back_button returns to
 * CustomerDashBoard and closes this screen, while system back only shows a toast.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The painters the signed-in customer follows (customer_data/customerid), with a search box that
 * filters the loaded list by first name.
 */
public class CustomerGetPainterFollowedList extends AppCompatActivity {
    private ImageButton backButton;
    private EditText searchBox;
    /**
     * Null until the first successful response; the text watcher checks for that, so typing before
     * the list arrives has no effect.
     */
    CustomerGetPainterFollowedListItemAdapter adapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        // The followed list has no layout of its own; the painter's followed list shows the same views.
        setContentView(R.layout.activity_painter_get_painter_followed_list);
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
                Toast.makeText(CustomerGetPainterFollowedList.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Set before any adapter exists; the adapter attached later in the callback uses it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        SharedPreferences sharedPref = getSharedPreferences("customer_data", MODE_PRIVATE);
        // A customer with no stored id is requested as "defaultValue".
        fetchItems(sharedPref.getString("customerid", "defaultValue"));

        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(CustomerGetPainterFollowedList.this, CustomerDashBoard.class);
            startActivity(intent);
            // finish() closes this list so it is not left under the dashboard.
            finish();
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void fetchItems(String customerid) {
        // A service proxy is created from ChatUsersApiClient.getClient() each time fetchItems
        // runs.
        CustomerGetPainterFollowedListApiService apiService = ChatUsersApiClient.getClient().create(CustomerGetPainterFollowedListApiService.class);
        Call<CustomerPainterFollowedResponse> call = apiService.getItems(customerid);

        call.enqueue(new Callback<CustomerPainterFollowedResponse>() {
            @Override
            public void onResponse(Call<CustomerPainterFollowedResponse> call, Response<CustomerPainterFollowedResponse> response) {
                // An HTTP error, an empty body and success=false all end in the same "No Painters
                // found" toast, with no adapter attached.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    Log.d("Painters_RESPONSE", "Count: " + response.body().getPainters().size());
                    // A new adapter replaces any earlier one, so filtering always works on the
                    // latest fetched list.
                    adapter = new CustomerGetPainterFollowedListItemAdapter(response.body().getPainters(), CustomerGetPainterFollowedList.this);
                    recyclerView.setAdapter(adapter);
                } else {
                    Toast.makeText(CustomerGetPainterFollowedList.this, "No Painters found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerPainterFollowedResponse> call, Throwable t) {
                Toast.makeText(CustomerGetPainterFollowedList.this, "Failed to fetch Painters", Toast.LENGTH_SHORT).show();
                // String.valueOf turns a null message into the text "null", so Log.e always
                // receives a string.
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
