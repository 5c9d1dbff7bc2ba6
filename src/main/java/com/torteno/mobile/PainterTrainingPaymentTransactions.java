/*
 * A screen that lists a painter's training payment transactions and lets the user narrow them by
 * day, month and year, by month and year, by year alone, or by reference number. Each query uses
 * the painter id stored in the "painter_data" preferences and sends a Retrofit request through its
 * own API service interface. The shared latestCall field lets only the newest request's response
 * replace the list. Spinner listeners write the chosen values into string fields that the fetch
 * methods read when a button is clicked. The search box then filters whichever adapter the last
 * successful response installed.
 */
package com.torteno.mobile;

import android.content.Context;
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

public class PainterTrainingPaymentTransactions extends AppCompatActivity {

    private EditText searchBox;
    /**
     * Read only by fetchItems4, at click time, so whatever is typed when the fourth button is
     * pressed is what gets sent.
     */
    EditText refnumber;
    private ImageButton backButton;
    Button btnSearch1;
    Button btnSearch2;
    Button btnSearch3;
    Button btnSearch4;

    /**
     * Day, month and year chosen on the first row of spinners; the spinner listeners overwrite
     * them on each selection and fetchItems1 sends all three.
     */
    String bdayString;
    String bmonthString;
    String byearString;

    /**
     * Month and year from the second row of spinners, sent together by fetchItems2.
     */
    String bmonthString2;
    String byearString2;

    /**
     * Year from the third year spinner, the only filter value fetchItems3 sends besides the
     * painter id.
     */
    String byearString3;

    /**
     * Each successful response replaces the whole list rather than adding to it, so rows from an
     * earlier query never mix with a new one.
     */
    List<PainterTrainingTransactionItemModel> itemList = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Stays null until the first successful response, which is why the search listener checks it
     * before filtering.
     */
    SuperAdminPainterTrainingTransactionItemAdapter adapter;
    /**
     * Holds the request most recently enqueued by any of the five fetch methods; each response
     * callback compares its call against it to discard responses from requests that were
     * superseded.
     */
    Call<List<PainterTrainingTransactionItemModel>> latestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This sets the default for the whole app, not just this screen, so every activity created
        // afterwards also uses the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_training_payment_transactions);
        // With edge-to-edge drawing, the root view is padded by the system bar insets so content
        // is not drawn under the status or navigation bars; returning the insets unchanged lets
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        searchBox = findViewById(R.id.editTextSearch);
        refnumber = findViewById(R.id.etRefnumber);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.painterslist);
        btnSearch1 = findViewById(R.id.btnSortRecord1);
        btnSearch2 = findViewById(R.id.btnSortRecord2);
        btnSearch3 = findViewById(R.id.btnSortRecord3);
        btnSearch4 = findViewById(R.id.btnSortRecord4);

        // Allow back press, but show message instead of closing the activity
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterTrainingPaymentTransactions.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // RecyclerView shows no rows without a layout manager, so it is set here before any
        // response can install an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The first load sends only the painter id, with no date or reference filter; the response
        // arrives later on the main thread, after the rest of onCreate has wired up the listeners.
        fetchItems();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the transaction link screen and finishes this one, so a later back press
                // there does not return here.
                Intent intent = new Intent(PainterTrainingPaymentTransactions.this, PainterTransactionLink.class);
                startActivity(intent);
                finish();
            }
        });

        btnSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Sends the day, month and year currently held by the first row of spinners.
             fetchItems1();
            }
        });
        btnSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchItems2();
            }
        });
        btnSearch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchItems3();
            }
        });
        btnSearch4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches by the reference number field; fetchItems4 stops with a message if it
                // is empty.
                fetchItems4();
            }
        });

        // Filtering acts on the adapter present at the time. A later fetch installs a new
        // adapter and applies the typed text to it.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The adapter exists only after a successful fetch
                if (adapter != null) {
                    // Runs on every keystroke with the full current text, so deleting characters
                    // widens the match again rather than filtering an already narrowed list.
                    adapter.filter(s.toString());
                }

            }
        });

        // Each spinner is filled from a string-array resource through an adapter that places the
        // text in spinnerText inside spinner_item; the remaining spinners repeat this setup with
        // their own fields.
        Spinner bday = (Spinner) findViewById(R.id.bday1);
        bday.setVisibility(View.VISIBLE);
        String[] bdayCategories = getResources().getStringArray(R.array.bday);
        ArrayAdapter<String> bdayAdapter = new ArrayAdapter<>(
                this,
                R.layout.spinner_item,
                R.id.spinnerText,
                bdayCategories);
        // The open drop-down rows use the same item layout as the closed spinner, so both look
        // alike.
        bdayAdapter.setDropDownViewResource(R.layout.spinner_item);
        bday.setAdapter(bdayAdapter);
        bday.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the selected item's text, not its position, so the value sent is exactly
                // the label shown in the bday array.
                bdayString = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        Spinner bmonth = (Spinner) findViewById(R.id.bmonth1);
        bmonth.setVisibility(View.VISIBLE);
        String[] bmonthCategories = getResources().getStringArray(R.array.bmonth);
        ArrayAdapter<String> bmonthAdapter = new ArrayAdapter<>(
                this,
                R.layout.spinner_item,
                R.id.spinnerText,
                bmonthCategories);
        bmonthAdapter.setDropDownViewResource(R.layout.spinner_item);
        bmonth.setAdapter(bmonthAdapter);

        bmonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Overwritten on each selection, so fetchItems1 always sends the month showing at
                // the moment of the click.
                bmonthString = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        Spinner byear = (Spinner) findViewById(R.id.byear1);
        byear.setVisibility(View.VISIBLE);
        String[] byearCategories = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byearAdapter = new ArrayAdapter<>(
                this,
                R.layout.spinner_item,
                R.id.spinnerText,
                byearCategories);
        byearAdapter.setDropDownViewResource(R.layout.spinner_item);
        byear.setAdapter(byearAdapter);

        byear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                byearString = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        Spinner bmonth2 = (Spinner) findViewById(R.id.bmonth2);
        bmonth2.setVisibility(View.VISIBLE);
        // Reuses the same month array as the first row, but with its own adapter, so the two month
        // spinners keep separate selections.
        String[] bmonthCategories2 = getResources().getStringArray(R.array.bmonth);
        ArrayAdapter<String> bmonthAdapter2 = new ArrayAdapter<>(
                this,
                R.layout.spinner_item,
                R.id.spinnerText,
                bmonthCategories2);
        bmonthAdapter2.setDropDownViewResource(R.layout.spinner_item);
        bmonth2.setAdapter(bmonthAdapter2);

        bmonth2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                bmonthString2 = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        Spinner byear2 = (Spinner) findViewById(R.id.byear2);
        byear2.setVisibility(View.VISIBLE);
        // Same year array as the first row; the choice is stored in byearString2 for fetchItems2
        // only.
        String[] byearCategories2 = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byearAdapter2 = new ArrayAdapter<>(
                this,
                R.layout.spinner_item,
                R.id.spinnerText,
                byearCategories2);
        byearAdapter2.setDropDownViewResource(R.layout.spinner_item);
        byear2.setAdapter(byearAdapter2);

        byear2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                byearString2 = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        Spinner byear3 = (Spinner) findViewById(R.id.byear3);
        byear3.setVisibility(View.VISIBLE);
        // Third use of the year array; this selection feeds fetchItems3 only.
        String[] byearCategories3 = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byearAdapter3 = new ArrayAdapter<>(
                this,
                R.layout.spinner_item,
                R.id.spinnerText,
                byearCategories3);
        byearAdapter3.setDropDownViewResource(R.layout.spinner_item);
        byear3.setAdapter(byearAdapter3);

        byear3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                byearString3 = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Setting a click listener again replaces the one set earlier in onCreate; this one also
        // opens the transaction link screen and finishes.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PainterTrainingPaymentTransactions.this, PainterTransactionLink.class);
                startActivity(intent);
                finish();  // Optional: finish current activity
            }
        });

    }
    private void fetchItems1(){
        // The painter id is read fresh on each fetch; if none is stored, the literal
        // "defaultValue" is sent as the id.
        SharedPreferences sharedPref = getSharedPreferences("painter_data", Context.MODE_PRIVATE);
        String painterid = sharedPref.getString("painterid", "defaultValue");
        // Create API service
        PainterGetTrainingTransactionLogApiService1 apiService = ChatUsersApiClient.getClient()
                .create(PainterGetTrainingTransactionLogApiService1.class);

        // Make GET request
        Call<List<PainterTrainingTransactionItemModel>> call = apiService.getItems(painterid, bdayString, bmonthString, byearString );
        // Assigned before enqueue so that by the time any callback runs, latestCall already points
        // at this request.
        latestCall = call;
        call.enqueue(new Callback<List<PainterTrainingTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<PainterTrainingTransactionItemModel>> call,
                                   Response<List<PainterTrainingTransactionItemModel>> response) {
                // Example: tap the first button, then the second before the first answers;
                // latestCall now holds the second call, so when the first response lands this
                // check returns and the second query's results are kept.
                if (call != latestCall) return;

                // A non-2xx status or empty body leaves itemList and the adapter as they were, so
                // the previous results stay on screen under the toast.
                if (response.isSuccessful() && response.body()!= null){
                    // Store data in the list
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());

                    // Set up RecyclerView Adapter
                    adapter = new SuperAdminPainterTrainingTransactionItemAdapter(itemList, PainterTrainingPaymentTransactions.this);
                    recyclerView.setAdapter(adapter);
                    // Reapplies the text already typed in the search box, so a new result set
                    // shows up already filtered the same way.
                    adapter.filter(searchBox.getText().toString());
                } else{
                    Toast.makeText(PainterTrainingPaymentTransactions.this, "No Product found" , Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<List<PainterTrainingTransactionItemModel>> call, Throwable t) {
                Toast.makeText(PainterTrainingPaymentTransactions.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null to the logger.
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Queries by painter id, month and year: the second month and year spinners.
     */
    private void fetchItems2(){

        SharedPreferences sharedPref = getSharedPreferences("painter_data", Context.MODE_PRIVATE);
        String painterid = sharedPref.getString("painterid", "defaultValue");
        // Create API service
        PainterGetTrainingTransactionLogApiService2 apiService = ChatUsersApiClient.getClient()
                .create(PainterGetTrainingTransactionLogApiService2.class);

        // Make GET request
        Call<List<PainterTrainingTransactionItemModel>> call = apiService.getItems(painterid, bmonthString2, byearString2 );
        // As in the other fetch methods, this must happen before enqueue so the response check
        // recognises this call as current.
        latestCall = call;
        call.enqueue(new Callback<List<PainterTrainingTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<PainterTrainingTransactionItemModel>> call,
                                   Response<List<PainterTrainingTransactionItemModel>> response) {
                // Drops this response if another fetch was started after it.
                if (call != latestCall) return;

                if (response.isSuccessful() && response.body()!= null){
                    // Store data in the list
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());

                    // Set up RecyclerView Adapter
                    adapter = new SuperAdminPainterTrainingTransactionItemAdapter(itemList, PainterTrainingPaymentTransactions.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());
                } else{
                    Toast.makeText(PainterTrainingPaymentTransactions.this, "No Product found" , Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<List<PainterTrainingTransactionItemModel>> call, Throwable t) {
                Toast.makeText(PainterTrainingPaymentTransactions.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Queries by painter id and the year of the third year spinner.
     */
    private void fetchItems3(){

        SharedPreferences sharedPref = getSharedPreferences("painter_data", Context.MODE_PRIVATE);
        String painterid = sharedPref.getString("painterid", "defaultValue");
        // Create API service
        PainterGetTrainingTransactionLogApiService3 apiService = ChatUsersApiClient.getClient()
                .create(PainterGetTrainingTransactionLogApiService3.class);

        // Make GET request
        Call<List<PainterTrainingTransactionItemModel>> call = apiService.getItems(painterid, byearString3);
        // Marks the year-only query as the current one; any pending response from an earlier query
        // is now ignored.
        latestCall = call;
        call.enqueue(new Callback<List<PainterTrainingTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<PainterTrainingTransactionItemModel>> call,
                                   Response<List<PainterTrainingTransactionItemModel>> response) {
                // Only the response to the newest request may replace the list.
                if (call != latestCall) return;

                if (response.isSuccessful() && response.body()!= null){
                    // Store data in the list
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());

                    // Set up RecyclerView Adapter
                    adapter = new SuperAdminPainterTrainingTransactionItemAdapter(itemList, PainterTrainingPaymentTransactions.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());
                } else{
                    Toast.makeText(PainterTrainingPaymentTransactions.this, "No Product found" , Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<List<PainterTrainingTransactionItemModel>> call, Throwable t) {
                Toast.makeText(PainterTrainingPaymentTransactions.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    private void fetchItems4(){

        // Read at click time; the painter id and this text are the only values sent for this
        // query.
        String ReferenceNumber = refnumber.getText().toString();

        // An empty pattern matches only zero-length text, so just an empty field is rejected here;
        // a field holding only spaces is still sent.
        if (ReferenceNumber.matches("")) {
            Toast.makeText(this, "You did not enter Reference Number", Toast.LENGTH_LONG).show();
            return;
        }

        // Reached only when a reference number was entered; the empty case returned above without
        // touching latestCall, so any request already pending stays current.
        SharedPreferences sharedPref = getSharedPreferences("painter_data", Context.MODE_PRIVATE);
        String painterid = sharedPref.getString("painterid", "defaultValue");
        // Create API service
        PainterGetTrainingTransactionLogApiService4 apiService = ChatUsersApiClient.getClient()
                .create(PainterGetTrainingTransactionLogApiService4.class);

        // Make GET request
        Call<List<PainterTrainingTransactionItemModel>> call = apiService.getItems(painterid, ReferenceNumber);
        // Replacing latestCall here makes any response still pending from a date-based query
        // stale.
        latestCall = call;
        call.enqueue(new Callback<List<PainterTrainingTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<PainterTrainingTransactionItemModel>> call,
                                   Response<List<PainterTrainingTransactionItemModel>> response) {
                if (call != latestCall) return;

                // On failure or an empty body the earlier list stays on screen, so a reference
                // number with no match does not clear it.
                if (response.isSuccessful() && response.body()!= null){
                    // Store data in the list
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());

                    // Set up RecyclerView Adapter
                    adapter = new SuperAdminPainterTrainingTransactionItemAdapter(itemList, PainterTrainingPaymentTransactions.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());
                } else{
                    Toast.makeText(PainterTrainingPaymentTransactions.this, "No Product found" , Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<List<PainterTrainingTransactionItemModel>> call, Throwable t) {
                Toast.makeText(PainterTrainingPaymentTransactions.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * The unfiltered query run once from onCreate, sending only the painter id.
     */
    private void fetchItems(){

        SharedPreferences sharedPref = getSharedPreferences("painter_data", Context.MODE_PRIVATE);
        String painterid = sharedPref.getString("painterid", "defaultValue");
        // Create API service
        PainterGetTrainingTransactionLogApiService apiService = ChatUsersApiClient.getClient()
                .create(PainterGetTrainingTransactionLogApiService.class);

        // Make GET request
        Call<List<PainterTrainingTransactionItemModel>> call = apiService.getItems(painterid);
        // Also takes part in the latestCall check, so a filter button pressed before this first
        // load answers wins over it.
        latestCall = call;
        call.enqueue(new Callback<List<PainterTrainingTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<PainterTrainingTransactionItemModel>> call,
                                   Response<List<PainterTrainingTransactionItemModel>> response) {
                // If a filter button was pressed while this first load was in flight, its results
                // are not overwritten by this late response.
                if (call != latestCall) return;

                if (response.isSuccessful() && response.body()!= null){
                    // Store data in the list
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());

                    // Set up RecyclerView Adapter
                    adapter = new SuperAdminPainterTrainingTransactionItemAdapter(itemList, PainterTrainingPaymentTransactions.this);
                    recyclerView.setAdapter(adapter);
                    // Any text typed before the first load answered is applied as soon as the
                    // adapter exists.
                    adapter.filter(searchBox.getText().toString());
                } else{
                    Toast.makeText(PainterTrainingPaymentTransactions.this, "No Product found" , Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<List<PainterTrainingTransactionItemModel>> call, Throwable t) {
                Toast.makeText(PainterTrainingPaymentTransactions.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super hands the press to the back dispatcher, where the enabled callback registered in
        // onCreate shows its own message instead of closing the activity.
        super.onBackPressed();
    }
}
