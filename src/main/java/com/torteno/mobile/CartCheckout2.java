/*
 * Collects billing and delivery details to check out a cart and sends them to a remote service. On
 * start it fills the text fields from the "buyer_data" SharedPreferences and loads the payment and
 * route spinners from string-array resources. It loads the state spinner from a remote service,
 * and picking a state fetches that state's local governments. Spinner listeners write paymenttype,
 * routetype, state and locgov into fields that sendData reads when the checkout button is pressed.
 * After text-field checks it submits them with the stored cart identifiers, and on success it
 * saves the payment type and replaces itself with CartPayment2. fetchItems and updateTotalAmount
 * load cart items, sum their subtotals and store the result as "totalmoney".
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
import androidx.activity.OnBackPressedCallback;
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The String fields are shared state: onCreate fills some from preferences, spinner listeners
 * overwrite others, and sendData reads whatever values they hold at the moment the button is
 * pressed.
 */
public class CartCheckout2 extends AppCompatActivity  {
    RecyclerView recyclerView;
    CartCheckoutItemAdapter adapter;
    /**
     * fetchItems replaces this list with the response body, and updateTotalAmount sums over
     * whichever list is current.
     */
    List<CartCheckoutItemModel> itemList = new ArrayList<>();
    TextView TotalAmount, StateTextview, LocalGovTextview, painterForgotPassword;
    private Spinner paymentcategory, routecategory,spinnerState,spinnerLocalgovernment;
    CartCheckoutApiInterface cartCheckoutApiInterface;
    Button btnCheckout;
    EditText editTextFirstname, editTextLastname, editTextAddress, editTextCity, editTextEmail, editTextPhone, editTextState, editTextLocalGovernment;
    String nationalitycategoryString, sexcategoryString, maritalstatusString, paintercategoryString, yearsofexperiencecategoryString;
    /**
     * cart_id, buyerid, transaction_id, ref_number and totalmoney come from preferences in
     * onCreate; state and locgov are set only by the state and local-government code.
     */
    String email, firstname, lastname, cart_id, buyerid, transaction_id, ref_number, telephone,state,locgov,totalmoney;
    String bdayString, bmonthString, byearString,paymenttype,markettype,routetype;
    String address;
    private ArrayAdapter<String> localgovernmentAdapter;
    private ArrayAdapter<String> stateAdapter;
    CheckBox checkbox;
    /**
     * Names are added to the state spinner in this list's order, so a spinner position can index
     * this list directly.
     */
    private List<State> stateList = new ArrayList<>();
    /**
     * Reassigned to each accepted local-government response.
     */
    private List<LocalGovernment> localgovernmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default night mode applies to the whole app, not only this screen, and it is set
        // before the layout is inflated so it takes effect here.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_cart_checkout2);
        // Edge-to-edge lets content draw under the system bars, so the root view is padded by
        // their sizes; with a 24-pixel status bar, for example, top padding becomes 24.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

            btnCheckout = (Button) findViewById(R.id.btnCheckout);

            btnCheckout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    sendData();
                }
            });
            // Prevent back button
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Show a Toast instead of navigating back
                    Toast.makeText(CartCheckout2.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
                }
            });

  paymentcategory = (Spinner) findViewById(R.id.paymentcategory);
        paymentcategory.setVisibility(View.VISIBLE);

        // Application of the Array to the Spinner
        String[] paymentCategories = getResources().getStringArray(R.array.paymentcategory);
        // The same custom item layout is used for the closed spinner and its dropdown, with the
        // text placed in R.id.spinnerText.
        ArrayAdapter<String> paymentAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item,  // Use custom layout
                R.id.spinnerText,                  // TextView inside the spinner item
                paymentCategories
        );

        paymentAdapter.setDropDownViewResource(R.layout.spinner_item);
        paymentcategory.setAdapter(paymentAdapter);
        paymentcategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The display text of the chosen entry is what gets sent as the payment type and
                // later saved to preferences.
                paymenttype = parent.getItemAtPosition(pos).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing yet
            }

        });

        routecategory = (Spinner) findViewById(R.id.route);
        routecategory.setVisibility(View.VISIBLE);

        // Application of the Array to the Spinner
        String[] routeCategories = getResources().getStringArray(R.array.route);
        ArrayAdapter<String> routeAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_item,  // Use custom layout
                R.id.spinnerText,                  // TextView inside the spinner item
                routeCategories
        );

        routeAdapter.setDropDownViewResource(R.layout.spinner_item);
        routecategory.setAdapter(routeAdapter);
        routecategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // As with payment, the route is kept as the entry's display text and passed to
                // submitForm.
                routetype = parent.getItemAtPosition(pos).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing yet
            }

        });


        TotalAmount = findViewById(R.id.totalamount);
        // Retrofit
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

  // Only the checkout submit uses this Retrofit instance; states come from RetrofitClient2 and
  // cart items from CartCheckoutApiClient.
  cartCheckoutApiInterface = retrofit.create(CartCheckoutApiInterface.class);


        // Get the SharedPreferences
        SharedPreferences prefs = getSharedPreferences("buyer_data", MODE_PRIVATE);

        // Retrieve values
        firstname = prefs.getString("firstname", "");
        lastname = prefs.getString("lastname", "");
        telephone = prefs.getString("telephone", "");
        email = prefs.getString("email", "");
        // Missing identifiers fall back to the literal "defaultValue", not an empty string, and
        // sendData submits that text as-is.
        ref_number = prefs.getString("ref_number", "defaultValue");
        transaction_id = prefs.getString("transaction_id", "defaultValue");
        cart_id = prefs.getString("cart_id", "defaultValue");
        buyerid= prefs.getString("buyerid", "defaultValue");
        totalmoney = prefs.getString("totalmoney", "defaultValue");

        editTextFirstname = (EditText) findViewById(R.id.editTextFirstname);
        editTextLastname = (EditText) findViewById(R.id.editTextLastname);
        editTextPhone = (EditText) findViewById(R.id.editTextPhone);
        editTextEmail = (EditText) findViewById(R.id.editTextEmail);
        editTextAddress = (EditText) findViewById(R.id.editTextAddress);
        editTextCity = (EditText) findViewById(R.id.editTextCity);
        // City is not prefilled, so sendData's city check passes only after the user types one.
        editTextFirstname.setText(firstname);
        editTextPhone.setText(telephone);
        editTextEmail.setText(email);
        editTextAddress.setText(address);
        editTextLastname.setText(lastname);


        // Spinner setup
        spinnerState = findViewById(R.id.State);
        spinnerLocalgovernment = findViewById(R.id.localgovernment);
        // Both adapters start empty and are filled later by the asynchronous load methods.
        stateAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, new ArrayList<String>());
        spinnerState.setAdapter(stateAdapter);
         localgovernmentAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.spinnerText, new ArrayList<String>());
        spinnerLocalgovernment.setAdapter(localgovernmentAdapter);

        spinnerLocalgovernment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item from the spinner
                locgov = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Handle the case when nothing is selected (optional)
            }
        });
        // The request only queues here; its callback runs later on the main thread, after the
        // state listener below is attached.
        loadStates();
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    // The name is read from stateList rather than the adapter; both hold the same
                    // names in the same order.
                    state = stateList.get(position).getState();
                    // Every state selection starts a new request; stale replies are filtered
                    // inside loadlocalgovernments.
                    loadlocalgovernments(state);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    /**
     * Fetches all states and copies their names into the state spinner's adapter.
     */
    private void loadStates() {
        StateCapitalApiService stateCapitalapiService = RetrofitClient2.getApiService();
        stateCapitalapiService.getState().enqueue(new Callback<List<State>>() {
            @Override
            public void onResponse(Call<List<State>> call, Response<List<State>> response) {
                // A non-successful reply or an empty body leaves the spinner unchanged without a
                // message; only onFailure shows a toast.
                if (response.isSuccessful() && response.body() != null) {
                    stateList = response.body();
                    List<String> stateNames = new ArrayList<>();
                    for (State state : stateList) {
                        stateNames.add(state.getState());
                    }
                    // Clearing before adding replaces the old contents instead of appending
                    // duplicates.
                    stateAdapter.clear();
                    stateAdapter.addAll(stateNames);
                    stateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<State>> call, Throwable t) {
                Toast.makeText(CartCheckout2.this, "Failed to load States", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * The parameter named State is the state this request was made for, while the field state is
     * the latest selection; the two are compared when the reply arrives.
     */
    private void loadlocalgovernments(String  State) {
        StateCapitalApiService apiService = RetrofitClient2.getApiService();
        apiService.getLocalGovernment(State).enqueue(new Callback<List<LocalGovernment>>() {
            @Override
            public void onResponse(Call<List<LocalGovernment>> call, Response<List<LocalGovernment>> response) {
                // The name check drops replies for a state that is no longer selected. If the user
                // picks A, then B, and A's reply arrives last, "A" differs from "B" and B's list
                // stays in place.
                if (response.isSuccessful() && response.body() != null && Objects.equals(State, state)) {
                    localgovernmentList = response.body();
                    List<String> localgovernmentNames = new ArrayList<>();
                    for (LocalGovernment localgovernment : localgovernmentList) {
                        localgovernmentNames.add(localgovernment.getLocalgovernment());
                    }
                    localgovernmentAdapter.clear();
                    localgovernmentAdapter.addAll(localgovernmentNames);
                    localgovernmentAdapter.notifyDataSetChanged();
                    if (!localgovernmentNames.isEmpty()) {
                        // Moving to the first entry keeps the spinner in step with the new list
                        // after the contents are swapped.
                        spinnerLocalgovernment.setSelection(0);
                    }
                    // If the state has no local governments, locgov becomes null and null is what
                    // sendData submits.
                    locgov = localgovernmentNames.isEmpty() ? null : localgovernmentNames.get(0);
                }
            }

            @Override
            public void onFailure(Call<List<LocalGovernment>> call, Throwable t) {
                Toast.makeText(CartCheckout2.this, "Failed to load products", Toast.LENGTH_SHORT).show();
            }


        });

    }
    /**
     * Reads the five text fields and stops at the first empty one with a toast. Otherwise it
     * submits the form asynchronously and moves to the payment screen on success.
     */
    private void sendData() {

        // The names are joined with two spaces, so two empty fields give "  ", which trims to ""
        // and is rejected below. One filled name, such as "Ada" with no last name, still passes.
        String name = editTextFirstname.getText().toString()+"  "+editTextLastname.getText().toString();
        String Email = editTextEmail.getText().toString();
        String Telephone = editTextPhone.getText().toString();
        String Address = editTextAddress.getText().toString();
        String City= editTextCity.getText().toString();


        if (name.trim().matches("")) {
            Toast.makeText(this, "You did not enter Billing name ", Toast.LENGTH_SHORT).show();
            return;
        }
        // matches("") is true only for an exactly empty string. Unlike the name, these fields are
        // not trimmed, so a single space passes.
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


        // The argument order must match submitForm's parameters. routetype, paymenttype, state and
        // locgov are whatever the spinners last set and may still be null.
        Call<CartCheckoutResponseModel> call = cartCheckoutApiInterface.submitForm(
                buyerid, cart_id, transaction_id, ref_number,
                name, Email,Telephone, Address, routetype, state, locgov, totalmoney, City, paymenttype
        );

        call.enqueue(new Callback<CartCheckoutResponseModel>() {
            @Override
            public void onResponse(Call<CartCheckoutResponseModel> call, Response<CartCheckoutResponseModel> response) {
                // Only a successful reply with a body counts as success; any other HTTP result
                // shows "Server Error!" and keeps the user here.
                if (response.isSuccessful() && response.body() != null) {

                    Toast.makeText(CartCheckout2.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    SharedPreferences prefs = getSharedPreferences("buyer_data", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // The selected payment type is saved under "paymenttype" in the same
                    // "buyer_data" preferences that supplied the identifiers.
                    editor.putString("paymenttype", paymenttype);
                    editor.apply();
                    Intent intent = new Intent(CartCheckout2.this, CartPayment2.class);

                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so going back from
                    // CartPayment2 does not return to it.
                    finish();
                } else {
                    Toast.makeText(CartCheckout2.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CartCheckoutResponseModel> call, Throwable t) {
                Toast.makeText(CartCheckout2.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Reads the identifiers from preferences, logs them, and requests the cart's items. On success
     * it shows them in the RecyclerView and stores the computed total and payment type.
     */
    private void fetchItems() {

        // Get the SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", MODE_PRIVATE);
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

        try {
            // The try catches exceptions thrown while building the client or the call; network and
            // parsing errors arrive through onFailure instead.
            CartCheckoutApiService apiService = CartCheckoutApiClient.getClient().create(CartCheckoutApiService.class);
            Call<List<CartCheckoutItemModel>> call = apiService.getItems(cart_id, transaction_id, buyerid, buyer_email, ref_number);

            call.enqueue(new Callback<List<CartCheckoutItemModel>>() {
                @Override
                public void onResponse(Call<List<CartCheckoutItemModel>> call, Response<List<CartCheckoutItemModel>> response) {
                    Log.d("CartCheckout", "onResponse called");
                    Log.d("CartCheckout", "HTTP Code: " + response.code());

                    if (response.isSuccessful() && response.body() != null) {
                        Log.d("CartCheckout", "Response successful, item count: " + response.body().size());

                        // The same list object goes to the adapter and to updateTotalAmount's
                        // loop.
                        itemList = response.body();
                        adapter = new CartCheckoutItemAdapter(CartCheckout2.this, itemList,
                                new CartCheckoutItemAdapter.OnCartChangeListener() {
                                    @Override
                                    public void onCartChanged() {
                                        Log.d("CartCheckout", "Cart changed - recalculating total...");
                                        // Recomputing first refreshes totalmoney, so the value
                                        // saved next is the new total.
                                        updateTotalAmount();
                                        // Save updated total to SharedPreferences
                                        SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("totalmoney", totalmoney);
                                        editor.apply();
                                    }
                                });
                        recyclerView.setAdapter(adapter);
                        // Computes the first total for the freshly loaded items before it is saved
                        // alongside paymenttype.
                        updateTotalAmount();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("totalmoney", totalmoney);
                        editor.putString("paymenttype", paymenttype);
                        editor.apply();
                    } else {
                        Log.e("CartCheckout", "Response failed or empty body. Message: " + response.message());
                        Toast.makeText(CartCheckout2.this, "Server returned no data", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<CartCheckoutItemModel>> call, Throwable t) {
                    Log.e("CartCheckout", "Network Failure: " + t.getMessage(), t);
                    Toast.makeText(CartCheckout2.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Log.e("CartCheckout", "Exception during fetchItems: " + e.getMessage(), e);
            Toast.makeText(this, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sums each item's subtotal into a double, then stores it as a string and shows it. For
     * subtotals 1500.0 and 250.5, total is 1750.5, totalmoney becomes "1750.5" and the label reads
     * "Total: ₦1750.5". An empty list gives "0.0".
     */
    private void updateTotalAmount() {
        double total = 0.0;
        for (CartCheckoutItemModel item : itemList) {
            total += item.getSubtotal();
        }
        totalmoney= Double.toString(total);
        // The label shows the raw Double text with no currency formatting, so a whole amount shows
        // a trailing ".0".
        TotalAmount.setText("Total: ₦" + total);
    }
    @Override
    public void onBackPressed() {
        // super routes the press through the OnBackPressedDispatcher, where the enabled callback
        // from onCreate shows its toast instead of closing the screen.
        super.onBackPressed();
    }
}
