/*
 * Shows the painter's cart product transactions in a list. The list loads from the server when the
 * screen opens, and four search buttons reload it by full date, by month and year, by year alone,
 * or by reference number. Each fetch reads the painter id from the painter_data preferences,
 * stores its Retrofit call in latestCall and enqueues it. The response handler ignores a reply
 * whose call is no longer the latest, then replaces itemList, installs a new adapter and reapplies
 * the search box text. Spinner listeners store the selected date parts in fields that the date
 * searches read when their button is pressed. The system back gesture only shows a toast, so the
 * back button is the way to leave the screen.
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
 * The fields are shared between the click listeners, the spinner listeners and the Retrofit
 * callbacks, and all of these run on the main thread.
 */
public class PainterProductCartTransactionLog extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Null until the first successful fetch. Each successful response replaces it with a new
     * instance bound to that response's list, so the text watcher always filters the adapter that
     * is currently shown.
     */
    SuperAdminProductCartTransactionItemAdapter adapter;
    /**
     * The call most recently enqueued by any of the five fetches, and a response is shown only
     * when its call is this one. For example, if the year search is pressed and then the reference
     * search is pressed before the first reply arrives, the year reply finds latestCall pointing
     * at the reference call and returns without touching the list.
     */
    Call<List<CartProductTransactionItemModel>> latestCall;
    /**
     * Starts empty, and each successful response body replaces it instead of being appended to it.
     */
    List<CartProductTransactionItemModel> itemList = new ArrayList<>();
    private EditText searchBox;
    EditText refnumber;
    /**
     * Holds the text of the selected spinner item, not its index. Each field stays null until its
     * spinner's listener first runs, and a search sends whatever value the field holds when its
     * button is pressed.
     */
    String bmonthString, bdayString, byearString, bmonthString2, byearString2, byearString3;
    Button btnSearch1, btnSearch2, btnSearch3, btnSearch4;
    private ImageButton backButton;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme as the default night mode before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_painter_product_cart_transaction_log);
        // With edge-to-edge drawing, content would run under the status and navigation bars, so
        // the root view is padded by the system bar insets. Returning the insets unconsumed lets
        // child views still see them.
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

        // Intercept the back button press and disable 'swipe back'
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterProductCartTransactionLog.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        };
        // Tied to this activity's lifecycle, so the dispatcher uses the callback only while the
        // screen is started and drops it when the screen is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);



        // The layout manager is set before the first fetch so that an adapter installed by a
        // response can lay out its rows. The opening fetch sends no date or reference filter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fetchItems();

        // A view keeps only one click listener; the one assigned further down has the same target.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigate to the next page
                Intent intent = new Intent(PainterProductCartTransactionLog.this, PainterTransactionLink.class);
                startActivity(intent);
                finish();
            }
        });


        // Each search button starts its own fetch. All fetches write latestCall, so the button
        // pressed last decides what the list shows, whatever order the replies arrive in.
        btnSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchItems1();
            }
        });

        btnSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchItems2();
            }
        });

        btnSearch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchItems3();
            }
        });

        btnSearch4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchItems4();
            }
        });


        // Filtering acts on the adapter that exists at the moment of typing. A later fetch
        // installs a fresh adapter and applies the text in the box to it.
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




        // The first three spinners (day, month, year) feed fetchItems1, the second month and year
        // feed fetchItems2, and the third year feeds fetchItems3.
        Spinner bday = (Spinner) findViewById(R.id.bday1);
        bday.setVisibility(View.VISIBLE);
        // Items come from the bday array resource, and the selected item's text is sent to the
        // server as the day.
        String[] bdayCategories = getResources().getStringArray(R.array.bday);

        ArrayAdapter<String> bdayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bdayCategories);
        bdayAdapter.setDropDownViewResource(R.layout.spinner_item);
        bday.setAdapter(bdayAdapter);
        bday.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored for fetchItems1 only. Changing the selection does not start a fetch by
                // itself.
                bdayString = adapterView.getItemAtPosition(i).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        Spinner bmonth = (Spinner) findViewById(R.id.bmonth1);
        bmonth.setVisibility(View.VISIBLE);
        // The bmonth array backs both month spinners and the byear array backs all three year
        // spinners, so each search group keeps its own selection.
        String[] bmonthCategories = getResources().getStringArray(R.array.bmonth);

        ArrayAdapter<String> bmonthAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bmonthCategories);
        bmonthAdapter.setDropDownViewResource(R.layout.spinner_item);
        bmonth.setAdapter(bmonthAdapter);
        bmonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Read by fetchItems1 together with the day and year from this first group.
                bmonthString = adapterView.getItemAtPosition(i).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        Spinner byear = (Spinner) findViewById(R.id.byear1);
        byear.setVisibility(View.VISIBLE);
        String[] byearCategories = getResources().getStringArray(R.array.byear);

        ArrayAdapter<String> byearAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byearCategories);
        byearAdapter.setDropDownViewResource(R.layout.spinner_item);
        byear.setAdapter(byearAdapter);
        byear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                byearString = adapterView.getItemAtPosition(i).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // The second group, made of this month and the following year spinner, supplies only
        // fetchItems2.
        Spinner bmonth2 = (Spinner) findViewById(R.id.bmonth2);
        bmonth2.setVisibility(View.VISIBLE);
        String[] bmonthCategories2 = getResources().getStringArray(R.array.bmonth);

        ArrayAdapter<String> bmonthAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, bmonthCategories2);
        bmonthAdapter2.setDropDownViewResource(R.layout.spinner_item);
        bmonth2.setAdapter(bmonthAdapter2);
        bmonth2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                bmonthString2 = adapterView.getItemAtPosition(i).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        Spinner byear2 = (Spinner) findViewById(R.id.byear2);
        byear2.setVisibility(View.VISIBLE);
        String[] byearCategories2 = getResources().getStringArray(R.array.byear);

        ArrayAdapter<String> byearAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byearCategories2);
        byearAdapter2.setDropDownViewResource(R.layout.spinner_item);
        byear2.setAdapter(byearAdapter2);
        byear2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                byearString2 = adapterView.getItemAtPosition(i).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // This year spinner is read only by fetchItems3.
        Spinner byear3 = (Spinner) findViewById(R.id.byear3);
        byear3.setVisibility(View.VISIBLE);
        String[] byearCategories3 = getResources().getStringArray(R.array.byear);

        ArrayAdapter<String> byearAdapter3 = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, byearCategories3);
        byearAdapter3.setDropDownViewResource(R.layout.spinner_item);
        byear3.setAdapter(byearAdapter3);
        byear3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                byearString3 = adapterView.getItemAtPosition(i).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // This is the listener that takes effect: back leaves for PainterTransactionLink and
        // finishes this screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigate to the next page
                Intent intent= new Intent(PainterProductCartTransactionLog.this, PainterTransactionLink.class);
                startActivity(intent);
                finish();
            }
        });

    }
    /**
     * Searches by full date, sending the painter id with the day, month and year chosen in the
     * first spinner group.
     */
    private void fetchItems1() {

        // get painterid from preferences and send with parameters in the get method
        SharedPreferences prefs = getSharedPreferences("painter_data", MODE_PRIVATE);
        // When no painter id has been saved, the literal "defaultValue" is sent as the id and the
        // request still goes out.
        String painterid = prefs.getString("painterid", "defaultValue");

        // A new service proxy is built from the shared client on every search.
        PainterGetCartProductTransactionLogApiService1 apiService = ChatUsersApiClient.getClient().create(PainterGetCartProductTransactionLogApiService1.class);
        Call<List<CartProductTransactionItemModel>> call = apiService.getItems(painterid, bdayString, bmonthString, byearString);
        // latestCall must be set before enqueue so that the identity check in the callback can
        // recognise this call as current.
        latestCall = call;

        // Retrofit runs these callbacks on the main thread, so the views can be touched directly.
        // No earlier call is cancelled, but when buttons are pressed quickly only the response to
        // the latest call is shown.
        call.enqueue(new Callback<List<CartProductTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<CartProductTransactionItemModel>> call, Response<List<CartProductTransactionItemModel>> response) {
                // The call parameter is the call that produced this response. Comparing it by
                // identity with latestCall skips replies that a later search has overtaken.
                if (call != latestCall) return;

                // An error status and a successful reply with no body both take the else branch.
                // Both show the same toast and leave the previous list on screen.
                if (response.isSuccessful() && response.body() != null) {
                    // The response list becomes the backing list, and whatever filter was typed is
                    // applied to it.
                    itemList = response.body();

                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    // The adapter receives itemList itself, so the list it shows is the response
                    // list.
                    adapter = new SuperAdminProductCartTransactionItemAdapter(itemList, PainterProductCartTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());

                } else {

                    Toast.makeText(PainterProductCartTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<List<CartProductTransactionItemModel>> call, Throwable t) {

                // The failure path has no latest-call check, so a network error on an older call
                // still shows its toast even after a newer search has succeeded. String.valueOf
                // turns a null message into the text "null" for the log.
                Toast.makeText(PainterProductCartTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));

            }


        });

    } private void fetchItems2() {

        // get painterid from preferences and send with parameters in the get method
        SharedPreferences prefs = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = prefs.getString("painterid", "defaultValue");


        PainterGetCartProductTransactionLogApiService2 apiService = ChatUsersApiClient.getClient().create(PainterGetCartProductTransactionLogApiService2.class);
        // Sends only the month and year from the second spinner group. The day selection plays no
        // part here.
        Call<List<CartProductTransactionItemModel>> call = apiService.getItems(painterid, bmonthString2, byearString2);
        latestCall = call;

        call.enqueue(new Callback<List<CartProductTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<CartProductTransactionItemModel>> call, Response<List<CartProductTransactionItemModel>> response) {
                // Uses the same stale-reply check and the same list handling as the other fetches.
                if (call != latestCall) return;

                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();

                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    adapter = new SuperAdminProductCartTransactionItemAdapter(itemList, PainterProductCartTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());

                } else {

                    Toast.makeText(PainterProductCartTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<List<CartProductTransactionItemModel>> call, Throwable t) {

                Toast.makeText(PainterProductCartTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));

            }


        });

    }  private void fetchItems3() {

        // get painterid from preferences and send with parameters in the get method
        SharedPreferences prefs = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = prefs.getString("painterid", "defaultValue");

        PainterGetCartProductTransactionLogApiService3 apiService = ChatUsersApiClient.getClient().create(PainterGetCartProductTransactionLogApiService3.class);
        // Sends only the year from the third spinner, along with the painter id.
        Call<List<CartProductTransactionItemModel>> call = apiService.getItems(painterid, byearString3);
        latestCall = call;

        call.enqueue(new Callback<List<CartProductTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<CartProductTransactionItemModel>> call, Response<List<CartProductTransactionItemModel>> response) {
                if (call != latestCall) return;

                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();

                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    adapter = new SuperAdminProductCartTransactionItemAdapter(itemList, PainterProductCartTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());

                } else {

                    Toast.makeText(PainterProductCartTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<List<CartProductTransactionItemModel>> call, Throwable t) {

                Toast.makeText(PainterProductCartTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));

            }


        });

    } private void fetchItems4() {

        // get the reference number and painterid and send them with the get method
        String ReferenceNumber = refnumber.getText().toString();

        // matches("") is true only for an exact empty string, so a field holding a single space
        // passes and is sent as the reference. On empty input no call is made, and latestCall
        // still points at the earlier search, whose reply can still be shown.
        if (ReferenceNumber.matches("")){
            Toast.makeText(this, "You did not enter Reference Number", Toast.LENGTH_LONG).show();
            return;
        }

        SharedPreferences prefs = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = prefs.getString("painterid", "defaultValue");

        PainterGetCartProductTransactionLogApiService4 apiService = ChatUsersApiClient.getClient().create(PainterGetCartProductTransactionLogApiService4.class);
        // The reference text is sent exactly as typed, without trimming.
        Call<List<CartProductTransactionItemModel>> call = apiService.getItems(painterid, ReferenceNumber);
        latestCall = call;

        call.enqueue(new Callback<List<CartProductTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<CartProductTransactionItemModel>> call, Response<List<CartProductTransactionItemModel>> response) {
                if (call != latestCall) return;

                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();

                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    adapter = new SuperAdminProductCartTransactionItemAdapter(itemList, PainterProductCartTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    adapter.filter(searchBox.getText().toString());

                } else {

                    Toast.makeText(PainterProductCartTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<List<CartProductTransactionItemModel>> call, Throwable t) {

                Toast.makeText(PainterProductCartTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", String.valueOf(t.getMessage()));

            }


        });

    } private void fetchItems() {

        // get painterid from preferences and send with parameters in the get method
        SharedPreferences prefs = getSharedPreferences("painter_data", MODE_PRIVATE);
        String painterid = prefs.getString("painterid", "defaultValue");


        PainterGetCartProductTransactionLogApiService apiService = ChatUsersApiClient.getClient().create(PainterGetCartProductTransactionLogApiService.class);
        // Sends only the painter id, which gives the unfiltered log loaded when the screen opens.
        Call<List<CartProductTransactionItemModel>> call = apiService.getItems(painterid);
        latestCall = call;

        call.enqueue(new Callback<List<CartProductTransactionItemModel>>() {
            @Override
            public void onResponse(Call<List<CartProductTransactionItemModel>> call, Response<List<CartProductTransactionItemModel>> response) {
                if (call != latestCall) return;

                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();

                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());
                    adapter = new SuperAdminProductCartTransactionItemAdapter(itemList, PainterProductCartTransactionLog.this);
                    recyclerView.setAdapter(adapter);
                    // Reapplying the current search text keeps a filter typed before or during the
                    // fetch in effect on the new data.
                    adapter.filter(searchBox.getText().toString());

                } else {

                    Toast.makeText(PainterProductCartTransactionLog.this, "No Product found", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<List<CartProductTransactionItemModel>> call, Throwable t) {

                Toast.makeText(PainterProductCartTransactionLog.this, "Failed to fetch Product", Toast.LENGTH_SHORT).show();
                // The error is logged under API_ERROR while successful counts go to
                // Painters_RESPONSE, which lets the two be read apart in logcat.
                Log.e("API_ERROR", String.valueOf(t.getMessage()));

            }


        });


    }

    @Override
    public void onBackPressed() {
        // The registered back callback handles the press
        super.onBackPressed();
    }
}
