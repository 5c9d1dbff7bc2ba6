/*
 * Shows a super admin a log of painter verification transactions and lets the user narrow it by
 * date parts or by reference number. onCreate binds the views, starts an unfiltered fetch, and
 * wires four buttons to fetchItems1 to fetchItems4, each building a Retrofit call from a different
 * service interface with its own arguments. Spinner listeners copy the chosen text into six string
 * fields, which the fetch methods read at click time. Every fetch records its call in latestCall,
 * and only a response belonging to that call replaces the list and installs a new adapter. Back
 * presses are absorbed with a toast; the on-screen back button is the way out.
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

public class SuperAdminPaintersVerificationTransactionLog extends AppCompatActivity {

    /**
     * Null until the first accepted response, which is why the text watcher checks for null. After
     * that it is replaced with a new instance on every accepted response, so any reference to an
     * older adapter goes stale.
     */
    SuperAdminPaintersVerificationTransactionItemAdapter adapter;
    /**
     * The call most recently started by any of the five fetch methods. Response handlers compare
     * against it by identity. For example, tap search 1 and then search 3 before the first
     * answers: latestCall now holds the search 3 call, so the search 1 response returns early and
     * changes nothing.
     */
    Call<List<PaintersVerificationTransactionListModel>> latestCall;
    /**
     * Text typed here filters the current adapter locally and is never sent to the server.
     */
    private EditText searchBox;
    /**
     * Read only by fetchItems4, at the moment its button is tapped.
     */
    EditText refnumber;
    RecyclerView recyclerView;
    /**
     * Starts empty and is replaced, not appended to, by the body of each accepted response.
     */
    List<PaintersVerificationTransactionListModel> itemList = new ArrayList<>();

    //Search Button
    Button btnSearch1;
    Button btnSearch2;
    Button btnSearch3;
    Button btnSearch4;

    // Back Button
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default night mode applies to the whole app, not just this activity, so this forces
        // light mode everywhere from here on.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_super_admin_painters_verification_transaction_log);
        // With edge-to-edge drawing enabled above, the root view is padded by the system bar
        // insets so the content is not hidden under the status or navigation bar. The insets are
        // returned unconsumed so child views can still read them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        searchBox=findViewById(R.id.editTextSearch);
        refnumber=findViewById(R.id.etRefnumber);
        backButton = findViewById(R.id.back_button);

        recyclerView = findViewById(R.id.painterslist);

        btnSearch1 = findViewById(R.id.btnSortRecord1);
        btnSearch2 = findViewById(R.id.btnSortRecord2);
        btnSearch3 = findViewById(R.id.btnSortRecord3);
        btnSearch4 = findViewById(R.id.btnSortRecord4);

        // The callback is enabled from the start and tied to this activity's lifecycle, so each
        // system back gesture shows the toast and the screen stays open. Leaving goes through
        // backButton instead.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(SuperAdminPaintersVerificationTransactionLog.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });


        // RecyclerView lays out nothing without a layout manager, so it is set here, before any
        // response delivers an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Loads the whole unfiltered log. The list stays empty until this response arrives and
        // installs the first adapter.
        fetchItems();

        // Opens the transaction links screen and finishes this activity, so it is not left on the
        // back stack behind that screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuperAdminPaintersVerificationTransactionLog.this, SuperAdminTransactionLinks.class);
                startActivity(intent);
                finish();
            }
        });

        // Each button sends the current values of its own spinner set (or the reference field).
        // Requests are not cancelled, but only the response to the latest one updates the list.
        btnSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {fetchItems1();
            }
        });
        btnSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {fetchItems2();
            }
        });
        btnSearch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {fetchItems3();
            }
        });
        btnSearch4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {fetchItems4();
            }
        });



        // Only onTextChanged acts, and it filters on every keystroke rather than once the edit is
        // finished.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }

            // Filters the adapter that exists at the moment of typing. A later fetch installs a
            // fresh adapter over the new list and applies the text already in the box to it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter the list dynamically when text changes
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }
        });

        // First search set: day, month and year. Each spinner is filled from a string-array
        // resource and, on selection, copies the item's text into a field that fetchItems1 sends
        // unchanged.
        Spinner bday = findViewById(R.id.bday1);
        bday.setVisibility(View.VISIBLE);
        String[] bdayCategories = getResources().getStringArray(R.array.bday);
        // Both the closed view and the dropdown rows use spinner_item, with the text written into
        // its spinnerText view. ArrayAdapter throws at row creation if that id is missing from the
        // layout.
        ArrayAdapter<String> bdayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, R.id.spinnerText, bdayCategories);
        bdayAdapter.setDropDownViewResource(R.layout.spinner_item);
        bday.setAdapter(bdayAdapter);
        bday.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only stored here. No request is made until btnSearch1 is tapped, so changing the
                // spinner alone does not refresh the list.
                bdayString = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Spinner bmonth = findViewById(R.id.bmonth1);
        bmonth.setVisibility(View.VISIBLE);
        String[] bmonthCategories = getResources().getStringArray(R.array.bmonth);
        ArrayAdapter<String> bmonthAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bmonthCategories);
        bmonthAdapter.setDropDownViewResource(R.layout.spinner_item);
        bmonth.setAdapter(bmonthAdapter);
        bmonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern: stored for fetchItems1 only.
                bmonthString = parent.getItemAtPosition(position).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Spinner byear = findViewById(R.id.byear1);
        byear.setVisibility(View.VISIBLE);
        String[] byearCategories = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byearAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byearCategories);
        byearAdapter.setDropDownViewResource(R.layout.spinner_item);
        byear.setAdapter(byearAdapter);
        byear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Year of the first set; as with day and month, it holds null until the spinner
                // reports a selection.
                byearString = parent.getItemAtPosition(position).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        //Spinner2

        Spinner bmonth2 = findViewById(R.id.bmonth2);
        // Second search set: month and year only, read by fetchItems2. It fills separate fields,
        // so choices here never change what search 1 sends, even though the same arrays are used.
        bmonth2.setVisibility(View.VISIBLE);
        String[] bmonthCategories2 = getResources().getStringArray(R.array.bmonth);
        ArrayAdapter<String> bmonthAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bmonthCategories2);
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

        Spinner byear2 = findViewById(R.id.byear2);
        byear2.setVisibility(View.VISIBLE);
        String[] byearCategories2 = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byearAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byearCategories2);
        byearAdapter2.setDropDownViewResource(R.layout.spinner_item);
        byear2.setAdapter(byearAdapter2);
        byear2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored for fetchItems2 and sent as the second argument after the month.
                byearString2 = parent.getItemAtPosition(position).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        //SPINNER 3
        Spinner byear3 = findViewById(R.id.byear3);
        // Third search set: a year spinner alone, read by fetchItems3.
        byear3.setVisibility(View.VISIBLE);
        String[] byearCategories3 = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byearAdapter3 = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byearCategories3);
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

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuperAdminPaintersVerificationTransactionLog.this, SuperAdminTransactionLinks.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Sends the three values from the first spinner set. A service proxy is created from the
     * shared client on every tap, and the response handling below is the same in all five fetch
     * methods.
     */
    private void fetchItems1() {
        SuperAdminGetPaintersVerificationTransactionLog1 apiService =
                ChatUsersApiClient.getClient().create(SuperAdminGetPaintersVerificationTransactionLog1.class);

        Call<List<PaintersVerificationTransactionListModel>> call = apiService.getItems(bdayString,bmonthString,byearString);
        // Assigned before enqueue, so latestCall already points to this request by the time any
        // callback runs.
        latestCall = call;

        call.enqueue(new Callback<List<PaintersVerificationTransactionListModel>>() {
            @Override
            public void onResponse(Call<List<PaintersVerificationTransactionListModel>> call,
                                   Response<List<PaintersVerificationTransactionListModel>> response) {
                // A response whose call is no longer the latest leaves the list, the adapter and
                // the screen untouched, with no toast.
                if (call != latestCall) return;
                // A non-2xx status or a null body falls through to the toast, and the rows already
                // shown stay in place. A body that parses to an empty list is not null, so it is
                // applied and clears the list.
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body(); // directly assign the list
                    // Logs the server's count before any local filtering, so it can be larger than
                    // the number of visible rows.
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    // A new adapter per response, given the text in the search box.
                    adapter = new SuperAdminPaintersVerificationTransactionItemAdapter(itemList, SuperAdminPaintersVerificationTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());
                } else {
                    Toast.makeText(SuperAdminPaintersVerificationTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            // This path has no latestCall check, so a failed request that has already been
            // superseded still shows its toast.
            @Override
            public void onFailure(Call<List<PaintersVerificationTransactionListModel>> call, Throwable t) {
                Toast.makeText(SuperAdminPaintersVerificationTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                // String.valueOf turns a null throwable message into the text "null", since the
                // log call needs a non-null message.
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Sends the month and year from the second spinner set. It then handles the response exactly
     * as fetchItems1 does, including the latest-call check.
     */
    private void fetchItems2() {
        SuperAdminGetPaintersVerificationTransactionLog2 apiService =
                ChatUsersApiClient.getClient().create(SuperAdminGetPaintersVerificationTransactionLog2.class);

        Call<List<PaintersVerificationTransactionListModel>> call = apiService.getItems(bmonthString2,byearString2);
        latestCall = call;

        call.enqueue(new Callback<List<PaintersVerificationTransactionListModel>>() {
            @Override
            public void onResponse(Call<List<PaintersVerificationTransactionListModel>> call,
                                   Response<List<PaintersVerificationTransactionListModel>> response) {
                // Guards against the same race. A search 2 response that arrives after another
                // button was tapped is dropped.
                if (call != latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body(); // directly assign the list
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    adapter = new SuperAdminPaintersVerificationTransactionItemAdapter(itemList, SuperAdminPaintersVerificationTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());
                } else {
                    Toast.makeText(SuperAdminPaintersVerificationTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PaintersVerificationTransactionListModel>> call, Throwable t) {
                Toast.makeText(SuperAdminPaintersVerificationTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Sends only the year from the third spinner set. The rest of the flow matches the other
     * search methods.
     */
    private void fetchItems3() {
        SuperAdminGetPaintersVerificationTransactionLog3 apiService =
                ChatUsersApiClient.getClient().create(SuperAdminGetPaintersVerificationTransactionLog3.class);

        Call<List<PaintersVerificationTransactionListModel>> call = apiService.getItems(byearString3);
        latestCall = call;

        call.enqueue(new Callback<List<PaintersVerificationTransactionListModel>>() {
            @Override
            public void onResponse(Call<List<PaintersVerificationTransactionListModel>> call,
                                   Response<List<PaintersVerificationTransactionListModel>> response) {
                if (call != latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body(); // directly assign the list
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    adapter = new SuperAdminPaintersVerificationTransactionItemAdapter(itemList, SuperAdminPaintersVerificationTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());
                } else {
                    Toast.makeText(SuperAdminPaintersVerificationTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PaintersVerificationTransactionListModel>> call, Throwable t) {
                Toast.makeText(SuperAdminPaintersVerificationTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The only search with input validation. It reads the reference field at tap time and passes
     * the raw text with no trimming.
     */
    private void fetchItems4() {
        String ReferenceNumber = refnumber.getText().toString();
        // matches("") is true only when the field is empty, so input made only of spaces passes
        // and is sent. The early return leaves latestCall unchanged, so a request already in
        // flight can still update the list.
        if (ReferenceNumber.matches("")) {
            Toast.makeText(this, "You did not enter Reference Number", Toast.LENGTH_LONG).show();
            return;
        }

        SuperAdminGetPaintersVerificationTransactionLog4 apiService =
                ChatUsersApiClient.getClient().create(SuperAdminGetPaintersVerificationTransactionLog4.class);

        Call<List<PaintersVerificationTransactionListModel>> call = apiService.getItems(ReferenceNumber);
        latestCall = call;

        call.enqueue(new Callback<List<PaintersVerificationTransactionListModel>>() {
            @Override
            public void onResponse(Call<List<PaintersVerificationTransactionListModel>> call,
                                   Response<List<PaintersVerificationTransactionListModel>> response) {
                // Same identity check: a later tap on any search button makes this response stale.
                if (call != latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body(); // directly assign the list
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    adapter = new SuperAdminPaintersVerificationTransactionItemAdapter(itemList, SuperAdminPaintersVerificationTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());
                } else {
                    Toast.makeText(SuperAdminPaintersVerificationTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PaintersVerificationTransactionListModel>> call, Throwable t) {
                Toast.makeText(SuperAdminPaintersVerificationTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }
    
    
    /**
     * Requests the full log with no arguments and is called only from onCreate. It also sets
     * latestCall, so a search tapped before this answers takes over, and the full-log response is
     * dropped.
     */
    private void fetchItems() {
        SuperAdminGetPaintersVerificationTransactionLog apiService =
                ChatUsersApiClient.getClient().create(SuperAdminGetPaintersVerificationTransactionLog.class);

        Call<List<PaintersVerificationTransactionListModel>> call = apiService.getItems();
        latestCall = call;

        call.enqueue(new Callback<List<PaintersVerificationTransactionListModel>>() {
            @Override
            public void onResponse(Call<List<PaintersVerificationTransactionListModel>> call,
                                   Response<List<PaintersVerificationTransactionListModel>> response) {
                if (call != latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body(); // directly assign the list
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    adapter = new SuperAdminPaintersVerificationTransactionItemAdapter(itemList, SuperAdminPaintersVerificationTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());
                } else {
                    Toast.makeText(SuperAdminPaintersVerificationTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PaintersVerificationTransactionListModel>> call, Throwable t) {
                Toast.makeText(SuperAdminPaintersVerificationTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Spinner selections, filled by the listeners in onCreate and read only when the matching
     * search button is tapped. Each holds null until its spinner reports a selection.
     */
    String bdayString;
    String bmonthString;
    String byearString;

    String bmonthString2;
    String byearString2;

    String byearString3;

    /**
     * Calling super routes the press through the activity's back dispatcher, where the callback
     * registered in onCreate shows the toast instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
