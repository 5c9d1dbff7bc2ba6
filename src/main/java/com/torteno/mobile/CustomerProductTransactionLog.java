/*
 * Loads product transactions for one customer and lets the user reload them through several
 * filtered requests. onCreate pads the root view for system bars, starts the unfiltered load, and
 * fills six spinners whose chosen texts are copied into string fields that the filtered loaders
 * later send. Every loader records its call in latestCall, and on a successful reply it replaces
 * itemList and builds a fresh adapter, so the list shown is from the most recent request. The
 * search box narrows whichever adapter is current, and each new adapter is filtered with the box's
 * text straight away, so a typed search carries over a reload.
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
 * Lists product transactions for the customer id saved in "customer_data". The full list loads on
 * creation. Four buttons then reload it filtered by day, month and year, by month and year, by
 * year alone, or by reference number.
 */
public class CustomerProductTransactionLog extends AppCompatActivity {
    RecyclerView recyclerView;
    private EditText searchBox;
    EditText refnumber;
    /**
     * Null until the first successful response, and replaced by a new instance on each successful
     * response after that.
     */
    SuperAdminProductTransactionItemAdapter adapter;
    /**
     * Holds the most recently started request. Each onResponse compares its own call with this one
     * and drops the reply if a newer request has started since, so a slow earlier reply cannot
     * overwrite a later one.
     */
    Call<List<ProductTransactionItemModel>> latestCall;
    /**
     * Reassigned to each successful response body rather than refilled; the starting empty list is
     * never given to an adapter.
     */
    List<ProductTransactionItemModel> itemList = new ArrayList<>();
    private ImageButton backButton;
    Button btnSearch1;
    Button btnSearch2;
    Button btnSearch3;
    Button btnSearch4;
    /**
     * Each field holds the text last chosen in one spinner. bdayString, bmonthString and
     * byearString feed fetchItems1; bmonthString2 and byearString2 feed fetchItems2; byearString3
     * feeds fetchItems3. Until its spinner reports a selection, a field is null and is passed on
     * as null.
     */
    String bdayString,bmonthString,byearString,bmonthString2,byearString2,byearString3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_customer_product_transaction_log);
        // Edge-to-edge drawing lets content extend under the status and navigation bars, so the
        // root view is padded by their insets to keep the list and controls clear of them.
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

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerProductTransactionLog.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });



        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts before any spinner is filled, which is why this first load sends only the
        // customer id.
        fetchItems();

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CustomerProductTransactionLog.this, CustomerTransactionLink.class);
                startActivity(intent);
                finish();
            }
        });

        // Each of the four buttons starts one filtered request from the current spinner or text
        // values; pressing one while another is in flight makes the older reply stale through
        // latestCall.
        btnSearch1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fetchItems1();
            }
        });

        btnSearch2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fetchItems2();
            }
        });

        btnSearch3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fetchItems3();
            }
        });

        btnSearch4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fetchItems4();
            }
        });

        // Filtering runs locally on every keystroke against the current adapter and starts no new
        // request.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter only exists once a fetch has succeeded
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        Spinner bday1 = findViewById(R.id.bday1);
        bday1.setVisibility(View.VISIBLE);
        // Combo spinner code
        String[] bdaycategory = getResources().getStringArray(R.array.bday);
        // The same item layout is used for the closed spinner and its dropdown rows, with the text
        // placed in spinnerText.
        ArrayAdapter<String> bdayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bdaycategory);
        bdayAdapter.setDropDownViewResource(R.layout.spinner_item); // Set layout for dropdown items
        bday1.setAdapter(bdayAdapter);


        // Set item selection listener
        bday1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item from the spinner
                bdayString = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //end for spinner code

        Spinner bmonth1 = findViewById(R.id.bmonth1);
        bmonth1.setVisibility(View.VISIBLE);
        // Combo spinner code
        String[] bmonthcategory = getResources().getStringArray(R.array.bmonth);
        ArrayAdapter<String> bmonthAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bmonthcategory);
        bmonthAdapter.setDropDownViewResource(R.layout.spinner_item); // Set layout for dropdown items
        bmonth1.setAdapter(bmonthAdapter);


        // Set item selection listener
        bmonth1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item from the spinner
                bmonthString = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //end for spinner code

        Spinner byear1 = findViewById(R.id.byear1);
        byear1.setVisibility(View.VISIBLE);
        // Combo spinner code
        String[] byearcategory = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byearAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byearcategory);
        byearAdapter.setDropDownViewResource(R.layout.spinner_item); // Set layout for dropdown items
        byear1.setAdapter(byearAdapter);


        // Set item selection listener
        byear1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item from the spinner
                byearString = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //end for spinner code



        Spinner bmonth2 = findViewById(R.id.bmonth2);
        bmonth2.setVisibility(View.VISIBLE);
        // Combo spinner code
        String[] bmonthcategory2 = getResources().getStringArray(R.array.bmonth);
        ArrayAdapter<String> bmonthAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bmonthcategory2);
        bmonthAdapter2.setDropDownViewResource(R.layout.spinner_item); // Set layout for dropdown items
        bmonth2.setAdapter(bmonthAdapter2);


        // Set item selection listener
        bmonth2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item from the spinner
                bmonthString2 = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //end for spinner code

        Spinner byear2 = findViewById(R.id.byear2);
        byear2.setVisibility(View.VISIBLE);
        // Combo spinner code
        String[] byearcategory2 = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byearAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byearcategory2);
        byearAdapter2.setDropDownViewResource(R.layout.spinner_item); // Set layout for dropdown items
        byear2.setAdapter(byearAdapter2);


        // Set item selection listener
        byear2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item from the spinner
                byearString2 = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //end for spinner code

        Spinner byear3 = findViewById(R.id.byear3);
        byear3.setVisibility(View.VISIBLE);
        // Combo spinner code
        String[] byearcategory3 = getResources().getStringArray(R.array.byear);
        ArrayAdapter<String> byearAdapter3 = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byearcategory3);
        byearAdapter3.setDropDownViewResource(R.layout.spinner_item); // Set layout for dropdown items
        byear3.setAdapter(byearAdapter3);


        // Set item selection listener
        byear3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item from the spinner
                byearString3 = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //end for spinner code

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CustomerProductTransactionLog.this, CustomerTransactionLink.class);
                startActivity(intent);
                finish();
            }
        });


    }


    /**
     * Sends the day, month and year chosen in the first spinner row, handling the reply the same
     * way as the other loaders.
     */
    private void fetchItems1() {
        SharedPreferences sharedPreferences = getSharedPreferences("customer_data", MODE_PRIVATE);
        // A missing "customerid" key yields the literal "defaultValue". That string is still sent
        // as the id and does not stop the request.
        String customerid = sharedPreferences.getString("customerid", "defaultValue");

        PainterGetProductTransactionLogApiService1 apiService =
                ChatUsersApiClient.getClient().create(PainterGetProductTransactionLogApiService1.class);

        // Arguments go in the order customer id, day, month, year; any spinner that has not
        // reported a selection contributes null.
        Call<List<ProductTransactionItemModel>> call = apiService.getItems(customerid,bdayString,bmonthString,byearString);
        // Recorded before enqueue, so by the time any callback runs this request is already the
        // latest unless another has started since.
        latestCall = call;

        call.enqueue(new Callback<List<ProductTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<ProductTransactionItemModel>> call, Response<List<ProductTransactionItemModel>> response) {
                // Example: press button 1, then button 3; if the reply to button 1 arrives last,
                // its call no longer equals latestCall and it is ignored.
                if (call != latestCall) return;
                // A successful reply with an empty list shows an empty list and no toast. An error
                // code or a missing body shows the toast and leaves the previous adapter on
                // screen.
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    // A new adapter is built for each reply instead of updating the old one, which
                    // is why the search listener looks up the adapter field on every keystroke.
                    adapter = new SuperAdminProductTransactionItemAdapter(itemList, CustomerProductTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    // Reapplies whatever is in the search box, so text typed before the reload
                    // still narrows the new list.
                    adapter.filter(searchBox.getText().toString());
                } else {
                    Toast.makeText(CustomerProductTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            // This callback has no latestCall check, so a failed request that has already been
            // superseded still shows its toast.
            @Override
            public void onFailure(Call<List<ProductTransactionItemModel>> call, Throwable t) {
                Toast.makeText(CustomerProductTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                // getMessage can return null; String.valueOf turns that into the text "null" so a
                // message string is always logged.
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Filters by month and year, read from bmonth2 and byear2.
     */
    private void fetchItems2() {
        SharedPreferences sharedPreferences = getSharedPreferences("customer_data", MODE_PRIVATE);
        String customerid = sharedPreferences.getString("customerid", "defaultValue");

        PainterGetProductTransactionLogApiService2 apiService =
                ChatUsersApiClient.getClient().create(PainterGetProductTransactionLogApiService2.class);

        // Only month and year are sent here, in the order customer id, month, year.
        Call<List<ProductTransactionItemModel>> call = apiService.getItems(customerid,bmonthString2,byearString2);
        latestCall = call;

        call.enqueue(new Callback<List<ProductTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<ProductTransactionItemModel>> call, Response<List<ProductTransactionItemModel>> response) {
                if (call != latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    adapter = new SuperAdminProductTransactionItemAdapter(itemList, CustomerProductTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());
                } else {
                    Toast.makeText(CustomerProductTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ProductTransactionItemModel>> call, Throwable t) {
                Toast.makeText(CustomerProductTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Filters by year alone, read from byear3.
     */
    private void fetchItems3() {
        SharedPreferences sharedPreferences = getSharedPreferences("customer_data", MODE_PRIVATE);
        String customerid = sharedPreferences.getString("customerid", "defaultValue");

        PainterGetProductTransactionLogApiService3 apiService =
                ChatUsersApiClient.getClient().create(PainterGetProductTransactionLogApiService3.class);

        // Only the year is sent, after the customer id.
        Call<List<ProductTransactionItemModel>> call = apiService.getItems(customerid,byearString3);
        latestCall = call;

        call.enqueue(new Callback<List<ProductTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<ProductTransactionItemModel>> call, Response<List<ProductTransactionItemModel>> response) {
                if (call != latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    adapter = new SuperAdminProductTransactionItemAdapter(itemList, CustomerProductTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());
                } else {
                    Toast.makeText(CustomerProductTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ProductTransactionItemModel>> call, Throwable t) {
                Toast.makeText(CustomerProductTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Searches by the reference number typed into etRefnumber rather than by any spinner value.
     */
    private void fetchItems4() {
        String ReferenceNumber = refnumber.getText().toString();
        // matches("") is true only for completely empty text, so input made only of spaces passes
        // and is sent unchanged.
        if (ReferenceNumber.matches("")) {
            Toast.makeText(this, "You did not enter Reference Number", Toast.LENGTH_LONG).show();
            // Returning here starts no request and leaves latestCall alone, so a request already
            // in flight can still replace the list.
            return;
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("customer_data", MODE_PRIVATE);
            String customerid = sharedPreferences.getString("customerid", "defaultValue");

            PainterGetProductTransactionLogApiService4 apiService =
                    ChatUsersApiClient.getClient().create(PainterGetProductTransactionLogApiService4.class);

            // The reference number is sent exactly as typed, with no trimming.
            Call<List<ProductTransactionItemModel>> call = apiService.getItems(customerid, ReferenceNumber);
            latestCall = call;

            call.enqueue(new Callback<List<ProductTransactionItemModel>>() {
                @Override
                public void onResponse(Call<List<ProductTransactionItemModel>> call, Response<List<ProductTransactionItemModel>> response) {
                    if (call != latestCall) return;
                    if (response.isSuccessful() && response.body() != null) {
                        itemList = response.body();
                        Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                        adapter = new SuperAdminProductTransactionItemAdapter(itemList, CustomerProductTransactionLog.this);
                        recyclerView.setAdapter(adapter);
                        adapter.filter(searchBox.getText().toString());
                    } else {
                        Toast.makeText(CustomerProductTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<ProductTransactionItemModel>> call, Throwable t) {
                    Toast.makeText(CustomerProductTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                    Log.e("API_ERROR", String.valueOf(t.getMessage()));
                }
            });
        }
    }

    /**
     * The unfiltered load, called only from onCreate; no button runs it again, so returning to the
     * full list after filtering means opening the screen again.
     */
    private void fetchItems() {
        SharedPreferences sharedPreferences = getSharedPreferences("customer_data", MODE_PRIVATE);
        String customerid = sharedPreferences.getString("customerid", "defaultValue");

        PainterGetProductTransactionLogApiService apiService =
                ChatUsersApiClient.getClient().create(PainterGetProductTransactionLogApiService.class);

        // Only the customer id is sent, so the reply covers all of that customer's product
        // transactions.
        Call<List<ProductTransactionItemModel>> call = apiService.getItems(customerid);
        latestCall = call;

        call.enqueue(new Callback<List<ProductTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<ProductTransactionItemModel>> call, Response<List<ProductTransactionItemModel>> response) {
                if (call != latestCall) return;
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    adapter = new SuperAdminProductTransactionItemAdapter(itemList, CustomerProductTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());
                } else {
                    Toast.makeText(CustomerProductTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ProductTransactionItemModel>> call, Throwable t) {
                Toast.makeText(CustomerProductTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In an AndroidX activity the default behaviour routes through the back dispatcher, so the
        // callback registered in onCreate handles the press and shows its toast.
        super.onBackPressed(); // Call the default back button behavior
    }
}
