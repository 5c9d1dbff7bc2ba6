/*
 * Collects billing and delivery details for a cart, submits them to a checkout endpoint, and then
 * moves on to the payment screen. onCreate wires the views and reads buyer and cart identifiers
 * from the "buyer_data" preferences. It fills the form and starts loading states; choosing a state
 * sends a local-government request, and its result refills the second spinner. The spinner
 * listeners write their choices into fields that sendData reads when the button is tapped.
 * fetchItems and updateTotalAmount rebuild the total from item subtotals and write it back to the
 * same preferences.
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

public class CartCheckout3 extends AppCompatActivity {

    RecyclerView recyclerView;
    CartCheckoutItemAdapter adapter;
    /**
     * Replaced as a whole by the fetchItems response; updateTotalAmount sums the subtotals of
     * whatever this list holds.
     */
    List<CartCheckoutItemModel> itemList = new ArrayList<>();
    CartCheckoutApiInterface cartCheckoutApiInterface;

    TextView LocalGovTextview;
    private Spinner spinnerLocalgovernment,paymentcategory, spinnerState,routecategory;
    private ArrayAdapter<String> localgovernmentAdapter,stateAdapter;
    /**
     * paymenttype, routetype, state and locgov stay null until a spinner callback or
     * loadlocalgovernments assigns them, and sendData sends them as they are.
     */
    String paintercategoryString, routetype, nationalitycategoryString,address,locgov,state,paymenttype;
    EditText editTextFirstname, editTextLastname, editTextPhone, editTextEmail, editTextAddress, editTextState, editTextLocalGovernment, editTextCity;
    /**
     * Filled from preferences in onCreate; updateTotalAmount also overwrites totalmoney with a
     * decimal string such as "1500.5".
     */
    String sexcategoryString, yearsofexperiencecategoryString, maritalstatusString, bdayString, bmonthString, byearString, email, firstname, lastname,
            telephone,ref_number,transaction_id,cart_id,buyerid,totalmoney,markettype;
    TextView StateTextview, painterForgotPassword, TotalAmount;
    CheckBox checkbox;

    Button btnCheckout;

    /**
     * Index-aligned with the names in stateAdapter, so a spinner position maps straight back to
     * its State object.
     */
    private List<State> stateList = new ArrayList<>();
    private List<LocalGovernment> localgovernmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Force Light Mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_cart_checkout3);


        // EdgeToEdge lets content draw under the status and navigation bars, so the root view is
        // padded by their insets. Returning the insets unconsumed lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        btnCheckout = findViewById(R.id.btnCheckout);
        // Submit the checkout form
        btnCheckout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
                sendData();
           }
        });


        paymentcategory = findViewById(R.id.paymentcategory);
        paymentcategory.setVisibility(View.VISIBLE);
        // The options come from a string-array resource, and spinner_item is used for both the
        // closed view and the dropdown rows, with the text placed in spinnerText.
        String[] PaymentcategoryItems = getResources().getStringArray(R.array.paymentcategory);
        ArrayAdapter<String> PaymentCategoryAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, PaymentcategoryItems);
        PaymentCategoryAdapter.setDropDownViewResource(R.layout.spinner_item);
        paymentcategory.setAdapter(PaymentCategoryAdapter);
        // Track user selection
        paymentcategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selected = parent.getItemAtPosition(position).toString();
                // Stores the displayed label itself. A spinner normally reports its initial
                // selection once laid out, so the first item becomes the value without any user
                // action.
                paymenttype = selected;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing when nothing is selected
            }
        });


        routecategory = findViewById(R.id.route);
        routecategory.setVisibility(View.VISIBLE);
        String[] RoutecategoryItems = getResources().getStringArray(R.array.route);
        ArrayAdapter<String> RouteCategoryAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, RoutecategoryItems);
        RouteCategoryAdapter.setDropDownViewResource(R.layout.spinner_item);
        routecategory.setAdapter(RouteCategoryAdapter);
        // Track user selection
        routecategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selected = parent.getItemAtPosition(position).toString();
                // Same pattern as the payment spinner: routetype holds the label text that
                // sendData later submits.
                routetype = selected;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing when nothing is selected
            }
        });


        TotalAmount = findViewById(R.id.totalamount);

        // Retrofit setup
        Gson gson = new GsonBuilder().setLenient().create();
        // The checkout calls go through this locally built Retrofit instance, while the state and
        // local-government lookups use RetrofitClient2.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        cartCheckoutApiInterface = retrofit.create(CartCheckoutApiInterface.class);

        // Get SharedPreferences
        SharedPreferences sharedPref = getSharedPreferences("buyer_data", MODE_PRIVATE);

        // Empty-string defaults leave the prefilled form fields blank when the buyer has no saved
        // values.
        firstname = sharedPref.getString("firstname", "");
        lastname = sharedPref.getString("lastname", "");
        telephone = sharedPref.getString("telephone", "");
        email = sharedPref.getString("email", "");
        // Identifiers fall back to the literal "defaultValue", and that text is what sendData
        // submits when a key is absent.
        ref_number  = sharedPref.getString("ref_number", "defaultValue");
        transaction_id  = sharedPref.getString("transaction_id", "defaultValue");
        cart_id  = sharedPref.getString("cart_id", "defaultValue");
        buyerid  = sharedPref.getString("buyerid", "defaultValue");
        totalmoney  = sharedPref.getString("totalmoney", "defaultValue");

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
        // Shows the stored string unchanged, so a saved "1500.0" appears as "Total: ₦1500.0".
        TotalAmount.setText("Total: ₦" + totalmoney);


        spinnerState = findViewById(R.id.State);

        spinnerLocalgovernment = findViewById(R.id.localgovernment);

        // Initialize spinner with empty adapter
        stateAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, new ArrayList<>());
        spinnerState.setAdapter(stateAdapter);

        localgovernmentAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, new ArrayList<>());
        spinnerLocalgovernment.setAdapter(localgovernmentAdapter);


        spinnerLocalgovernment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selected = parent.getItemAtPosition(position).toString();
                locgov = selected;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing when nothing is selected
            }
        });

        // The request completes asynchronously on the main thread, so the state listener attached
        // below is in place before any response fills the spinner.
        loadStates(); // load states when activity starts



        // When a state is selected -> load its local governments
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    // Looks up the name through stateList rather than the adapter, which relies on
                    // both keeping the same order.
                    state = stateList.get(position).getState();

                    loadlocalgovernments(state); // load local governments based on state
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    /**
     * Fetches every state, keeps the full objects in stateList and shows only their names.
     * Choosing a name in this spinner is what triggers the local-government request.
     */
    private void loadStates() {
        StateCapitalApiService stateCapitalapiService = RetrofitClient2.getApiService();

        stateCapitalapiService.getState().enqueue(new Callback<List<State>>() {
            @Override
            public void onResponse(Call<List<State>> call, Response<List<State>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    stateList = response.body(); // store full objects

                    // Extract just the names for the spinner
                    List<String> stateNames = new ArrayList<>();
                    for (State state : stateList) {
                        stateNames.add(state.getState());
                    }

                    // Clears before adding so that a repeated load replaces the names rather than
                    // appending duplicates; notifyDataSetChanged then redraws the spinner.
                    stateAdapter.clear();
                    stateAdapter.addAll(stateNames);
                    stateAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call<List<State>> call, Throwable t) {
                // Shows a toast on failure; the state spinner stays empty and no local governments
                // are requested.
                Toast.makeText(CartCheckout3.this, "Failed to load States", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The parameter named State is the state this request was made for, separate from the field
     * state, which holds the latest choice.
     */
    private void loadlocalgovernments(String State) {
        StateCapitalApiService apiService = RetrofitClient2.getApiService();

        apiService.getLocalGovernment(State).enqueue(new Callback<List<LocalGovernment>>() {
            @Override
            public void onResponse(Call<List<LocalGovernment>> call, Response<List<LocalGovernment>> response) {
                // The State.equals(state) check drops stale replies. If the user picks state A and
                // then B, and A's reply arrives last, state is already B, so A's list is ignored.
                if (response.isSuccessful() && response.body() != null && State.equals(state)) {
                    localgovernmentList = response.body(); // store full objects

                    // Extract just the names for the spinner
                    List<String> localgovernmentNames = new ArrayList<>();
                    for (LocalGovernment localgovernment : localgovernmentList) {
                        localgovernmentNames.add(localgovernment.getLocalgovernment());
                    }

                    localgovernmentAdapter.clear();
                    localgovernmentAdapter.addAll(localgovernmentNames);
                    localgovernmentAdapter.notifyDataSetChanged();
                    // Position 0 exists only when the list has entries, so the selection is set
                    // only then.
                    if (!localgovernmentNames.isEmpty()) {
                        spinnerLocalgovernment.setSelection(0);
                    }
                    // locgov is assigned directly because setSelection(0) does not fire the
                    // listener when position 0 was already selected. An empty list leaves it null.
                    locgov = localgovernmentNames.isEmpty() ? null : localgovernmentNames.get(0);

                }
            }

            @Override
            public void onFailure(Call<List<LocalGovernment>> call, Throwable t) {
                Toast.makeText(CartCheckout3.this, "Failed to load products", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Reads the form, stops at the first empty required field with a toast, and otherwise posts
     * the checkout request.
     */
    private void sendData() {

        // First and last name are joined with two spaces. If both are empty the result is "  ",
        // which trim reduces to "", so the first check still catches it.
        String name = editTextFirstname.getText().toString() + "  " + editTextLastname.getText().toString();
        String Email = editTextEmail.getText().toString();
        String Telephone = editTextPhone.getText().toString();
        String Address = editTextAddress.getText().toString();
        String City = editTextCity.getText().toString();

        // Validation checks
        if (name.trim().matches("")) {
            Toast.makeText(this, "You did not enter Billing name ", Toast.LENGTH_SHORT).show();
            return;
        }
        // matches("") is true only for an empty string, so a field holding just spaces passes
        // these checks.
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




        // Send data if all validations pass
        Call<CartCheckoutResponseModel> call = cartCheckoutApiInterface.submitForm(
                buyerid,cart_id,transaction_id,ref_number,name,Email,Telephone,Address,routetype,state,locgov,totalmoney,City,paymenttype
        );

        // Retrofit on Android delivers these callbacks on the main thread, so the toasts and
        // startActivity can run directly.
        call.enqueue(new Callback<CartCheckoutResponseModel>() {
            @Override
            public void onResponse(Call<CartCheckoutResponseModel> call, Response<CartCheckoutResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(CartCheckout3.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    SharedPreferences sharedPref = getSharedPreferences("buyer_data", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    // Persists the chosen payment label under buyer_data next to the cart
                    // identifiers.
                    editor.putString("paymenttype",paymenttype);
                    editor.apply();

                    Intent intent = new Intent(CartCheckout3.this, CartPayment.class);
                    // A Class object is Serializable, so Cart3.class travels as an ordinary extra.
                    // finish() then removes this form from the back stack.
                    intent.putExtra("cartScreen", Cart3.class);
                    startActivity(intent);
                    finish();

                } else {
                    // Covers non-2xx codes and empty bodies alike; the user stays on the form and
                    // can tap again.
                    Toast.makeText(CartCheckout3.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CartCheckoutResponseModel> call, Throwable t) {
                // Covers transport errors such as no connection or an unparseable body, showing
                // the exception message.
                Toast.makeText(CartCheckout3.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the identifiers again into locals that shadow the fields, then loads the cart items,
     * shows them and stores the recomputed total.
     */
    private void fetchItems() {
        // === Retrieve data from SharedPreferences ===
        SharedPreferences sharedPref = getSharedPreferences("buyer_data", MODE_PRIVATE);
        String buyer_email = sharedPref.getString("email", "defaultValue");
        String ref_number = sharedPref.getString("ref_number", "defaultValue");
        String transaction_id  = sharedPref.getString("transaction_id", "defaultValue");
        String cart_id  = sharedPref.getString("cart_id", "defaultValue");
        String buyerid  = sharedPref.getString("buyerid", "defaultValue");

        Log.d("CartCheckout", "=== FETCH ITEMS STARTED ===");
        Log.d("CartCheckout", "buyer_email: " + buyer_email);
        Log.d("CartCheckout", "ref_number: " + ref_number);
        Log.d("CartCheckout", "transaction_id: " + transaction_id);
        Log.d("CartCheckout", "cart_id: " + cart_id);
        Log.d("CartCheckout", "buyerid: " + buyerid);


        // === Build API call ===
        try {
            CartCheckoutApiService apiService = CartCheckoutApiClient.getClient().create(CartCheckoutApiService.class);
            // The arguments are positional, so their order has to match the parameters declared by
            // getItems.
            Call<List<CartCheckoutItemModel>> call = apiService.getItems(
                     cart_id, transaction_id, buyerid, buyer_email, ref_number
            );

            call.enqueue(new Callback<List<CartCheckoutItemModel>>() {
                @Override
                public void onResponse(Call<List<CartCheckoutItemModel>> call, Response<List<CartCheckoutItemModel>> response) {
                    Log.d("CartCheckout", "onResponse called");
                    Log.d("CartCheckout", "HTTP Code: " + response.code());
                    if (response.isSuccessful() && response.body() != null) {
                        Log.d("CartCheckout", "Response successful, item count: " + response.body().size());
                        itemList = response.body();
                        // Each cart change recomputes the total from itemList and saves the new
                        // totalmoney, keeping the stored value in step with the list.
                        adapter = new CartCheckoutItemAdapter(CartCheckout3.this, itemList, new CartCheckoutItemAdapter.OnCartChangeListener()  {
                            @Override
                            public void onCartChanged() {
                                Log.d("CartCheckout", "Cart changed - recalculating total...");
                                updateTotalAmount();

                                SharedPreferences sharedPref = getSharedPreferences("buyer_data", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putString("totalmoney",totalmoney);
                                editor.apply();
                            }
                        });
                        recyclerView.setAdapter(adapter);
                        // The total is computed after the adapter is set and then saved along with
                        // the current paymenttype.
                        updateTotalAmount();

                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("totalmoney",totalmoney);
                        editor.putString("paymenttype",paymenttype);
                        editor.apply();

                    } else {
                        Log.e("CartCheckout", "Response failed or empty body. Message: " + response.message());
                        Toast.makeText(CartCheckout3.this, "Server returned no data", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<CartCheckoutItemModel>> call, Throwable t) {
                    Log.e("CartCheckout", "Network Failure: " + t.getMessage(), t);
                    Toast.makeText(CartCheckout3.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Log.e("CartCheckout", "Exception during fetchItems: " + e.getMessage(), e);
            Toast.makeText(this, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sums the item subtotals, for example 1200.0 and 300.5 give 1500.5, saved as "1500.5" and
     * shown as "Total: ₦1500.5". An empty list gives 0.0.
     */
    private void updateTotalAmount() {
        double total = 0;
        for (CartCheckoutItemModel item : itemList) {
            total += item.getSubtotal();
        }
        totalmoney = Double.toString(total);

        TotalAmount.setText("Total: ₦" + total);

    }

    /**
     * Only calls the default back handling, so back leaves this screen with nothing saved.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
