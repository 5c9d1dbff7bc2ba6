/*
 * Collects shipping and payment details for a cart and submits them as a checkout request. Name,
 * phone, email, the cart identifiers and the total come from the "buyer_data" preferences; the
 * state spinner is filled from a remote list, and picking a state loads its local governments into
 * a second spinner. Spinner listeners keep the chosen state, local government, payment type and
 * route in fields that sendData reads after checking the typed fields. A successful submission
 * saves payment type and route and opens CartPayment. fetchItems and updateTotalAmount form a
 * separate path that loads cart items and recomputes the total.
 */
package com.torteno.mobile;

import android.content.Context;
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

public class CartCheckout extends AppCompatActivity {
    RecyclerView recyclerView;
    List<CartCheckoutItemModel> itemList = new ArrayList<>();
    CartCheckoutItemAdapter adapter;
    /**
     * The selection fields state, locgov, paymenttype and routetype stay null until their spinner
     * reports a selection, and are passed to the server as they stand.
     */
    String firstname, lastname, telephone, email, address, maritalstatusString, sexcategoryString, nationalitycategoryString,
            paintercategoryString, yearsofexperiencecategoryString, totalmoney, locgov, markettype, cart_id, buyerid, transaction_id, ref_number,
            bmonthString, bdayString, byearString, paymenttype, state, routetype;
    TextView TotalAmount, StateTextview, LocalGovTextview, painterForgotPassword;
    EditText editTextFirstname, editTextLastname, editTextPhone, editTextEmail, editTextAddress,
            editTextCity, editTextLocalGovernment, editTextState;
    CheckBox checkbox;
    Button btnCheckout;
    CartCheckoutApiInterface cartCheckoutApiInterface;
    private Spinner spinnerState, spinnerLocalgovernment, paymentcategory, routecategory;
    /**
     * stateList must stay in the same order as the names in stateAdapter, because the state
     * listener looks up the picked position in this list.
     */
    private List<State> stateList = new ArrayList<>();
    private List<LocalGovernment> localgovernmentList = new ArrayList<>();
    private ArrayAdapter<String> stateAdapter, localgovernmentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_cart_checkout);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        btnCheckout = findViewById(R.id.btnCheckout);

    // All checks on the typed fields happen inside sendData, which returns early with a toast on
    // the first empty one.
    btnCheckout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

                //If data is filled, handle form submission
                sendData();

        }
    });

        paymentcategory = findViewById(R.id.paymentcategory);
        paymentcategory.setVisibility(View.VISIBLE);
        String[] paymentcategoryArray = getResources().getStringArray(R.array.paymentcategory);
        ArrayAdapter<String> paymentcategoryAdapter = new ArrayAdapter<>
                (this, R.layout.spinner_item, R.id.spinnerText, paymentcategoryArray);
        // Set drop-down layout
        paymentcategoryAdapter.setDropDownViewResource(R.layout.spinner_item);
        paymentcategory.setAdapter(paymentcategoryAdapter);

        // Set up the listener for item selection
        paymentcategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Retrieve and save the selected Payment Type
                paymenttype = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Handle case when nothing is selected (optional)
            }
        });

        routecategory = findViewById(R.id.route);
        routecategory.setVisibility(View.VISIBLE);
        String[] routecategoryArray = getResources().getStringArray(R.array.route);
        ArrayAdapter<String> routecategoryAdapter = new ArrayAdapter<>
                (this, R.layout.spinner_item, R.id.spinnerText, routecategoryArray);
        // Set drop-down layout
        routecategoryAdapter.setDropDownViewResource(R.layout.spinner_item);
        routecategory.setAdapter(routecategoryAdapter);

        // Set up the listener for item selection
        routecategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Retrieve and save the selected Route Type
                routetype = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Handle case when nothing is selected (optional)
            }
        });


        TotalAmount = findViewById(R.id.totalamount);

        // 1. Create a Gson object with lenient parsing enabled
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // 2. Initialize Retrofit with the lenient Gson and base URL
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // 3. Create an instance of your Retrofit interface
        cartCheckoutApiInterface = retrofit.create(CartCheckoutApiInterface.class);

        //Get Buyer Registration Data from Shared Preference
        SharedPreferences prefs = this.getSharedPreferences("buyer_data", Context.MODE_PRIVATE);
        firstname = prefs.getString("firstname", "");
        lastname = prefs.getString("lastname", "");
        telephone = prefs.getString("telephone", "");
        email = prefs.getString("email", "");
        // The identifiers fall back to the literal "defaultValue" while the contact fields fall
        // back to an empty string, so missing identifiers are still sent, whereas missing contact
        // details are caught by the form checks.
        ref_number = prefs.getString("ref_number", "defaultValue");
        transaction_id = prefs.getString("transaction_id", "defaultValue");
        cart_id = prefs.getString("cart_id", "defaultValue");
        buyerid = prefs.getString("buyerid", "defaultValue");
        // The total written by the cart screen is shown as-is and later submitted unchanged.
        totalmoney = prefs.getString("totalmoney", "defaultValue");

        //Declare Shipping details
        editTextFirstname = findViewById(R.id.editTextFirstname);
        editTextLastname = findViewById(R.id.editTextLastname);
        editTextPhone = findViewById(R.id.editTextPhone);
        editTextEmail = findViewById(R.id.editTextEmail);
        editTextAddress = findViewById(R.id.editTextAddress);
        editTextCity = findViewById(R.id.editTextCity);
        editTextFirstname.setText(firstname);
        editTextPhone.setText(telephone);
        editTextEmail.setText(email);
        editTextAddress.setText(address);
        editTextLastname.setText(lastname);
        TotalAmount.setText("Total: ₦"+totalmoney);


        spinnerState = findViewById(R.id.State);
        spinnerLocalgovernment = findViewById(R.id.localgovernment);

        // 2. Initialize adapters with empty data
        stateAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, new ArrayList<>());
        spinnerState.setAdapter(stateAdapter);

        localgovernmentAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, new ArrayList<>());
        spinnerLocalgovernment.setAdapter(localgovernmentAdapter);


        // 3 Set listener only after adapter is ready
        spinnerLocalgovernment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                locgov = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 4. Load initial API data
        loadStates();

        // 5. Set up listeners after adapters are ready
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes stateList, which lines up with the adapter because both are
                // filled from the same response.
                if (position >= 0) {
                    state = stateList.get(position).getState();
                    // Clearing locgov keeps the previous state's local government from being
                    // submitted with the new state while the new list is still loading.
                    locgov = null;
                    loadlocalgovernments(state);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        }

    private void loadStates() {
        StateCapitalApiService stateCapitalapiService = RetrofitClient2.getApiService();

        stateCapitalapiService.getState().enqueue(new Callback<List<State>>() {
            @Override
            public void onResponse(Call<List<State>> call, Response<List<State>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The response replaces stateList, and the names are extracted in the same
                    // order so positions still line up.
                    stateList = response.body();
                    List<String> StateNames = new ArrayList<>();

                    // Extract state names for spinneradapter
                    for (State state : stateList) {
                        StateNames.add(state.getState());
                    }

                    // Update the adapter
                    stateAdapter.clear();
                    stateAdapter.addAll(StateNames);
                    stateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<State>> call, Throwable t) {
                Toast.makeText(CartCheckout.this, "Failed to load States", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadlocalgovernments(String State) {
        StateCapitalApiService apiService = RetrofitClient2.getApiService();

        apiService.getLocalGovernment(State).enqueue(new Callback<List<LocalGovernment>>() {
            @Override
            public void onResponse(Call<List<LocalGovernment>> call, Response<List<LocalGovernment>> response) {
                // The reply is used only if its state still matches the current selection.
                // Example: the user picks state A and then B; if A's reply arrives after B was
                // chosen, state equals B and A's list is dropped.
                if (response.isSuccessful() && response.body() != null && State.equals(state)) {
                    localgovernmentList = response.body();
                    List<String> localgovernmentNames = new ArrayList<>();

                    // Extract local government names for spinner
                    for (LocalGovernment localgovernment : localgovernmentList) {
                        localgovernmentNames.add(localgovernment.getLocalgovernment());
                    }

                    // Update the adapter
                    localgovernmentAdapter.clear();
                    localgovernmentAdapter.addAll(localgovernmentNames);
                    localgovernmentAdapter.notifyDataSetChanged();
                    // setSelection(0) raises no selection event when position 0 is already
                    // selected, so locgov is set directly to keep it filled; an empty list leaves
                    // locgov null.
                    if (!localgovernmentNames.isEmpty()) {
                        spinnerLocalgovernment.setSelection(0);
                        locgov = localgovernmentNames.get(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<LocalGovernment>> call, Throwable t) {
                Toast.makeText(CartCheckout.this, "Failed to load products", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sendData() {

        // Concatenate first name and last name with a space in between
        String name = editTextFirstname.getText().toString() + "  " +editTextLastname.getText().toString();
        String Email = editTextEmail.getText().toString();
        String Telephone = editTextPhone.getText().toString();
        String Address = editTextAddress.getText().toString();
        String City = editTextCity.getText().toString();

        // Validate input fields
        if (name.trim().matches("")) {
            Toast.makeText(this, "You did not enter Billing name ", Toast.LENGTH_SHORT).show();
            return;
        } else if (Telephone.matches("")) {
            Toast.makeText(this, "You did not enter Telephone number ", Toast.LENGTH_SHORT).show();
            return;
        } else if (Email.matches("")) {
            Toast.makeText(this, "You did not enter Email", Toast.LENGTH_SHORT).show();
            return;
        } else if (Address.matches("")) {
            Toast.makeText(this, "You did not enter Address", Toast.LENGTH_SHORT).show();
            return;
        } else if (City.matches("")) {
            Toast.makeText(this, "You did not enter City", Toast.LENGTH_SHORT).show();
            return;
        }
        // Submit checkout form
        Call<CartCheckoutResponseModel> call = cartCheckoutApiInterface.submitForm(buyerid,
                cart_id, transaction_id, ref_number, name, Email, Telephone, Address, routetype, state, locgov,
                totalmoney, City, paymenttype);

        // Handle API response
        call.enqueue(new Callback<CartCheckoutResponseModel>() {
            @Override
            public void onResponse(Call<CartCheckoutResponseModel> call, Response<CartCheckoutResponseModel> response) {
                // On success the server's own message is shown, the chosen payment type and route
                // are saved for the payment screen, and finish keeps this form off the back stack.
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(CartCheckout.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    //Save data into Shared Preference
                    SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    editor.putString("paymenttype", paymenttype);
                    editor.putString("routetype", routetype);
                    editor.apply();
                    Intent intent = new Intent(CartCheckout.this, CartPayment.class);
                    startActivity(intent);
                    finish(); // Close the activity

                } else {
                    Toast.makeText(CartCheckout.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CartCheckoutResponseModel> call, Throwable t) {
                // Network failures show the exception message; nothing is saved and the screen
                // stays open.
                Toast.makeText(CartCheckout.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads the cart items with the same five identifiers and missing-key fallbacks as the cart
     * screen, but through CartCheckoutApiClient, and keeps the total in sync with them.
     */
    private void fetchItems() {

        // Get buyer data from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", Context.MODE_PRIVATE);
        String buyer_email = sharedPreferences.getString("email", "defaultValue");
        String ref_number = sharedPreferences.getString("ref_number", "defaultValue");
        String transaction_id = sharedPreferences.getString("transaction_id", "defaultValue");
        String cart_id = sharedPreferences.getString("cart_id", "defaultValue");
        String buyerid = sharedPreferences.getString("buyerid", "defaultValue");

        Log.d("CartCheckout", "=== FETCH ITEMS STARTED ===");
        Log.d("CartCheckout", "buyer_email: " + buyer_email);
        Log.d("CartCheckout", "ref_number: " + ref_number);
        Log.d("CartCheckout", "transaction_id: " + transaction_id);
        Log.d("CartCheckout", "cart_id: " + cart_id);
        Log.d("CartCheckout", "buyerid: " + buyerid);

        // The try only covers building the service and queuing the call; failures of the request
        // itself arrive in onFailure instead.
        try {
            // Create API service instance
            CartCheckoutApiService apiService = CartCheckoutApiClient.getClient().create(CartCheckoutApiService.class);

            // Make the API request
            Call<List<CartCheckoutItemModel>> call = apiService.getItems(cart_id, transaction_id, buyerid, buyer_email, ref_number);
            call.enqueue(new Callback<List<CartCheckoutItemModel>>() {
                @Override
                public void onResponse(Call<List<CartCheckoutItemModel>> call, Response<List<CartCheckoutItemModel>> response) {
                    Log.d("CartCheckout", "onResponse called");
                    Log.d("CartCheckout", "HTTP Code: " + response.code());
                    if (response.isSuccessful() && response.body() != null) {
                        Log.d("CartCheckout", "Response successful, item count: " + response.body().size());
                        // The response replaces itemList, which updateTotalAmount sums and the
                        // adapter displays.
                        itemList = response.body();

                        // Set up RecyclerView
                        adapter = new CartCheckoutItemAdapter(CartCheckout.this, itemList,
                                new CartCheckoutItemAdapter.OnCartChangeListener() {
                                    @Override
                                    public void onCartChanged() {
                                        // Recalculate total when items change
                                        Log.d("CartCheckout", "Cart changed - recalculating total...");
                                        updateTotalAmount();

                                        //Save into Shared Preference
                                        SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("totalmoney", totalmoney);
                                        editor.apply();
                                    }
                                });

                        recyclerView.setAdapter(adapter);

                        // Update total after setting adapter
                        updateTotalAmount();

                        //save updated Total Money into Shared Preference
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("totalmoney", totalmoney);
                        // paymenttype may still be null here; passing null to putString removes
                        // the key rather than storing a value.
                        editor.putString("paymenttype", paymenttype);
                        editor.apply();

                        SharedPreferences sharedPref = getSharedPreferences("painter_data", Context.MODE_PRIVATE);

                    } else {
                        Log.e("CartCheckout", "Response failed or empty body. Message: " + response.message());
                        Toast.makeText(CartCheckout.this, "Server returned no data", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<CartCheckoutItemModel>> call, Throwable t) {
                    Log.e("CartCheckout", "Network Failure: " + t.getMessage(), t);
                    Toast.makeText(CartCheckout.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Log.e("CartCheckout", "Exception during fetchItems: " + e.getMessage(), e);
            Toast.makeText(this, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sums subtotals as a double and stores the result with Double.toString. Example: subtotals
     * 1500 and 2500 give 4000.0, stored as "4000.0" and shown as "Total: ₦4000.0", unlike the cart
     * screen's whole-number "4000"; an empty list gives "0.0".
     */
    private void updateTotalAmount() {
        double total = 0;
        for (CartCheckoutItemModel item : itemList) {
            total += item.getSubtotal();
        }

        // Update global variable
        totalmoney = Double.toString(total);

        // Update TextView
        TotalAmount.setText("Total: ₦" + total);

    }

    /**
     * No back callback is registered on this screen, so the default handling applies and back
     * closes the form.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
