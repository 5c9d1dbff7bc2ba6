package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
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
 * Same flow as Cart, but uses activity_cart2, checks out to CartCheckout2 and returns to
 * ProductDetail2.
 */
public class Cart2 extends AppCompatActivity {

    RecyclerView recyclerView;
    CartItemAdapter adapter;
    TextView TotalAmount;
    Button btnCheckout;
    String markettype,totalmoney;
    TextView shoppingTextView, totalAmountTextView;
    List<CartItemModel> itemList = new ArrayList<>();

    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This sets night mode for the whole app process, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_cart2);
        // With edge-to-edge on, the root pads itself by the system bar insets so content is not
        // drawn under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        recyclerView = findViewById(R.id.cartlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        backButton = findViewById(R.id.back_button);

        shoppingTextView = findViewById(R.id.shopping_text_view);
        totalAmountTextView = findViewById(R.id.totalamount);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back press disabled
                Toast.makeText(Cart2.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        };
        // Tied to this activity's lifecycle; while enabled it consumes back presses, so the screen
        // never closes on back.
        getOnBackPressedDispatcher().addCallback(this, callback);

        btnCheckout = findViewById(R.id.btnCheckout);
        btnCheckout.setOnClickListener(v -> {
            if (totalmoney == null) {
                Toast.makeText(Cart2.this, "Cart total not available yet", Toast.LENGTH_SHORT).show();
                return;
            }
            // Get a reference to SharedPreferences
            SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", MODE_PRIVATE);

            // Open the SharedPreferences editor
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Save the current total under the "totalmoney" key
            editor.putString("totalmoney", totalmoney);
            editor.apply(); // Apply the changes asynchronously
            // totalmoney stays null until the first successful fetch, so checkout waits for it
            // before storing a total.
            Intent intent = new Intent(this, CartCheckout2.class);
            startActivity(intent);
            // finish() drops the cart from the back stack; since back is blocked here, leaving
            // goes through these buttons.
            finish();
        });

        // The dispatcher runs only the most recently added enabled callback, so this one handles
        // back presses and the first never runs while this stays enabled.
        OnBackPressedCallback callbacked = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back press disabled
                Toast.makeText(Cart2.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callbacked);

        shoppingTextView.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProductDetail2.class);
            startActivity(intent);
            finish();
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Cart2.this, ProductDetail2.class);
                startActivity(intent);
                finish();
            }
        });

        fetchItems();
    }

    private void fetchItems() {
        // Retrieve the buyer's cart details from SharedPreferences
        SharedPreferences sharedPref = getSharedPreferences("buyer_data", MODE_PRIVATE);
        // Missing keys fall back to the literal "defaultValue", which is still sent to the server.
        String buyer_email = sharedPref.getString("email", "defaultValue");
        String ref_number = sharedPref.getString("ref_number", "defaultValue");
        String transaction_id = sharedPref.getString("transaction_id", "defaultValue");
        String cart_id = sharedPref.getString("cart_id", "defaultValue");
        String buyerid = sharedPref.getString("buyerid", "defaultValue");

        Log.d("CartDebug", "buyer_email: " + buyer_email);
        Log.d("CartDebug", "ref_number: " + ref_number);
        Log.d("CartDebug", "transaction_id: " + transaction_id);
        Log.d("CartDebug", "cart_id: " + cart_id);
        Log.d("CartDebug", "buyerid: " + buyerid);

        // Create an instance of the API service
        CartApiService apiService = CartApiClient.getClient().create(CartApiService.class);

        // Create a call to fetch the cart items for this buyer
        Call<List<CartItemModel>> call = apiService.getItems(cart_id, transaction_id, buyerid, buyer_email, ref_number);

        // Execute the call asynchronously
        call.enqueue(new Callback<List<CartItemModel>>() {
            // Retrofit on Android delivers this on the main thread, so views are updated directly.
            @Override
            public void onResponse(Call<List<CartItemModel>> call, Response<List<CartItemModel>> response) {
                // A non-2xx status and a null body both land in the else branch, so a server error
                // also reads as an empty cart.
                if (response.isSuccessful() && response.body() != null) {
                    // Update the list with fetched items
                    itemList = response.body();

                    // Update the total amount in the TextView
                    updateTotalAmount();

                    // Set up the RecyclerView adapter
                    adapter = new CartItemAdapter(Cart2.this, itemList, () -> {
                        // Recomputes the sum over itemList, the same list handed to the adapter,
                        // whenever it reports a change.
                        updateTotalAmount();
                    });
                    recyclerView.setAdapter(adapter);

                } else {
                    Toast.makeText(Cart2.this, "No items found in cart.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<CartItemModel>> call, Throwable t) {
                // Handle failure
                Toast.makeText(Cart2.this, "Failed to fetch cart items", Toast.LENGTH_SHORT).show();
                Log.e("CartError", "Fetch failed: " + t.getMessage());
            }
        });
    }



    /**
     * Sums subtotals into an int and saves the result as a string. Example: subtotals 1500 and
     * 2500 give totalmoney "4000" and "Total Amount: ₦4000"; an empty list gives "0".
     */
    private void updateTotalAmount() {
        int totalAmount = 0;
        for (CartItemModel item : itemList) {
            totalAmount += item.getSubtotal(); // Sum up all item subtotals
        }
        // Convert the total amount to a String
        totalmoney = String.valueOf(totalAmount);
        totalAmountTextView.setText("Total Amount: ₦" + totalAmount);

// Retrieve SharedPreferences and save the totalmoney as a string
        SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("totalmoney", totalmoney); // Save the total as a String
        // apply() writes to disk asynchronously, but the new value is visible in memory at once.
        editor.apply();

        Log.d("CartTotal", "Updated total: ₦" + totalAmount);
    }
    @Override
    public void onBackPressed() {
        // super hands the press to the dispatcher, where an enabled callback consumes it, so the
        // activity stays open and only the callback's toast shows.
        super.onBackPressed();
    }
}
