/*
 * Shows a painter's verification transactions in a list and lets the user narrow them by day,
 * month and year, by month and year, by year alone, or by reference number. Each search reads the
 * painter id from the "painter_data" preferences, builds a Retrofit call through
 * ChatUsersApiClient, records it in latestCall and enqueues it. The response callback drops any
 * reply whose call is no longer latestCall, then builds a new adapter over the body and reapplies
 * the search box text. Spinner listeners store the chosen values in string fields that the search
 * methods read at click time. The text box only filters the current adapter locally and never
 * calls the server.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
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

/**
 * The fetch methods share the fields below and differ only in which service interface they create
 * and which selection fields they pass.
 */
public class PainterVerificationTransactionLog extends AppCompatActivity {
    private ImageButton backButton;
    private EditText searchBox;
    RecyclerView recyclerView;
    SuperAdminPaintersVerificationTransactionItemAdapter adapter;
    /**
     * Most recently enqueued call across all five fetch methods; each response callback compares
     * its own call to this by identity and ignores the reply if a newer search has replaced it.
     */
    Call<List<PaintersVerificationTransactionListModel>> latestCall;
    Button btnSearch1;
    /**
     * Selections of the first day, month and year spinners, read only by fetchItems1 when its
     * button is tapped; each stays null until its spinner reports a selection.
     */
    String bdayString;
    String bmonthString;
    String byearString;
    /**
     * Month and year from the second pair of spinners, used only by fetchItems2.
     */
    String bmonthString2;
    String byearString2;
    /**
     * Replaced by the body of each successful response, and the new adapter is built over that
     * same list.
     */
    List<PaintersVerificationTransactionListModel> itemList = new ArrayList<>();
    EditText refnumber;
    /**
     * Year from the third year spinner, used only by fetchItems3.
     */
    String byearString3;
    Button btnSearch2;
    Button btnSearch3;
    Button btnSearch4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is a process-wide AppCompat setting, so it forces the light theme for every
        // AppCompat activity in the app, not just this one.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
        );
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_verification_transaction_log);
        // With edge-to-edge drawing the window extends under the status and navigation bars, so
        // the root view is padded by their insets; returning the insets unchanged lets child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        searchBox = findViewById(R.id.editTextSearch);
        refnumber = findViewById(R.id.etRefnumber);

        backButton = findViewById(R.id.back_button);


        recyclerView = findViewById(R.id.painterslist);


        // Initialize button
        btnSearch1 = findViewById(R.id.btnSortRecord1);
        btnSearch2 = findViewById(R.id.btnSortRecord2);
        btnSearch3 = findViewById(R.id.btnSortRecord3);
        btnSearch4 = findViewById(R.id.btnSortRecord4);

        // The callback is enabled and tied to this activity's lifecycle, so while the screen is
        // started every system back press runs it instead of closing the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disable back button
                Toast.makeText(PainterVerificationTransactionLog.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Set the layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Fetch Items from API and set up the adapter
        fetchItems();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes this screen from the back stack, so going back from
                // PainterTransactionLink does not return here.
                Intent intent = new Intent(PainterVerificationTransactionLog.this, PainterTransactionLink.class);
                startActivity(intent);
                finish();
            }
        });

        // Set listener for button click to trigger search
        btnSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day, month and year search, using whatever the first three spinners last
                // reported.
                fetchItems1();
            }
        });

        // Set listener for button click to trigger search
        btnSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month and year search, using the second pair of spinners; no day is sent.
                fetchItems2();
            }
        });

        // Set listener for button click to trigger search
        btnSearch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Year-only search, using the third year spinner.
                fetchItems3();
            }
        });

        // Set listener for button click to trigger search
        btnSearch4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reference number search; it does nothing but show a toast when the field is
                // empty.
                fetchItems4();
            }
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only after the first successful response. Each fetch builds
                // a fresh adapter and applies the current text to it.
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        Spinner bday;

        bday = findViewById(R.id.bday1);

        bday.setVisibility(View.VISIBLE);


        String[] bdayCategories = getResources().getStringArray(R.array.bday);

        // The adapter inflates spinner_item for each entry and writes the entry's text into its
        // spinnerText view; the same layout is reused for the drop-down rows.
        ArrayAdapter<String> bdayAdapter = new ArrayAdapter<>(this,  R.layout.spinner_item,R.id.spinnerText, bdayCategories);


        bdayAdapter.setDropDownViewResource(R.layout.spinner_item);
        // Attaching data adapter to spinner
        bday.setAdapter(bdayAdapter);

        // Set a listener to capture the selection
        bday.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Capture the selected value
                bdayString = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Handle case when nothing is selected (optional)
            }
        });

        Spinner bmonth;

        bmonth = findViewById(R.id.bmonth1);

        bmonth.setVisibility(View.VISIBLE);


        String[] bmontCategories = getResources().getStringArray(R.array.bmonth);

        // Each spinner gets a separate adapter, even when two spinners load the same array
        // resource.
        ArrayAdapter<String> bmonthAdapter = new ArrayAdapter<>(this,  R.layout.spinner_item,R.id.spinnerText, bmontCategories);


        bmonthAdapter.setDropDownViewResource(R.layout.spinner_item);
        // Attaching data adapter to spinner
        bmonth.setAdapter(bmonthAdapter);

        // Set a listener to capture the selection
        bmonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Capture the selected value
                bmonthString = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Handle case when nothing is selected (optional)
            }
        });

        Spinner byear;

        byear = findViewById(R.id.byear1);

        byear.setVisibility(View.VISIBLE);


        String[] byearCategories = getResources().getStringArray(R.array.byear);

        ArrayAdapter<String> byearAdapter = new ArrayAdapter<>(this,  R.layout.spinner_item,R.id.spinnerText, byearCategories);


        byearAdapter.setDropDownViewResource(R.layout.spinner_item);
        // Attaching data adapter to spinner
        byear.setAdapter(byearAdapter);

        // Set a listener to capture the selection
        byear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Capture the selected value
                byearString = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Handle case when nothing is selected (optional)
            }
        });

        Spinner bmonth2;

        bmonth2 = findViewById(R.id.bmonth2);

        bmonth2.setVisibility(View.VISIBLE);


        // The second month spinner reads the same resource as the first, so both offer identical
        // choices but keep independent selections.
        String[] bmontCategories2 = getResources().getStringArray(R.array.bmonth);

        ArrayAdapter<String> bmonthAdapter2 = new ArrayAdapter<>(this,  R.layout.spinner_item,R.id.spinnerText, bmontCategories2);


        bmonthAdapter2.setDropDownViewResource(R.layout.spinner_item);
        // Attaching data adapter to spinner
        bmonth2.setAdapter(bmonthAdapter2);

        // Set a listener to capture the selection
        bmonth2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Capture the selected value
                bmonthString2 = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Handle case when nothing is selected (optional)
            }
        });

        Spinner byear2;

        byear2 = findViewById(R.id.byear2);

        byear2.setVisibility(View.VISIBLE);


        String[] byearCategories2 = getResources().getStringArray(R.array.byear);

        ArrayAdapter<String> byearAdapter2 = new ArrayAdapter<>(this,  R.layout.spinner_item,R.id.spinnerText, byearCategories2);


        byearAdapter2.setDropDownViewResource(R.layout.spinner_item);
        // Attaching data adapter to spinner
        byear2.setAdapter(byearAdapter2);

        // Set a listener to capture the selection
        byear2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Capture the selected value
                byearString2 = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Handle case when nothing is selected (optional)
            }
        });

        Spinner byear3;

        byear3 = findViewById(R.id.byear3);

        byear3.setVisibility(View.VISIBLE);


        String[] byearCategories3 = getResources().getStringArray(R.array.byear);

        ArrayAdapter<String> byearAdapter3 = new ArrayAdapter<>(this,  R.layout.spinner_item,R.id.spinnerText, byearCategories3);


        byearAdapter3.setDropDownViewResource(R.layout.spinner_item);
        // Attaching data adapter to spinner
        byear3.setAdapter(byearAdapter3);

        // Set a listener to capture the selection
        byear3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Capture the selected value
                byearString3 = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Handle case when nothing is selected (optional)
            }
        });


        // A view keeps only one click listener, so this replaces the one set earlier in onCreate.
        // Back-button taps therefore open PainterTransactionLink.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PainterVerificationTransactionLog.this, PainterTransactionLink.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Searches by day, month and year. The three spinner values are passed as they stand, so if a
     * spinner has not reported a selection yet its argument is null.
     */
    private void fetchItems1() {

        SharedPreferences sharedPreferences = getSharedPreferences("painter_data", MODE_PRIVATE);
        // If no id has been stored, the literal text "defaultValue" is sent as the painter id;
        // every fetch method reads the id this way.
        String painterid = sharedPreferences.getString("painterid", "defaultValue");


        // Make the API call to fetch the verification transactions for the selected day, month and year
        PainterGetPaintersVerificationTransactionLog1 apiService = ChatUsersApiClient.getClient().create(PainterGetPaintersVerificationTransactionLog1.class);
        // A new service proxy is created on each search, and the call it returns can be enqueued
        // only once, so every tap needs a fresh call.
        Call<List<PaintersVerificationTransactionListModel>> call = apiService.getItems(painterid, bdayString, bmonthString, byearString);
        // Recorded as the current search; any reply still pending from an earlier search will be
        // discarded when it arrives.
        latestCall = call;

        // Earlier calls are not cancelled. If several searches are in flight, only the response to
        // the latest one updates the list. Retrofit delivers these callbacks on the main
        // thread, so views can be touched here.
        call.enqueue(new Callback<List<PaintersVerificationTransactionListModel>>() {
            @Override
            public void onResponse(Call<List<PaintersVerificationTransactionListModel>> call, Response<List<PaintersVerificationTransactionListModel>> response) {
                // Example: tap the year search, then the reference search; if the year reply
                // arrives second, its call is no longer latestCall and it returns here, so the
                // list keeps the reference results.
                if (call != latestCall) return;
                // A non-2xx status or a null body falls through to the toast below, leaving the
                // list and adapter from the previous search on screen.
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());

                    // Pass both List and Context to the adapter
                    adapter = new SuperAdminPaintersVerificationTransactionItemAdapter(itemList, PainterVerificationTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    // Reapplies whatever is in the search box, so text typed before the reply
                    // arrived still filters the new rows.
                    adapter.filter(searchBox.getText().toString());

                }
                else {
                    Toast.makeText(PainterVerificationTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PaintersVerificationTransactionListModel>> call, Throwable t) {
                Toast.makeText(PainterVerificationTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                // t.getMessage() can be null; String.valueOf turns that into the text "null",
                // because Log.e does not accept a null message.
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Month-and-year search, built like fetchItems1 but with a service interface that takes no
     * day.
     */
    private void fetchItems2() {

        SharedPreferences sharedPreferences = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = sharedPreferences.getString("painterid", "defaultValue");


        // Make the API call to fetch the verification transactions for the selected month and year
        PainterGetPaintersVerificationTransactionLog2 apiService = ChatUsersApiClient.getClient().create(PainterGetPaintersVerificationTransactionLog2.class);
        // Only the second pair of spinners is read here, so the first day, month and year
        // selections have no effect on this search.
        Call<List<PaintersVerificationTransactionListModel>> call = apiService.getItems(painterid, bmonthString2, byearString2);
        latestCall = call;

        call.enqueue(new Callback<List<PaintersVerificationTransactionListModel>>() {
            @Override
            public void onResponse(Call<List<PaintersVerificationTransactionListModel>> call, Response<List<PaintersVerificationTransactionListModel>> response) {
                // Same stale-reply guard as the other fetch methods; the check must run before
                // itemList or the adapter is touched.
                if (call != latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());

                    // Pass both List and Context to the adapter
                    adapter = new SuperAdminPaintersVerificationTransactionItemAdapter(itemList, PainterVerificationTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    // The new adapter starts filtered by the current search text, exactly as in
                    // fetchItems1.
                    adapter.filter(searchBox.getText().toString());

                }
                else {
                    Toast.makeText(PainterVerificationTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PaintersVerificationTransactionListModel>> call, Throwable t) {
                Toast.makeText(PainterVerificationTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Year-only search, built like fetchItems1 with a single date argument.
     */
    private void fetchItems3() {

        SharedPreferences sharedPreferences = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = sharedPreferences.getString("painterid", "defaultValue");


        // Make the API call to fetch the verification transactions for the selected year
        PainterGetPaintersVerificationTransactionLog3 apiService = ChatUsersApiClient.getClient().create(PainterGetPaintersVerificationTransactionLog3.class);
        Call<List<PaintersVerificationTransactionListModel>> call = apiService.getItems(painterid, byearString3);
        // Overwriting latestCall here also silences any slower reply from a day or month search
        // started just before.
        latestCall = call;

        call.enqueue(new Callback<List<PaintersVerificationTransactionListModel>>() {
            @Override
            public void onResponse(Call<List<PaintersVerificationTransactionListModel>> call, Response<List<PaintersVerificationTransactionListModel>> response) {
                if (call != latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());

                    // Pass both List and Context to the adapter
                    adapter = new SuperAdminPaintersVerificationTransactionItemAdapter(itemList, PainterVerificationTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    // The search text still applies after a year search, so an empty visible list
                    // can mean the filter text matches no rows rather than an empty reply.
                    adapter.filter(searchBox.getText().toString());

                }
                else {
                    Toast.makeText(PainterVerificationTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PaintersVerificationTransactionListModel>> call, Throwable t) {
                Toast.makeText(PainterVerificationTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Looks up transactions by reference number; it is the only search that checks its input
     * before calling the server.
     */
    private void fetchItems4() {

        String ReferenceNumber = refnumber.getText().toString();

        // matches("") is true only for an empty field, so a value made of spaces passes and is
        // sent unchanged; when the field is empty nothing is fetched and latestCall keeps pointing
        // at the previous search, whose pending reply still applies.
        if(ReferenceNumber.matches("")){

            Toast.makeText(this, "You did not enter Reference Number", Toast.LENGTH_LONG).show();
        }
        else {

        SharedPreferences sharedPreferences = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = sharedPreferences.getString("painterid", "defaultValue");


        // Make the API call to fetch the verification transactions for the entered reference number
            PainterGetPaintersVerificationTransactionLog4 apiService = ChatUsersApiClient.getClient().create(PainterGetPaintersVerificationTransactionLog4.class);
            // The reference number is sent exactly as typed, without trimming.
            Call<List<PaintersVerificationTransactionListModel>> call = apiService.getItems(painterid, ReferenceNumber);
            latestCall = call;

        call.enqueue(new Callback<List<PaintersVerificationTransactionListModel>>() {
            @Override
            public void onResponse(Call<List<PaintersVerificationTransactionListModel>> call, Response<List<PaintersVerificationTransactionListModel>> response) {
                // Drops the reply if another search was started after this one.
                if (call != latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());

                    // Pass both List and Context to the adapter
                    adapter = new SuperAdminPaintersVerificationTransactionItemAdapter(itemList, PainterVerificationTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    // The reference result is still narrowed by the search box text like every
                    // other result.
                    adapter.filter(searchBox.getText().toString());

                }
                else {
                    Toast.makeText(PainterVerificationTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PaintersVerificationTransactionListModel>> call, Throwable t) {
                Toast.makeText(PainterVerificationTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });

    }

        }

    // API Call Method
    private void fetchItems() {


        // Loads the unfiltered list, sending only the painter id; onCreate calls this once and no
        // button runs it again.
        SharedPreferences sharedPreferences = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = sharedPreferences.getString("painterid", "defaultValue");

        // Make the API call to fetch all verification transactions of the painter
        PainterGetPaintersVerificationTransactionLog apiService = ChatUsersApiClient.getClient().create(PainterGetPaintersVerificationTransactionLog.class);
        Call<List<PaintersVerificationTransactionListModel>> call = apiService.getItems(painterid);
        // The four search methods also overwrite latestCall, so a search tapped before this first
        // load finishes causes the initial reply to be ignored.
        latestCall = call;

        call.enqueue(new Callback<List<PaintersVerificationTransactionListModel>>() {
            @Override
            public void onResponse(Call<List<PaintersVerificationTransactionListModel>> call, Response<List<PaintersVerificationTransactionListModel>> response) {
                if (call != latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());

                    // Pass both List and Context to the adapter
                    adapter = new SuperAdminPaintersVerificationTransactionItemAdapter(itemList, PainterVerificationTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    // Text typed while the first load is in flight is applied as soon as the list
                    // arrives.
                    adapter.filter(searchBox.getText().toString());

                }
                else {
                    Toast.makeText(PainterVerificationTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PaintersVerificationTransactionListModel>> call, Throwable t) {
                Toast.makeText(PainterVerificationTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The superclass routes the press through the back dispatcher, so the enabled callback
        // registered in onCreate still handles it and shows its toast.
        super.onBackPressed();
    }

}
