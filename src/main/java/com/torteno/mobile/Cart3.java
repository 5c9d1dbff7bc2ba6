/*
 * Shows the buyer's cart: it reads the buyer and cart identifiers saved in the "buyer_data"
 * preferences, requests the matching items from the cart service, lists them in a RecyclerView and
 * shows their summed total. The total is held in the totalmoney field and written back to the same
 * preferences each time it is recomputed, both after a load and whenever the adapter reports a
 * change. Checkout is refused until a load has succeeded and then opens CartCheckout3. The header
 * text and back button return to ProductDetail3, while system back only shows a notice.
 */
package com.torteno.mobile;

import android.content.Context;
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

public class Cart3 extends AppCompatActivity{
    RecyclerView recyclerView;
    CartItemAdapter adapter;
    List<CartItemModel> itemList = new ArrayList<>();
    private ImageButton backButton;
    TextView shoppingTextView;
    TextView totalAmountTextView;
    Button btnCheckout;
    /**
     * totalmoney stays null until the first successful fetch computes a total; the checkout click
     * uses that null to tell a loaded cart from one still loading or failed.
     */
    String totalmoney, markettype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode is set for the whole app process, not only this screen, so every activity
        // after this one also renders in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_cart);
        // Edge-to-edge lets content draw under the system bars, so the root view is padded by
        // their insets to keep the list and buttons clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // 1. Initialize RecyclerView
        recyclerView = findViewById(R.id.cartlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 2. Set up back button and other views
        backButton = findViewById(R.id.back_button);
        shoppingTextView = findViewById(R.id.shopping_text_view);
        totalAmountTextView = findViewById(R.id.totalamount);
        btnCheckout = findViewById(R.id.btnCheckout);
        btnCheckout.setOnClickListener(view -> {
            if (totalmoney == null) {
                Toast.makeText(Cart3.this, "Cart total not available yet.", Toast.LENGTH_SHORT).show();
                return;
            }

            //Save into Shared Preference
            SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The checkout screen reads the total from this key, so it is written again right
            // before leaving.
            editor.putString("totalmoney", totalmoney);
            editor.apply();
            Intent intent = new Intent(Cart3.this, CartCheckout3.class);
            startActivity(intent);
            // Finishing takes the cart off the back stack, so leaving the checkout screen does not
            // come back to this instance.
            finish();

        });

        // An enabled callback receives every back press dispatched to this activity, so system
        // back never closes the screen and only the on-screen controls leave it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disables back, only shows a notice
                Toast.makeText(Cart3.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        shoppingTextView.setOnClickListener(view -> {
            // Handle the navigation to the ProductDetail3 activity
            Intent intent = new Intent(Cart3.this, ProductDetail3.class);
            startActivity(intent);
            finish();
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigate back to the ProductDetail3 activity
                Intent intent = new Intent(Cart3.this, ProductDetail3.class);
                startActivity(intent);
                finish(); // Close current activity
            }
        });
        // 3. Fetch cart data
        fetchItems();
    }

    @Override
    public void onBackPressed() {
        // The default implementation routes the press through the back dispatcher, so the callback
        // registered in onCreate still decides what happens.
        super.onBackPressed();
    }
    /**
     * A missing preference key falls back to the literal "defaultValue", which is then sent as
     * that query value rather than left out. The request runs asynchronously and Retrofit delivers
     * its callbacks on the main thread, which is why they can update views directly.
     */
    private void fetchItems() {
        // Get buyer data from SharedPreferences
        SharedPreferences sharedPref = getSharedPreferences("buyer_data", MODE_PRIVATE);
        String buyer_email = sharedPref.getString("email", "defaultValue");
        String ref_number = sharedPref.getString("ref_number", "defaultValue");
        String transaction_id = sharedPref.getString("transaction_id", "defaultValue");
        String cart_id = sharedPref.getString("cart_id", "defaultValue");
        String buyerid = sharedPref.getString("buyerid", "defaultValue");

        // [DEBUG] Log values before request
        Log.d("CartDebug", "buyer_email: " + buyer_email);
        Log.d("CartDebug", "ref_number: " + ref_number);
        Log.d("CartDebug", "transaction_id: " + transaction_id);
        Log.d("CartDebug", "cart_id: " + cart_id);
        Log.d("CartDebug", "buyerid: " + buyerid);

        // Create API request
        CartApiService apiService = CartApiClient.getClient().create(CartApiService.class);
        Call<List<CartItemModel>> call = apiService.getItems(cart_id, transaction_id, buyerid, buyer_email, ref_number);
        call.enqueue(new Callback<List<CartItemModel>>() {
            @Override
            public void onResponse(Call<List<CartItemModel>> call, Response<List<CartItemModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The response list replaces itemList outright, and the adapter is given that
                    // same list, so the rows and the total read from one source.
                    itemList = response.body();
                    updateTotalAmount();
                    // A new adapter is built on each successful load; its change callback
                    // recomputes the total after the rows change the items.
                    adapter = new CartItemAdapter(Cart3.this, itemList, () -> {
                        // Cart updated callback
                        updateTotalAmount();
                    });
                    recyclerView.setAdapter(adapter);
                } else {
                    // Covers non-2xx replies and empty bodies; the earlier list, total and adapter
                    // are left as they were.
                    Toast.makeText(Cart3.this, "No items found in cart.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<CartItemModel>> call, Throwable t) {
                Toast.makeText(Cart3.this, "Failed to fetch cart items", Toast.LENGTH_SHORT).show();
                Log.e("CartError", "Fetch failed: " + t.getMessage());
            }
        });
    }

    /**
     * Sums each item's subtotal into an int. Example: subtotals 1500 and 2500 give 4000, shown as
     * "Total Amount: ₦4000" and stored as "4000"; an empty list gives "0".
     */
    private void updateTotalAmount() {
        int totalAmount = 0;
        for (CartItemModel item : itemList) {
            totalAmount += item.getSubtotal();
        }
        totalmoney = String.valueOf(totalAmount); // Set value here
        totalAmountTextView.setText("Total Amount: ₦" + totalAmount);

        //Save Total money into Shared Preference
        SharedPreferences sharedPreferences = getSharedPreferences("buyer_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("totalmoney", totalmoney);
        editor.apply();

        Log.d("CartTotal", "Updated total: ₦" + totalAmount);
    }

}
