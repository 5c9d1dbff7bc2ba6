/*
 * Lists a painter's product transactions and lets the user reload them through one of five server
 * queries: everything at startup, by day, month and year, by month and year, by year alone, or by
 * reference number. Each spinner stores its selected text in a field, and each search button calls
 * a matching fetchItemsN that reads the painter id from the "painter_data" preferences, builds a
 * Retrofit call, saves it in latestCall and enqueues it. When a response arrives, only the call
 * saved last is used: a new adapter is built over the returned list and the search box's current
 * text is applied to it as a filter. Typing in the search box filters whichever adapter is
 * current. The system back gesture only shows a toast; the header button leads to
 * PainterTransactionLink.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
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

public class PainterProductTransactionLog extends AppCompatActivity {
    /**
     * Null until the first accepted response; each accepted response replaces it with a new
     * instance instead of updating the old one.
     */
    SuperAdminProductTransactionItemAdapter adapter;
    /**
     * The call enqueued most recently by any of the fetch methods; onResponse drops results from
     * every other call, so a slow earlier request cannot overwrite newer results.
     */
    Call<List<ProductTransactionItemModel>> latestCall;
    private ImageButton backButton;
    /**
     * Text of the selected item in the bday1 spinner, sent by fetchItems1 with bmonthString and
     * byearString; null until that spinner reports a selection.
     */
    String bdayString;
    String bmonthString;
    /**
     * Filled from the bmonth2 spinner and sent with byearString2 by fetchItems2.
     */
    String bmonthString2;
    Button btnSearch1;
    Button btnSearch2;
    Button btnSearch3;
    Button btnSearch4;
    String byearString;
    String byearString2;
    /**
     * Filled from the byear3 spinner and sent alone by fetchItems3.
     */
    String byearString3;
    RecyclerView recyclerView;
    /**
     * Reference number that fetchItems4 reads when its button is pressed.
     */
    EditText refnumber;

    private EditText searchBox;
    /**
     * Replaced with each accepted response body, so the adapter and this field point at the same
     * list.
     */
    List<ProductTransactionItemModel> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // With edge-to-edge on, the layout draws behind the status and navigation bars; the insets
        // listener below pads the root view by their sizes so content stays clear of them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_product_transaction_log);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        searchBox = findViewById(R.id.editTextSearch);
        refnumber = findViewById(R.id.etRefnumber);
        backButton = findViewById(R.id.back_button);
        recyclerView = (RecyclerView) findViewById(R.id.painterslist);
        btnSearch1 = findViewById(R.id.btnSortRecord1);
        btnSearch2 = findViewById(R.id.btnSortRecord2);
        btnSearch3 = findViewById(R.id.btnSortRecord3);
        btnSearch4 = findViewById(R.id.btnSortRecord4);
        // Enabled and tied to this activity's lifecycle; it consumes every back press, so the
        // activity is never finished by the back gesture.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterProductTransactionLog.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
        // Must be set before any adapter is attached, or RecyclerView has no way to lay out rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Initial load with no date or reference filter; its callback runs after onCreate returns,
        // by which point the search box and listeners are all set.
        fetchItems();
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(PainterProductTransactionLog.this, PainterTransactionLink.class);
                PainterProductTransactionLog.this.startActivity(intent);
                PainterProductTransactionLog.this.finish();
            }
        });
        // Buttons one to four map to fetchItems1 to fetchItems4; each new request becomes
        // latestCall, so pressing another button before the first answer arrives discards the
        // first answer.
        this.btnSearch1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PainterProductTransactionLog.this.fetchItems1();
            }
        });
        this.btnSearch2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PainterProductTransactionLog.this.fetchItems2();
            }
        });
        this.btnSearch3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PainterProductTransactionLog.this.fetchItems3();
            }
        });
        this.btnSearch4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PainterProductTransactionLog.this.fetchItems4();
            }
        });
        // Only onTextChanged acts; the other two callbacks are empty.
        this.searchBox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // The filter acts on the current adapter. A later fetch builds a new adapter and
            // applies the text in the box to it.
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The adapter exists only once a list has been loaded
                if (PainterProductTransactionLog.this.adapter != null) {
                    PainterProductTransactionLog.this.adapter.filter(charSequence.toString());
                }
            }
        });
        // Day spinner for the day, month and year query; every spinner below follows the same
        // pattern of a string-array resource, the shared spinner_item layout, and a listener that
        // stores the item's text in a field.
        Spinner bdaySpinner = findViewById(R.id.bday1);
        bdaySpinner.setVisibility(View.VISIBLE);
        String[] bday = getResources().getStringArray(R.array.bday);
        ArrayAdapter<String> bdAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bday);
        bdAdapter.setDropDownViewResource(R.layout.spinner_item);
        bdaySpinner.setAdapter(bdAdapter);
        bdaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                PainterProductTransactionLog.this.bdayString = adapterView.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Month spinner for the day, month and year query.
        Spinner bmonthSpinner = findViewById(R.id.bmonth1);
        bmonthSpinner.setVisibility(View.VISIBLE);
        String[] bmonth = getResources().getStringArray(R.array.bmonth);
        ArrayAdapter<String> bmAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bmonth);
        bmAdapter.setDropDownViewResource(R.layout.spinner_item);
        bmonthSpinner.setAdapter(bmAdapter);
        bmonthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                PainterProductTransactionLog.this.bmonthString = adapterView.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Year spinner for the day, month and year query.
        Spinner byearSpinner = (Spinner) findViewById(R.id.byear1);
        byearSpinner.setVisibility(View.VISIBLE);
        String[] byear = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byear);
        byAdapter.setDropDownViewResource(R.layout.spinner_item);
        byearSpinner.setAdapter(byAdapter);
        byearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                PainterProductTransactionLog.this.byearString = adapterView.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // A second month spinner over the same bmonth array, used only by the month and year
        // query.
        Spinner bmonthSpinner2 = findViewById(R.id.bmonth2);
        bmonthSpinner2.setVisibility(View.VISIBLE);
        String[] bmonth2 = getResources().getStringArray(R.array.bmonth);
        ArrayAdapter<String> bmAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bmonth2);
        bmAdapter2.setDropDownViewResource(R.layout.spinner_item);
        bmonthSpinner2.setAdapter(bmAdapter2);
        bmonthSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                PainterProductTransactionLog.this.bmonthString2 = adapterView.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // A second year spinner for the month and year query.
        Spinner byearSpinner2 = findViewById(R.id.byear2);
        byearSpinner2.setVisibility(View.VISIBLE);
        String[] byear2 = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byear2);
        byAdapter2.setDropDownViewResource(R.layout.spinner_item);
        byearSpinner2.setAdapter(byAdapter2);
        byearSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                PainterProductTransactionLog.this.byearString2 = adapterView.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // A third year spinner, used only by the year query.
        Spinner byearSpinner3 = findViewById(R.id.byear3);
        byearSpinner3.setVisibility(View.VISIBLE);
        String[] byear3 = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byAdapter3 = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byear3);
        byAdapter3.setDropDownViewResource(R.layout.spinner_item);
        byearSpinner3.setAdapter(byAdapter3);
        byearSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                PainterProductTransactionLog.this.byearString3 = adapterView.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // A view keeps only one click listener, so this one replaces the listener set earlier in
        // onCreate and is the one that takes effect.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(PainterProductTransactionLog.this, PainterTransactionLink.class);
                PainterProductTransactionLog.this.startActivity(intent);
                PainterProductTransactionLog.this.finish();
            }
        });
    }

    private void fetchItems1() {
        // When no painter id has been saved, the literal string "defaultValue" is sent as the id.
        String painterid = getSharedPreferences("painter_data", MODE_PRIVATE).getString("painterid", "defaultValue");
        (this.latestCall = ChatUsersApiClient.getClient().create(PainterGetProductTransactionLogApiService1.class).getItems(painterid, this.bdayString, this.bmonthString, this.byearString)).enqueue(new Callback<List<ProductTransactionItemModel>>() {
            // Both this callback and onFailure run on the main thread, so the fields and views can
            // be changed directly.
            public void onResponse(Call<List<ProductTransactionItemModel>> call, Response<List<ProductTransactionItemModel>> response) {
                // Identity check against the newest call. Example: fetchItems1 starts call A, then
                // fetchItems3 starts call B and sets latestCall to B; if A answers after B, A != B
                // and its result is ignored.
                if (call != PainterProductTransactionLog.this.latestCall) return;
                // A 2xx status with an empty list passes this check and shows an empty list; only
                // a non-2xx status or a null body leads to the "No Product found" toast.
                if (response.isSuccessful() && response.body() != null) {
                    PainterProductTransactionLog.this.itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + PainterProductTransactionLog.this.itemList.size());
                    // A new adapter per response, and the search-box filter is reapplied to these
                    // results.
                    PainterProductTransactionLog.this.adapter = new SuperAdminProductTransactionItemAdapter(PainterProductTransactionLog.this.itemList, PainterProductTransactionLog.this);
                    // Attaching the new adapter discards the old one along with any filter that
                    // was applied to it, which is why the next line filters again.
                    PainterProductTransactionLog.this.recyclerView.setAdapter(PainterProductTransactionLog.this.adapter);
                    PainterProductTransactionLog.this.adapter.filter(PainterProductTransactionLog.this.searchBox.getText().toString());
                    // Returning here keeps the "No Product found" toast below for failed responses
                    // only.
                    return;
                }
                Toast.makeText(PainterProductTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
            }

            // Reached on a network or conversion error; the list on screen is left as it was.
            public void onFailure(Call<List<ProductTransactionItemModel>> call, Throwable t) {
                Toast.makeText(PainterProductTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    private void fetchItems2() {
        // Same flow as fetchItems1, with only the second month and year spinner values as filters.
        String painterid = getSharedPreferences("painter_data", MODE_PRIVATE).getString("painterid", "defaultValue");
        (this.latestCall = ChatUsersApiClient.getClient().create(PainterGetProductTransactionLogApiService2.class).getItems(painterid, this.bmonthString2, this.byearString2)).enqueue(new Callback<List<ProductTransactionItemModel>>() {
            public void onResponse(Call<List<ProductTransactionItemModel>> call, Response<List<ProductTransactionItemModel>> response) {
                if (call != PainterProductTransactionLog.this.latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    PainterProductTransactionLog.this.itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + PainterProductTransactionLog.this.itemList.size());
                    PainterProductTransactionLog.this.adapter = new SuperAdminProductTransactionItemAdapter(PainterProductTransactionLog.this.itemList, PainterProductTransactionLog.this);
                    PainterProductTransactionLog.this.recyclerView.setAdapter(PainterProductTransactionLog.this.adapter);
                    PainterProductTransactionLog.this.adapter.filter(PainterProductTransactionLog.this.searchBox.getText().toString());
                    return;
                }
                Toast.makeText(PainterProductTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
            }

            public void onFailure(Call<List<ProductTransactionItemModel>> call, Throwable t) {
                Toast.makeText(PainterProductTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    private void fetchItems3() {
        // Same flow, filtered by the third year spinner only.
        String painterid = getSharedPreferences("painter_data", MODE_PRIVATE).getString("painterid", "defaultValue");
        (this.latestCall = ChatUsersApiClient.getClient().create(PainterGetProductTransactionLogApiService3.class).getItems(painterid, this.byearString3)).enqueue(new Callback<List<ProductTransactionItemModel>>() {
            public void onResponse(Call<List<ProductTransactionItemModel>> call, Response<List<ProductTransactionItemModel>> response) {
                if (call != PainterProductTransactionLog.this.latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    PainterProductTransactionLog.this.itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + PainterProductTransactionLog.this.itemList.size());
                    PainterProductTransactionLog.this.adapter = new SuperAdminProductTransactionItemAdapter(PainterProductTransactionLog.this.itemList, PainterProductTransactionLog.this);
                    PainterProductTransactionLog.this.recyclerView.setAdapter(PainterProductTransactionLog.this.adapter);
                    PainterProductTransactionLog.this.adapter.filter(PainterProductTransactionLog.this.searchBox.getText().toString());
                    return;
                }
                Toast.makeText(PainterProductTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
            }

            public void onFailure(Call<List<ProductTransactionItemModel>> call, Throwable t) {
                Toast.makeText(PainterProductTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    private void fetchItems4() {
        String ReferenceNumber = this.refnumber.getText().toString();
        // Matching the regex "" is true only for an empty string, so a value of spaces alone is
        // still sent to the server.
        if (ReferenceNumber.matches("")) {
            Toast.makeText(this, "You did not enter Reference Number", Toast.LENGTH_LONG).show();
            return;
        }
        // Validation runs before the preferences are read, so an empty reference number sends no
        // request and leaves latestCall unchanged.
        String painterid = getSharedPreferences("painter_data", MODE_PRIVATE).getString("painterid", "defaultValue");
        (this.latestCall = ChatUsersApiClient.getClient().create(PainterGetProductTransactionLogApiService4.class).getItems(painterid, ReferenceNumber)).enqueue(new Callback<List<ProductTransactionItemModel>>() {
            public void onResponse(Call<List<ProductTransactionItemModel>> call, Response<List<ProductTransactionItemModel>> response) {
                if (call != PainterProductTransactionLog.this.latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    PainterProductTransactionLog.this.itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + PainterProductTransactionLog.this.itemList.size());
                    PainterProductTransactionLog.this.adapter = new SuperAdminProductTransactionItemAdapter(PainterProductTransactionLog.this.itemList, PainterProductTransactionLog.this);
                    PainterProductTransactionLog.this.recyclerView.setAdapter(PainterProductTransactionLog.this.adapter);
                    PainterProductTransactionLog.this.adapter.filter(PainterProductTransactionLog.this.searchBox.getText().toString());
                    return;
                }
                Toast.makeText(PainterProductTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
            }

            public void onFailure(Call<List<ProductTransactionItemModel>> call, Throwable t) {
                Toast.makeText(PainterProductTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    private void fetchItems() {
        // Unfiltered query with only the painter id; onCreate calls it once when the screen opens.
        String painterid = getSharedPreferences("painter_data", MODE_PRIVATE).getString("painterid", "defaultValue");
        (this.latestCall = ChatUsersApiClient.getClient().create(PainterGetProductTransactionLogApiService.class).getItems(painterid)).enqueue(new Callback<List<ProductTransactionItemModel>>() {
            public void onResponse(Call<List<ProductTransactionItemModel>> call, Response<List<ProductTransactionItemModel>> response) {
                if (call != PainterProductTransactionLog.this.latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    PainterProductTransactionLog.this.itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + PainterProductTransactionLog.this.itemList.size());
                    PainterProductTransactionLog.this.adapter = new SuperAdminProductTransactionItemAdapter(PainterProductTransactionLog.this.itemList, PainterProductTransactionLog.this);
                    PainterProductTransactionLog.this.recyclerView.setAdapter(PainterProductTransactionLog.this.adapter);
                    PainterProductTransactionLog.this.adapter.filter(PainterProductTransactionLog.this.searchBox.getText().toString());
                    return;
                }
                Toast.makeText(PainterProductTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
            }

            public void onFailure(Call<List<ProductTransactionItemModel>> call, Throwable t) {
                Toast.makeText(PainterProductTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    public void onBackPressed() {
        // When this runs, super hands the event to the dispatcher, so the callback above consumes
        // it and the activity is not finished.
        super.onBackPressed();
    }
}
