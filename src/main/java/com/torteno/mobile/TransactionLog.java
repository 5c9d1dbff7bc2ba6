/*
 * Base screen for the transaction logs. A subclass supplies the layout, the hub class, the five
 * Retrofit calls, and how rows are shown and filtered; this class runs them. onCreate loads every
 * record through all(), and each of the four sort buttons builds a call from the spinner values or
 * the reference field and passes it to fetchItems. fetchItems keeps the newest call in latestCall,
 * drops replies from older ones, shows the rows and reapplies the search text. Six spinners store
 * their choices in string fields that the button lambdas read at click time.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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

import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A transaction log screen: the full list on creation, then by day, month and year, by month and
 * year, by year, or by reference number, and narrowed by the name typed in the search box. Each log
 * names its layout, the hub its back button opens, its five calls and its row adapter.
 */
public abstract class TransactionLog<T> extends AppCompatActivity {
    /**
     * Read by setContentView in onCreate, so a subclass must set it before onCreate runs, for
     * instance in a field initializer.
     */
    int layout;
    /**
     * Activity class started by the back button; it must be set by the time that button is tapped.
     */
    Class<?> hub;
    RecyclerView recyclerView;
    private EditText searchBox;
    EditText refnumber;
    /**
     * Only the reply to this call is shown. Example: tap by-day, then by-year before the first
     * reply comes; latestCall now holds the by-year call, so the by-day reply is ignored whenever
     * it arrives.
     */
    Call<List<T>> latestCall;
    /**
     * The fields without a number feed the by-day button, those ending in 2 the by-month button,
     * and byearString3 the by-year button. Each stays null until its spinner reports a selection.
     */
    String bdayString, bmonthString, byearString, bmonthString2, byearString2, byearString3;

    abstract Call<List<T>> all();

    abstract Call<List<T>> byDay(String day, String month, String year);

    abstract Call<List<T>> byMonth(String month, String year);

    abstract Call<List<T>> byYear(String year);

    abstract Call<List<T>> byReference(String refnumber);

    /** Shows the rows of a reply through the log's row adapter. */
    abstract void show(List<T> items);

    /** Narrows the rows shown to the name typed in the search box. */
    abstract void filter(String name);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme for the whole app process, not only this screen, and is set
        // before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(layout);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        searchBox = findViewById(R.id.editTextSearch);
        refnumber = findViewById(R.id.etRefnumber);
        recyclerView = findViewById(R.id.painterslist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(TransactionLog.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.back_button).setOnClickListener(v -> {
            startActivity(new Intent(this, hub));
            finish();
        });

        fetchItems(all());

        // The lambdas read the spinner fields when clicked, not when registered, so each button
        // sends the values chosen at that moment.
        findViewById(R.id.btnSortRecord1).setOnClickListener(v -> fetchItems(byDay(bdayString, bmonthString, byearString)));
        findViewById(R.id.btnSortRecord2).setOnClickListener(v -> fetchItems(byMonth(bmonthString2, byearString2)));
        findViewById(R.id.btnSortRecord3).setOnClickListener(v -> fetchItems(byYear(byearString3)));
        findViewById(R.id.btnSortRecord4).setOnClickListener(v -> {
            String ReferenceNumber = refnumber.getText().toString();
            // matches("") is true only for an empty field; a field holding only spaces passes and
            // is sent as the reference.
            if (ReferenceNumber.matches("")) {
                Toast.makeText(this, "You did not enter Reference Number", Toast.LENGTH_LONG).show();
                return;
            }
            fetchItems(byReference(ReferenceNumber));
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        spinner(R.id.bday1, R.array.bday, value -> bdayString = value);
        spinner(R.id.bmonth1, R.array.bmonth, value -> bmonthString = value);
        spinner(R.id.byear1, R.array.byear, value -> byearString = value);
        spinner(R.id.bmonth2, R.array.bmonth, value -> bmonthString2 = value);
        spinner(R.id.byear2, R.array.byear, value -> byearString2 = value);
        spinner(R.id.byear3, R.array.byear, value -> byearString3 = value);
    }

    /**
     * Fills the spinner from a string-array resource, using spinner_item for both the closed view
     * and the drop-down, and hands each selected entry's text to the setter.
     */
    private void spinner(int id, int array, Consumer<String> selected) {
        Spinner spinner = findViewById(id);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, getResources().getStringArray(array));
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selected.accept(adapterView.getItemAtPosition(i).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void fetchItems(Call<List<T>> call) {
        latestCall = call;
        call.enqueue(new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                if (call != latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    show(response.body());
                    // Reapplies the typed name, so a new result set is narrowed the same way as
                    // the rows it replaces.
                    filter(searchBox.getText().toString());
                } else {
                    Toast.makeText(TransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                // Unlike onResponse, this does not compare against latestCall, so a failure of an
                // older call still shows the toast.
                Toast.makeText(TransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
