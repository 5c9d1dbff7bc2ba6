/*
 * Builds the customer home screen: it reads the signed-in customer from the "customer_data"
 * preferences, shows their name and profile picture, and copies those values into "buyer_data"
 * under that file's keys. onCreate fills an image slider from three fixed server URLs, requests a
 * count that sets a badge on the followed-painters button, and wires each button to another
 * screen. Back presses are swallowed. Logout asks the server first and returns to MainActivity
 * only when the server reports success.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.squareup.picasso.Picasso;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomerDashBoard extends AppCompatActivity {
    TextView username;

    ImageView chatButton;
    ImageView messageButton;
    ImageView transactionButton;
    ImageView dashboardButton;
    ImageView verifiedButton;
    ImageView cartButton;
    ImageView imageView ,profileimage,socialButton,commentButton;
    Button btnLogout,btnGetPainters;
    private ImageView btnPaintersFollowed;
    private BadgeDrawable followersBadge;
    private static final String APP_FOLDER = "MyCustomerAppImageFolder";
    /**
     * Preferences file read in onCreate for the signed-in customer's details.
     */
    private static final String PREFS = "customer_data";
    private static final String SAVED_CUSTOMER_IMAGE_NAME_KEY = "customer_profile_image_name";
    /**
     * Loaded from preferences in onCreate and sent with both the follower count request and the
     * logout request; it is the literal "defaultValue" when nothing is stored.
     */
    String customerid;
    /**
     * Created in onCreate from a Retrofit instance built for it alone, on ApiClient.BASE_URL with
     * a Gson converter.
     */
    LoginStatusCustomerApiInterfaceOut loginStatusCustomerApiInterfaceOut;
    // Image slider components
    ViewPager2 imageSlider;
    WormDotsIndicator dotsIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_customer_dash_board);
        // With edge-to-edge drawing, content would sit under the status and navigation bars;
        // padding the root by the system-bar insets keeps it inside them. Returning the insets
        // unconsumed lets child views see them too.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        profileimage = findViewById(R.id.profile_image);
        btnLogout = findViewById(R.id.btnlogout);
        btnGetPainters = findViewById(R.id.btnGetPainters);
        btnPaintersFollowed = findViewById(R.id.btnGetPaintersfollowed);
        commentButton = findViewById(R.id.btnComment);
        dashboardButton = findViewById(R.id.btnDashboard);
        cartButton = findViewById(R.id.btncart);
        messageButton = findViewById(R.id.btnmessage);
        transactionButton = findViewById(R.id.buttonDashboard);
        socialButton = findViewById(R.id.btnSocial);

        // Initialize image slider components
        imageSlider = findViewById(R.id.imageSlider);
        dotsIndicator = findViewById(R.id.dotsIndicator);
        // Must run after imageSlider and dotsIndicator are found, because it uses both.
        loadSliderImages();

        // Disable back button
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // The callback is enabled and bound to this activity's lifecycle, so back presses
            // reach it while the screen is active instead of closing the screen.
            @Override
            public void handleOnBackPressed() {
                // Swallow the back press and only show a notice
                Toast.makeText(CustomerDashBoard.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }

        });

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        loginStatusCustomerApiInterfaceOut = retrofit.create(LoginStatusCustomerApiInterfaceOut.class);

        SharedPreferences sharedPref = getSharedPreferences(PREFS, MODE_PRIVATE);
        // A missing key yields the literal "defaultValue", which is then shown, sent to the server
        // and copied like a real value; with no names stored, the title reads "defaultValue
        // defaultValue".
        String firstname = sharedPref.getString("firstname","defaultValue");
        String lastname = sharedPref.getString("lastname","defaultValue");
        String email = sharedPref.getString("email","defaultValue");
        String telephone = sharedPref.getString("telephone","defaultValue");
        customerid = sharedPref.getString("customerid","defaultValue");
        String customerpix = sharedPref.getString("customerpix","defaultValue");
        String ref_number = sharedPref.getString("ref_number","defaultValue");
        String transaction_id = sharedPref.getString("transaction_id","defaultValue");
        String cart_id = sharedPref.getString("cart_id","defaultValue");



        // The stored file name goes under public/customerprofileimage/; Picasso shows ic_user
        // until the image loads.
        String imageUrl = ApiClient.BASE_URL + "public/customerprofileimage/" + customerpix;

        // Load using Picasso
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_user)
                .into(profileimage);


        username = findViewById(R.id.username);
        username.setText(firstname + " " + lastname);

        // Copies the same values into "buyer_data": customerid is stored as "buyerid" and
        // customerpix as "buyer_pix", and the other keys keep their names.
        SharedPreferences sharedPreferences = getSharedPreferences("buyer_data",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("transaction_id",transaction_id);
        editor.putString("ref_number",ref_number);
        editor.putString("cart_id",cart_id);
        editor.putString("firstname",firstname);
        editor.putString("lastname",lastname);
        editor.putString("buyerid",customerid);
        editor.putString("email",email);
        editor.putString("telephone",telephone);
        editor.putString("buyer_pix",customerpix);
        editor.apply();

        //painters Followed Badge
        // Create and configure badge
        followersBadge = BadgeDrawable.create(this);
        // The badge starts hidden, so nothing shows before the count arrives. Attaching is posted
        // to the button's queue so it runs after layout, when the anchor has its bounds; the null
        // third argument means no custom FrameLayout parent.
        followersBadge.setVisible(false);
        followersBadge.setBackgroundColor(getColor(R.color.blue));
        followersBadge.setBadgeTextColor(getColor(android.R.color.white));
        // Attach badge to icon

        btnPaintersFollowed.post(() ->
                BadgeUtils.attachBadgeDrawable(
                        followersBadge,
                        btnPaintersFollowed,
                        null
                )
        );

        // Unlike logout, this request uses the shared ApiClient instance.
        SelectCountCustomerFollowers api =
                ApiClient.getClient().create(SelectCountCustomerFollowers.class);

        Call<CustomerCountFollowersModel> call = api.submitForm(customerid);

        call.enqueue(new Callback<CustomerCountFollowersModel>() {
            @Override
            public void onResponse(Call<CustomerCountFollowersModel> call,
                                   Response<CustomerCountFollowersModel> response) {

                // A non-2xx response or an empty body is ignored, and the badge stays hidden.
                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().isSuccess()) {

                        int followers = response.body().getFollowers();

                        // For example, 5 followers shows "5" on the badge; 0 or a negative count
                        // keeps it hidden.
                        if (followers > 0) {
                            followersBadge.setVisible(true);
                            followersBadge.setNumber(followers);
                        } else {
                            followersBadge.setVisible(false);
                        }

                    } else {
                        // When the server reports failure, its message is shown and the badge
                        // stays as it was.
                        Toast.makeText(CustomerDashBoard.this,
                                response.body().getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<CustomerCountFollowersModel> call, Throwable t) {
                // On a network failure the user only sees a toast; the badge stays hidden.
                Toast.makeText(CustomerDashBoard.this,
                        "Network error: " + t.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });

        transactionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerDashBoard.this,CustomerTransactionLink.class);
                startActivity(intent);
                // Only this button finishes the dashboard, so going back from the transaction
                // screen does not return here.
                finish();
            }
        });

        // Each of these buttons opens its screen on top of this one, which stays in the back
        // stack.
        btnGetPainters.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomerGetPainterList.class);
            startActivity(intent);
        });

        btnPaintersFollowed.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomerGetPainterFollowedList.class);
            startActivity(intent);
        });

        commentButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomerCommentPage.class);
            startActivity(intent);
        });

        socialButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, SocialLinkCustomer.class);
            startActivity(intent);
        });

        messageButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomerMessageLink.class);
            startActivity(intent);
        });

        cartButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomerProductStore.class);
            startActivity(intent);
        });

        profileimage.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomerUploadImage.class);
            startActivity(intent);
        });

        btnLogout.setOnClickListener(view -> {

            Logout();
        });

    }

    // logout
    private void Logout() {
        // A non-2xx response or an empty body shows nothing and keeps the user here; a body with
        // isSuccess false shows the server's message and also keeps the user here.
        Call<PainterRegistrationResponseModel> call = loginStatusCustomerApiInterfaceOut.submitForm(customerid);
        call.enqueue(new Callback<PainterRegistrationResponseModel>() {
            @Override
            public void onResponse(Call<PainterRegistrationResponseModel> call, Response<PainterRegistrationResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PainterRegistrationResponseModel result = response.body();
                    if (result.isSuccess()) {
                        Toast.makeText(CustomerDashBoard.this, result.getMessage(), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(CustomerDashBoard.this, MainActivity.class);
                        startActivity(intent);
                        // finish removes the dashboard, so back from MainActivity cannot return to
                        // it.
                        finish();
                    } else {

                        Toast.makeText(CustomerDashBoard.this, result.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<PainterRegistrationResponseModel> call, Throwable t) {
                Toast.makeText(CustomerDashBoard.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ==================== IMAGE SLIDER METHODS ====================


    private void loadSliderImages() {
        // Three fixed file names under public/sliderimages/; the slider shows them in this order.
        List<String> imageList = new ArrayList<>();

        String baseUrl = ApiClient.BASE_URL + "public/sliderimages/";
        imageList.add(baseUrl+"slide1.jpg");
        imageList.add(baseUrl+"slide2.jpg");
        imageList.add(baseUrl+"slide3.jpg");


        // Setup adapter
        SliderAdapter adapter = new SliderAdapter(this, imageList);
        // The dots follow the pager's page count and position, and an offscreen limit of 3 keeps
        // all three slides alive once they have been created.
        imageSlider.setAdapter(adapter);

        // Connect dots indicator
        dotsIndicator.setViewPager2(imageSlider);

        // Configure ViewPager settings
        imageSlider.setOffscreenPageLimit(3);
    }

    @Override
    public void onBackPressed() {
        // Calling super hands the press to the dispatcher, where the callback registered in
        // onCreate takes it, so back stays disabled.
        super.onBackPressed();
    }
}
