/*
 * Shows the checkout form for a cart, prefilled from the "buyer_data" preferences, and submits it
 * as a form POST. Spinner listeners and network callbacks write the chosen payment type, route,
 * state and local government into fields, and sendData reads those fields later, so it sends
 * whatever was last selected or loaded. States are fetched once at creation. Every state selection
 * fetches that state's local governments and refills the second spinner. A successful submit saves
 * the payment type, opens CartPayment2 and closes this screen, while fetchItems and
 * updateTotalAmount rebuild the cart list and recompute and persist the total from item subtotals.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CartCheckout4 extends AppCompatActivity {

    /**
     * Replaced wholesale by fetchItems; updateTotalAmount sums whatever list is held here.
     */
    List<CartCheckoutItemModel> itemList = new ArrayList<>();
    TextView LocalGovTextview,StateTextview;
    /**
     * Kept in the same order as stateAdapter's entries, because the state listener maps a spinner
     * position straight to an index in this list.
     */
    private List<State> stateList = new ArrayList<>();
    private ArrayAdapter<String> stateAdapter;
    /**
     * Holds the last accepted local government response; only the names go to the adapter, in the
     * same order.
     */
    private List<LocalGovernment> localgovernmentList = new ArrayList<>();
    private ArrayAdapter<String> localgovernmentAdapter;
    RecyclerView recyclerView;
    CheckBox checkbox;
    Button btnCheckout;
    /**
     * The ids and totalmoney come from preferences with a "defaultValue" fallback, which is sent
     * to the server unchanged when a key is absent; totalmoney is both displayed and sent as the
     * pay amount.
     */
    String email,nationalitycategoryString,yearsofexperiencecategoryString,sexcategoryString,paintercategoryString,bdayString,bmonthString,byearString,transaction_id,ref_number,cart_id,buyerid,totalmoney,firstname,lastname,address,telephone;
    private Spinner paymentcategory,routecategory;
        EditText editTextFirstname;
        EditText editTextLastname;
        EditText editTextPhone;
        EditText editTextEmail;
        EditText editTextAddress;
    EditText editTextState;
    EditText editTextLocalGovernment;
    EditText editTextCity;
    CartCheckoutApiInterface cartCheckoutApiInterface;
    /**
     * Set by the spinner listeners and the local government callback; each stays null until set
     * and is passed to submitForm as it is.
     */
    String  paymenttype, maritalstatusString,state, locgov,routetype , markettype;
    CartCheckoutItemAdapter adapter;
    TextView painterForgotPassword;
    TextView TotalAmount;
    private Spinner spinnerState, spinnerLocalgovernment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Forces the light theme whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_cart_checkout4);
        // With edge-to-edge on, the root view is padded by the system bar sizes so content stays
        // clear of the status and navigation bars; the insets are returned unconsumed for child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        btnCheckout = findViewById(R.id.btnCheckout);
        btnCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All validation and submission happens in sendData; the click does nothing else.
                sendData();

            }

        });

        // ---------------- Payment Category Spinner ----------------
        paymentcategory = findViewById(R.id.paymentcategory);
        paymentcategory.setVisibility(View.VISIBLE);
        // Entries come from a string array resource; the selected entry's text, not its index,
        // becomes paymenttype.
        String[] paymentcategories = getResources().getStringArray(R.array.paymentcategory);
        // The same row layout serves the closed spinner and its drop-down, with the text placed in
        // spinnerText.
        ArrayAdapter<String> adapterpaymentcategory = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, paymentcategories);
        adapterpaymentcategory.setDropDownViewResource(R.layout.spinner_item);
        paymentcategory.setAdapter(adapterpaymentcategory);
        paymentcategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                paymenttype = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // ---------------- Route Spinner ----------------
        routecategory = findViewById(R.id.route);
        routecategory.setVisibility(View.VISIBLE);
        String[] routecategories = getResources().getStringArray(R.array.route);
        ArrayAdapter<String> adapterrouteCategory = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, routecategories);
        adapterrouteCategory.setDropDownViewResource(R.layout.spinner_item);
        routecategory.setAdapter(adapterrouteCategory);
        routecategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The route text is stored as shown and sent as the route field.
                routetype = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        TotalAmount = findViewById(R.id.totalamount);
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Only the checkout submit goes through this instance; states and local governments use
        // RetrofitClient2, and cart items use CartCheckoutApiClient.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        cartCheckoutApiInterface = retrofit.create(CartCheckoutApiInterface.class);

        // Access shared preference
        SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", MODE_PRIVATE);

        // Retrieve the stored buyer and order details
        firstname = sharedPreferences.getString("firstname", ""); 
        lastname = sharedPreferences.getString("lastname", "");
        telephone = sharedPreferences.getString("telephone", "");
        email = sharedPreferences.getString("email", "");
        ref_number = sharedPreferences.getString("ref_number", "defaultValue");
        transaction_id = sharedPreferences.getString("transaction_id", "defaultValue");
        cart_id = sharedPreferences.getString("cart_id", "defaultValue");
        buyerid = sharedPreferences.getString("buyerid", "defaultValue");
        totalmoney = sharedPreferences.getString("totalmoney", "defaultValue");

        editTextFirstname = findViewById(R.id.editTextFirstname);
        editTextLastname = findViewById(R.id.editTextLastname);
        editTextPhone = findViewById(R.id.editTextPhone);
        editTextEmail = findViewById(R.id.editTextEmail);
        editTextAddress= findViewById(R.id.editTextAddress);
        editTextCity = findViewById(R.id.editTextCity);

        editTextFirstname.setText(firstname);
        editTextPhone.setText(telephone);
        editTextEmail.setText(email);
        editTextAddress.setText(address);
        editTextLastname.setText(lastname);
        // Shows the stored string unchanged, e.g. a stored "2500.0" displays as "Total: ₦2500.0".
        TotalAmount.setText("Total: ₦" + totalmoney);

        spinnerState = findViewById(R.id.State);
        spinnerLocalgovernment = findViewById(R.id.localgovernment);

        // Both adapters start empty and are filled only by the network callbacks, so the state and
        // local government spinners show nothing until their responses arrive.
        stateAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, new ArrayList<String>());
        spinnerState.setAdapter(stateAdapter);

        localgovernmentAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, new ArrayList<String>());
        spinnerLocalgovernment.setAdapter(localgovernmentAdapter);

        spinnerLocalgovernment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps locgov in step with the user's pick after the callback's preset.
                locgov = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The request is asynchronous and its callback runs later on the main thread, so the state
        // listener attached below is in place before the adapter is filled.
        loadStates();

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a negative position; the index is used directly in stateList,
                // which must already hold the response matching the adapter.
                if (position >= 0) {
                    state = stateList.get(position).getState();
                    // Each selection starts a new request; older responses are discarded in the
                    // callback by comparing with state.
                    loadlocalgovernments(state);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });




    }
    /**
     * Fetches all states and replaces the list and the adapter contents when a response succeeds
     * with a body. A non-success status is ignored silently, and a network failure only shows a
     * toast, leaving the spinner empty.
     */
    private void loadStates() {
        StateCapitalApiService stateCapitalapiService = RetrofitClient2.getApiService();
        Call<List<State>> callState = stateCapitalapiService.getState();

        callState.enqueue(new Callback<List<State>>() {
            @Override
            public void onResponse(Call<List<State>> call, Response<List<State>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Assigned before the adapter is refilled so positions and list indexes match
                    // as soon as the spinner can report a selection.
                    stateList = response.body();

                    // Extract state names
                    List<String> stateNames = new ArrayList<>();
                    for (State state : stateList) {
                        stateNames.add(state.getState());
                    }
                    // clear and addAll already notify by default; the explicit notify forces a
                    // refresh either way.
                    stateAdapter.clear();
                    stateAdapter.addAll(stateNames);
                    stateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<State>> call, Throwable t) {
                Toast.makeText(CartCheckout4.this, "Failed to load States", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Loads the local governments for the given state into the second spinner. It runs on every
     * state selection; only the response for the state still selected is used.
     */
    private void loadlocalgovernments(String State) {
        // Same client as loadStates; the state name is the lookup key.
        StateCapitalApiService apiService = RetrofitClient2.getApiService(); // Use RetrofitClient2
        Call<List<LocalGovernment>> call = apiService.getLocalGovernment(State);

        call.enqueue(new Callback<List<LocalGovernment>>() {
            @Override
            public void onResponse(Call<List<LocalGovernment>> call, Response<List<LocalGovernment>> response) {
                // Non-success responses and empty bodies are dropped too, leaving the previous
                // state's local governments in the spinner.
                if (response.isSuccessful() && response.body() != null && State.equals(state)) {
                    localgovernmentList = response.body();

                    // Extract local government names
                    List<String> localgovernmentNames = new ArrayList<>();
                    for (LocalGovernment localgovernment : localgovernmentList) {
                        localgovernmentNames.add(localgovernment.getLocalgovernment());
                    }
                    localgovernmentAdapter.clear();
                    localgovernmentAdapter.addAll(localgovernmentNames);
                    localgovernmentAdapter.notifyDataSetChanged();
                    // Presets locgov to the first name, or to null for an empty list, so the
                    // submitted value belongs to the new state without waiting for the listener;
                    // e.g. switching states while index 0 is already selected may not trigger the
                    // listener at all.
                    locgov = localgovernmentNames.isEmpty() ? null : localgovernmentNames.get(0);
                    if (!localgovernmentNames.isEmpty()) {
                        // Skipped for an empty list, where index 0 does not exist.
                        spinnerLocalgovernment.setSelection(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<LocalGovernment>> call, Throwable t) {
                Toast.makeText(CartCheckout4.this, "Failed to load products", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the five text fields and rejects the first empty one with a toast. Otherwise it posts
     * the form with the ids, the spinner selections and totalmoney, and the response decides
     * whether to move on to payment.
     */
    private void sendData() {
        // Validation for billing details

        String name = editTextFirstname.getText().toString() + "  " + editTextLastname.getText().toString();
        String Email = editTextEmail.getText().toString();
        String Telephone = editTextPhone.getText().toString();
        String Address=  editTextAddress.getText().toString();
        String City = editTextCity.getText().toString();

        // matches("") is true only for a string of length zero. Spaces alone count as filled in,
        // except for the name, which is trimmed first.
        if (name.trim().matches("")) {
            Toast.makeText(this, "You did not enter Billing name ", Toast.LENGTH_SHORT).show();
            return;
        }
        // The checks run in this order, so only the first missing field is reported per tap.
        if (Telephone.matches("")) {
            Toast.makeText(this, "You did not enter Telephone number ", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Email.matches("")) {
            Toast.makeText(this, "You did not enter Email", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Address.matches("")) {
            Toast.makeText(this, "You did not enter Address", Toast.LENGTH_SHORT).show();
            return;
        }
        if (City.matches("")) {
            Toast.makeText(this, "You did not enter City", Toast.LENGTH_SHORT).show();
            return;
        }

        // Arguments are positional and must follow the interface's parameter order; Retrofit
        // leaves a null field out of the form body, so an unset spinner value is simply not sent.
        Call<CartCheckoutResponseModel> call = cartCheckoutApiInterface.submitForm(
                buyerid,
                cart_id,
                transaction_id,
                ref_number,
                        name,
                        Email,
                        Telephone,
                        Address,
                        routetype,
                        state,
                        locgov,
                        totalmoney,
                        City,
                        paymenttype
        );

        // Retrofit delivers these callbacks on the Android main thread, so toasts and navigation
        // can run directly here.
        call.enqueue(new Callback<CartCheckoutResponseModel>() {
            @Override
            public void onResponse(Call<CartCheckoutResponseModel> call, Response<CartCheckoutResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Shows the server's message; the HTTP status, not the body's success flag,
                    // decides the branch.
                    Toast.makeText(CartCheckout4.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    // Only the payment type is saved here; apply writes in the background and
                    // returns at once.
                    editor.putString("paymenttype", paymenttype);
                    editor.apply(); 

                    Intent intent = new Intent(CartCheckout4.this, CartPayment2.class); 
                    startActivity(intent);
                    // Finishing removes the checkout from the back stack, so pressing back on the
                    // payment screen does not return here.
                    finish(); 
                } else {
                    // Any non-2xx status or empty body lands here, and the user stays on the form
                    // to try again.
                    Toast.makeText(CartCheckout4.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CartCheckoutResponseModel> call, Throwable t) {
                Toast.makeText(CartCheckout4.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Reads the order ids from preferences, logs them and requests the cart items. It then
     * installs an adapter whose change callback recomputes and saves the total, and request
     * failures only log and show a toast.
     */
    private void fetchItems() {

        SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", MODE_PRIVATE);
        // These defaults are "defaultValue", unlike the blank email default in onCreate.
        String buyer_email = sharedPreferences.getString("email", "defaultValue");
        // These locals shadow the fields of the same names, so the fields keep the values read in
        // onCreate.
        String ref_number = sharedPreferences.getString("ref_number", "defaultValue");
        String transaction_id = sharedPreferences.getString("transaction_id", "defaultValue");
        String cart_id = sharedPreferences.getString("cart_id", "defaultValue");
        String buyerid = sharedPreferences.getString("buyerid", "defaultValue");
        // Debug logs
        Log.d("CartCheckout", "=== FETCH ITEMS STARTED ===");
        Log.d("CartCheckout", "buyer_email: " + buyer_email);
        Log.d("CartCheckout", "ref_number: " + ref_number);
        Log.d("CartCheckout", "transaction_id: " + transaction_id);
        Log.d("CartCheckout", "cart_id: " + cart_id);
        Log.d("CartCheckout", "buyerid: " + buyerid);

        // Catches exceptions thrown while building the client or enqueuing; failures of the
        // request itself arrive in onFailure instead.
        try {
            CartCheckoutApiService apiService =
                    CartCheckoutApiClient.getClient().create(CartCheckoutApiService.class);

            Call<List<CartCheckoutItemModel>> call = apiService.getItems(cart_id, transaction_id, buyerid, buyer_email, ref_number);

            call.enqueue(new Callback<List<CartCheckoutItemModel>>() {
                @Override
                public void onResponse(Call<List<CartCheckoutItemModel>> call, Response<List<CartCheckoutItemModel>> response) {
                    Log.d("CartCheckout", "onResponse called");
                    Log.d("CartCheckout", "HTTP Code: " + response.code());

                    if (response.isSuccessful() && response.body() != null) {
                        Log.d("CartCheckout", "Response successful, item count: " + response.body().size());

                        // The new list must be in place before updateTotalAmount runs, since it
                        // sums itemList.
                        itemList = response.body();

                        // Initialize adapter with listener
                        adapter = new CartCheckoutItemAdapter(CartCheckout4.this, itemList, new CartCheckoutItemAdapter.OnCartChangeListener() {
                            @Override
                            public void onCartChanged() {
                                // Recalculate total when cart items change
                                Log.d("CartCheckout", "Cart changed - recalculating total...");
                                // Recomputes totalmoney first and then persists it, so the saved
                                // total and the value later sent as pay_amount match the edited
                                // cart.
                                updateTotalAmount();
                                SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("totalmoney", totalmoney);
                                editor.apply();
                            }
                        });

                        recyclerView.setAdapter(adapter);

                        // calculate initial total
                        updateTotalAmount();
                        // Reuses the preferences handle from the enclosing method; paymenttype may
                        // still be null here, and putString with null removes that key.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("totalmoney", totalmoney);
                        editor.putString("paymenttype", paymenttype); 
                        editor.apply();

                    } else {
                        // Covers non-2xx statuses and empty bodies; the list and total keep their
                        // previous values.
                        Log.e("CartCheckout", "Response failed or empty body. Message: " + response.message());
                        Toast.makeText(CartCheckout4.this, "Server returned no data", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<CartCheckoutItemModel>> call, Throwable t) {
                    Log.e("CartCheckout", "Network Failure: " + t.getMessage(), t);
                    Toast.makeText(CartCheckout4.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Log.e("CartCheckout", "Exception during fetchItems: " + e.getMessage(), e);
            Toast.makeText(this, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Adds each item's getSubtotal into a double and writes it back as a string; e.g. subtotals
     * 1500 and 1000 give totalmoney "2500.0" and show "Total: ₦2500.0", and an empty list gives
     * "0.0".
     */
    private void updateTotalAmount() {
        double total = 0;
        for (CartCheckoutItemModel item : itemList) {
            total += item.getSubtotal();
        }
        // Stored only in the field; fetchItems persists it to preferences afterwards.
        totalmoney = Double.toString(total);
        TotalAmount.setText("Total: ₦" + total);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
