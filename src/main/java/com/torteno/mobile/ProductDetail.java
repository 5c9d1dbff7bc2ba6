/*
 * Shows one product and adds a chosen quantity of it to the buyer's cart. onCreate reads the
 * product id and image from "product_data" and the customer id from "customer_data". It then
 * builds a lenient Retrofit client and starts the product load. getData fills the views and keeps
 * the price, name and stock in fields, and sendData reads those fields. Until the load answers,
 * v_stock is null and adding to the cart is refused. A successful add opens cartScreen. The back
 * button opens backScreen when one is set and then finishes.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shows the product of a feed advert ("product_data") and adds a chosen quantity of it to the
 * buyer's cart ("buyer_data"), as ProductDetail4 does for the store. A successful add opens Cart;
 * back returns to where the buyer shops: Cart's back also opens this screen, for a customer from the
 * store (ProductDetail4); from a feed (painter, tutor or admin) back closes it over that feed. ProductDetail2 and ProductDetail3 are this screen with their own cart
 * and back screens.
 */
public class ProductDetail extends AppCompatActivity {
    /**
     * cartScreen is opened after a successful add. If backScreen is still null after onCreate,
     * back only finishes, uncovering the screen underneath.
     */
    Class<?> cartScreen = Cart.class, backScreen;
    private ImageButton backButton;
    Button btnAddToCart;
    ProductApiInterface productApiInterface;
    ProductDetailApiInterface productDetailApiInterface;
    TextView productName, productPrice, productDescription;
    ImageView productImg;
    /**
     * v_price, v_specific_product_name and v_stock are set only by a successful getData reply.
     * Quantity is set only by the spinner's selection listener.
     */
    String productid, productimage, userid, v_price, v_specific_product_name, v_stock, Quantity;
    private Spinner spinnerQuantity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The layout is activity_product_detail4, so every view id below must exist in that file.
        setContentView(R.layout.activity_product_detail4);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        btnAddToCart = findViewById(R.id.btnAddToCart);
        backButton = findViewById(R.id.back_button);
        productName = findViewById(R.id.productName);
        productPrice = findViewById(R.id.productPrice);
        productDescription = findViewById(R.id.productDescription);
        productImg = findViewById(R.id.productImage);

        SharedPreferences sharedPref = getSharedPreferences("product_data", Context.MODE_PRIVATE);
        // Without stored values, both productimage and productid are the literal "defaultValue".
        productimage = sharedPref.getString("productimage", "defaultValue");
        productid = sharedPref.getString("productid", "defaultValue");

        SharedPreferences sharedpreferences = getSharedPreferences("customer_data", Context.MODE_PRIVATE);
        // userid is the customer id and is sent with every cart add.
        userid = sharedpreferences.getString("customerid", "defaultValue");
        // Runs only if nothing has set backScreen before onCreate. If the buyer id equals the
        // customer id, back goes to CustomerProductStore; otherwise it just finishes. For example,
        // buyerid "12" with customerid "12" chooses the store, while "12" with "7" leaves back to
        // close the screen.
        if (backScreen == null) {
            String buyerid = getSharedPreferences("buyer_data", Context.MODE_PRIVATE).getString("buyerid", "");
            backScreen = buyerid.equals(userid) ? CustomerProductStore.class : null;
        }

        // Disable the back button using OnBackPressedCallback
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(ProductDetail.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Lenient parsing lets Gson accept loosely formed JSON from the server instead of failing
        // the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // A separate Retrofit instance with ApiClient's base URL and the lenient Gson serves both
        // interfaces below.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        productApiInterface = retrofit.create(ProductApiInterface.class);
        productDetailApiInterface = retrofit.create(ProductDetailApiInterface.class);

        // The load is asynchronous; the views and stock fields stay empty until the reply arrives.
        getData();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When backScreen is null, finish alone drops this screen.
                if (backScreen != null) {
                    startActivity(new Intent(ProductDetail.this, backScreen));
                }
                finish();
            }
        });

        btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });

        spinnerQuantity = findViewById(R.id.quantity);
        // Each selection stores the chosen item's text, which sendData later parses as a whole
        // number.
        spinnerQuantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Quantity = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Loads the product by productid and fills the name, description and price views.
     */
    private void getData() {
        // Sends the productid read in onCreate and fills the screen from the reply.
        Call<ProductModel> call = productApiInterface.submitForm(productid);
        call.enqueue(new Callback<ProductModel>() {
            @Override
            public void onResponse(Call<ProductModel> call, Response<ProductModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ProductModel Model = response.body();

                    // A non-empty error field means no product: only the error is shown, and
                    // v_stock stays null, so adding stays blocked.
                    if (Model.getError() != null && !Model.getError().isEmpty()) {
                        Toast.makeText(ProductDetail.this, Model.getError(), Toast.LENGTH_SHORT).show();
                    } else {
                        // The image address comes from "product_data", not from the reply, and is
                        // loaded only when non-empty.
                        if (!productimage.isEmpty()) {
                            Picasso.get()
                                    .load(productimage)
                                    .placeholder(R.drawable.placeholder)
                                    .into(productImg);
                        }
                        productName.setText(Model.getSpecificproductname());
                        productDescription.setText(Model.getDescription());
                        productPrice.setText("₦ " + Model.getPrice());

                        // These three fields are what sendData checks and sends; setting them is
                        // what makes adding possible.
                        v_stock = Model.getStock();
                        v_specific_product_name = Model.getSpecificproductname();
                        v_price = Model.getPrice();
                    }
                } else {
                    // A non-2xx reply or missing body leaves the fields null.
                    Toast.makeText(ProductDetail.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProductModel> call, Throwable t) {
                Toast.makeText(ProductDetail.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the quantity against stock, then adds it to the buyer's cart and opens the cart.
     */
    private void sendData() {
        // Cart, transaction, buyer contact and reference values come from "buyer_data". Each falls
        // back to the literal "defaultValue" when missing.
        SharedPreferences sharedPref = getSharedPreferences("buyer_data", Context.MODE_PRIVATE);
        String cart_id = sharedPref.getString("cart_id", "defaultValue");
        String transaction_id = sharedPref.getString("transaction_id", "defaultValue");
        String buyerid = sharedPref.getString("buyerid", "defaultValue");
        String buyeremail = sharedPref.getString("email", "defaultValue");
        String buyertelephone = sharedPref.getString("telephone", "defaultValue");
        String ref_number = sharedPref.getString("ref_number", "defaultValue");

        // Guards against tapping before getData has filled v_stock.
        if (v_stock == null) {
            Toast.makeText(this, "Product details are not available yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both values are parsed as ints and compared. Choosing "3" with stock "2" is refused with
        // a toast, while "2" with stock "2" is allowed.
        int selectedValue = Integer.parseInt(Quantity);
        int stock = Integer.parseInt(v_stock);
        if (selectedValue > stock) {
            Toast.makeText(this, "Selected quantity  is greater than stock", Toast.LENGTH_SHORT).show();
        } else {
            // The arguments follow submitForm's parameter order. An empty string sits between
            // productimage and ref_number, and the price is the one kept from getData.
            Call<ProductDetailResponseModel> call = productDetailApiInterface.submitForm(cart_id, transaction_id, buyerid, buyeremail, buyertelephone, productid, v_specific_product_name, Quantity, userid, productimage, "", ref_number, v_price);

            call.enqueue(new Callback<ProductDetailResponseModel>() {
                @Override
                public void onResponse(Call<ProductDetailResponseModel> call, Response<ProductDetailResponseModel> response) {
                    // Any 2xx reply with a body shows its message and opens the cart screen,
                    // whatever the message says.
                    if (response.isSuccessful() && response.body() != null) {
                        Toast.makeText(ProductDetail.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ProductDetail.this, cartScreen);
                        startActivity(intent);
                        finish();
                    } else {
                        // On a non-2xx reply the buyer stays on this screen and can try again.
                        Toast.makeText(ProductDetail.this, "Server Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProductDetailResponseModel> call, Throwable t) {
                    // On a network or parse failure the screen also stays open.
                    Toast.makeText(ProductDetail.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
