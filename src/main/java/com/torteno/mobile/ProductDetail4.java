package com.torteno.mobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shows one product picked on an earlier screen and adds a chosen quantity of it to the cart. The
 * product id and image come from the "product_data" preferences. Price, name and stock come from
 * the server. A successful add opens Cart and closes this screen.
 */
public class ProductDetail4 extends AppCompatActivity {
    private ImageButton backButton;
    Button btnAddToCart;
    ProductApiInterface productApiInterface;
    ProductDetailApiInterface productDetailApiInterface;
    TextView productName, productPrice, productDescription;
    ImageView productImg;
    /**
     * v_stock, v_price and v_specific_product_name are filled only after a successful getData
     * response. Quantity is filled only by the spinner listener. sendData parses Quantity and
     * v_stock as integers, so both must hold digits by then.
     */
    String productid,v_id, productimage, userid, v_price, v_vendor_id, v_img_front, v_specific_product_id, v_specific_product_name, v_description, v_stock, Quantity;
    private RecyclerView recyclerView;
    private ProductImageAdapter imageAdapter;
    private final List<SuperAdminImageModel> uploadedImages = new ArrayList<>();
    private AlertDialog progressDialog; // Custom progress dialog
    private Spinner spinnerQuantity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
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

        // Retrieve data from SharedPreferences
        SharedPreferences sharedPref = getSharedPreferences("product_data", Context.MODE_PRIVATE);
        // A missing key gives the literal text "defaultValue", not an empty string. That text then
        // goes into the request and into the isEmpty check in getData.
        productimage = sharedPref.getString("productimage", "defaultValue");
        productid = sharedPref.getString("productid", "defaultValue");

        // This id is sent as the vendor_id field when adding to the cart.
        SharedPreferences sharedpreferences = getSharedPreferences("customer_data", Context.MODE_PRIVATE);
        userid = sharedpreferences.getString("customerid", "defaultValue");

        // Disable the back button using OnBackPressedCallback
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(ProductDetail4.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Lenient parsing accepts loosely formed JSON that Gson would otherwise reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Retrofit requires the base URL to end in "/" so that paths like "mobiles/addtocart2"
        // resolve beneath it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        productApiInterface = retrofit.create(ProductApiInterface.class);
        productDetailApiInterface = retrofit.create(ProductDetailApiInterface.class);

        getData();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetail4.this, CustomerProductStore.class);
                startActivity(intent);
                finish();
            }
        });

        btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });

        // A Spinner reports its initial selection once it is laid out. If it has entries, Quantity
        // normally holds the first one before any tap.
        spinnerQuantity = findViewById(R.id.quantity);
        spinnerQuantity.setVisibility(View.VISIBLE);

        spinnerQuantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Quantity stores the entry's text, for example "3". sendData converts it with
                // Integer.parseInt.
                Quantity = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Loads the product by productid and fills the name, description and price views. It then
     * caches price, stock and name in "product_data" and in the fields that sendData uses.
     */
    private void getData() {
        showLoadingDialog();

        // Closes the dialog after 3 seconds even if no callback has come yet. The isShowing check
        // makes the later hide in the callback do nothing.
        new Handler().postDelayed(
                this::hideLoadingDialog,
                3000); // 3000ms = 3 seconds
        Call<ProductModel> call = productApiInterface.submitForm(productid);
        call.enqueue(new Callback<ProductModel>() {
            @Override
            public void onResponse(Call<ProductModel> call, Response<ProductModel> response) {
                hideLoadingDialog();
                if (response.isSuccessful() && response.body() != null) {
                    ProductModel Model = response.body();

                    if (Model.getError() != null && !Model.getError().isEmpty()) {
                        Toast.makeText(ProductDetail4.this, Model.getError(), Toast.LENGTH_SHORT).show();
                    } else {
                        // The image URL comes from preferences, not from this response.
                        if (!productimage.isEmpty()) {
                            productImg.setVisibility(View.VISIBLE);
                            Picasso.get()
                                    .load(productimage) // productimage is the URL
                                    .placeholder(R.drawable.placeholder)
                                    .into(productImg);
                        }
                        productName.setText(Model.getSpecificproductname());
                        productDescription.setText(Model.getDescription());
                        // A price of "2500" shows as "₦ 2500".
                        productPrice.setText("₦ " + Model.getPrice());

                        SharedPreferences sharedPreferences = getSharedPreferences("product_data", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putString("price", Model.getPrice());
                        editor.putString("stock", Model.getStock());
                        // Anything that reads this value must use this exact key spelling.
                        editor.putString("speificproductname", Model.getSpecificproductname());

                        v_stock = Model.getStock();
                        v_specific_product_name = Model.getSpecificproductname();
                        v_price = Model.getPrice();

                        // v_id is always sent as an empty string.
                        v_id = "";
                        // apply updates memory at once and writes to disk in the background.
                        editor.apply();
                    }
                } else {
                    // Reached for any non-2xx status or an empty body.
                    Toast.makeText(ProductDetail4.this, "Login failed. Try again!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProductModel> call, Throwable t) {
                hideLoadingDialog();
                Toast.makeText(ProductDetail4.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call builds a new dialog and replaces the reference in progressDialog. Because it is
     * not cancelable, back and outside taps do not close it.
     */
    private void showLoadingDialog() {
        // Inflate your custom layout
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.process_dialog, null);

        // Get the ImageView for the progress icon
        ImageView progressIcon = dialogView.findViewById(R.id.progress_icon);
        // Load rotation animation
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        progressIcon.startAnimation(rotateAnimation); // Start the animation

        builder.setView(dialogView);
        builder.setCancelable(false);

        progressDialog = builder.create();

        // Make the dialog background transparent
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        progressDialog.show();
    }

    /**
     * Calling this again, or before any dialog exists, does nothing.
     */
    private void hideLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * Reads the buyer's cart data and checks the quantity against stock before posting. Quantity
     * "3" with stock "2" is rejected. Equal values pass.
     */
    private void sendData() {
        SharedPreferences sharedPref = getSharedPreferences("buyer_data", Context.MODE_PRIVATE);
        String cart_id = sharedPref.getString("cart_id", "defaultValue");
        String transaction_id = sharedPref.getString("transaction_id", "defaultValue");
        String buyerid = sharedPref.getString("buyerid", "defaultValue");
        String buyeremail = sharedPref.getString("email", "defaultValue");
        String buyertelephone = sharedPref.getString("telephone", "defaultValue");
        String ref_number = sharedPref.getString("ref_number", "defaultValue");

        if (Quantity == null || v_stock == null) {
            Toast.makeText(this, "Product details are not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        int selectedValue = Integer.parseInt(Quantity);
        int stock = Integer.parseInt(v_stock);
        if (selectedValue > stock) {
            Toast.makeText(this, "Selected quantity  is greater than stock", Toast.LENGTH_SHORT).show();
        } else {  // If validation passes, make the API call

            // Arguments map by position to the @Field list. productid goes to specific_product_id,
            // userid to vendor_id, and productimage to img_front.
            Call<ProductDetailResponseModel> call = productDetailApiInterface.submitForm(cart_id, transaction_id, buyerid, buyeremail, buyertelephone, productid, v_specific_product_name, Quantity, userid, productimage, v_id, ref_number, v_price);

            call.enqueue(new Callback<ProductDetailResponseModel>() {
                @Override
                public void onResponse(Call<ProductDetailResponseModel> call, Response<ProductDetailResponseModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Toast.makeText(ProductDetail4.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ProductDetail4.this, Cart.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(ProductDetail4.this, "Server Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProductDetailResponseModel> call, Throwable t) {
                    Toast.makeText(ProductDetail4.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * super passes back to the OnBackPressedDispatcher, so the callback from onCreate handles it
     * and the activity stays open. This toast shows as well as the callback's toast.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
