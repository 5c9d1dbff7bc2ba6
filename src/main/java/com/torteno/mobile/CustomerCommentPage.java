/*
 * Shows a list of comments fetched without any customer id, with the customer's name and locally
 * saved profile picture, and lets the customer post new comments. onCreate builds one Retrofit
 * instance for both the list service and the post service and reads the customer's details from
 * customer_data. It then fetches the list and starts a loop that refetches every 3 seconds until
 * onDestroy. A post sends the text with a generated id and the customer's id, full name and
 * picture, then refetches on success. The navigation buttons and the profile picture open other
 * screens and finish this one.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomerCommentPage extends AppCompatActivity {
        TextView username;
        private ImageView profileimage;
        private CommentPageItemApiService apiService;
        private RecyclerView recyclerView;
        private ImageView btnSeal;
        private CommentPageApiInterface apiPostService;
        /**
         * Used only to find the customer's saved profile image name, as CustomerDashBoard does.
         */
        private static final String PREFS = "customer_data";
        /**
         * Preference key holding the file name of the locally saved profile picture; when it is
         * absent, onCreate leaves the layout's image in place.
         */
        private static final String SAVED_IMAGE_NAME_KEY = "customer_profile_image_name";
        /**
         * Subfolder name passed to getExternalFilesDir, so the picture is looked up in the app's
         * own external files area.
         */
        private static final String APP_FOLDER = "MyCustomerAppImageFolder";

        private CustomerCommentPageItemAdapter adapter;
        /**
         * The list given to the adapter; updateRecyclerView clears and refills it in place.
         */
        private final List<CommentPageItemModel> itemList = new ArrayList<>();

        private EditText CommentText;
        private ImageButton sendButton;
        private Button btnLogout;
        /**
         * Created along with the activity on the main thread, so the no-argument constructor binds
         * it to the main looper and the refresh loop runs on the UI thread.
         */
        private Handler handler = new Handler();
        private Runnable refreshRunnable;
        /**
         * Despite their names, onCreate fills these from the customer's own firstname, lastname,
         * customerpix and customerid; they are the author details sent with each comment.
         */
        private String painterfirstname;
        private String painterlastname;
        private String painterpix;
        private String painterid;
        private ImageView dashboardButton;
        private ImageView commentButton;
        private ImageView socialButton;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_customer_comment_page);

                SharedPreferences sharedPref2 = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                // Missing keys fall back to the literal "defaultValue", so the header reads
                // "defaultValue defaultValue" when neither name is saved.
                String firstname = sharedPref2.getString("firstname", "defaultValue");
                String lastname = sharedPref2.getString("lastname", "defaultValue");

                btnLogout = findViewById(R.id.btnlogout);
                profileimage = findViewById(R.id.profile_image);
                dashboardButton = findViewById(R.id.btnDashboard);
                commentButton = findViewById(R.id.btnComment);
                recyclerView = findViewById(R.id.commentRecyclerView);
                socialButton = findViewById(R.id.btnSocial);
                username = findViewById(R.id.username);
                CommentText = findViewById(R.id.message_input);
                sendButton = findViewById(R.id.send_button);

                // The callback is enabled, so system back only shows a toast; leaving goes through
                // the navigation buttons or logout.
                getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                                Toast.makeText(CustomerCommentPage.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
                        }
                });


                username.setText(firstname + " " + lastname);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                adapter = new CustomerCommentPageItemAdapter(itemList, this);

                recyclerView.setAdapter(adapter);

                // Initialize Retrofit
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(ApiClient.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                // Both services come from the one Retrofit instance above, so they share
                // ApiClient.BASE_URL and the Gson converter. The instance is local to this
                // activity.
                apiService = retrofit.create(CommentPageItemApiService.class);

                apiPostService = retrofit.create(CommentPageApiInterface.class);


                // Same preference file as sharedPref2 above, read again for the values sendComment
                // needs.
                SharedPreferences sharedPref = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                painterfirstname = sharedPref.getString("firstname", "defaultValue");
                painterlastname  = sharedPref.getString("lastname", "defaultValue");
                painterpix  = sharedPref.getString("customerpix", "defaultValue");
                painterid = sharedPref.getString("customerid", "defaultValue");


                // Fetch items first time
                fetchComments();

                // Refresh every 3 seconds
                refreshRunnable = () -> {
                        // The lambda reposts the refreshRunnable field rather than itself. This
                        // works because the field is assigned before handler.post first runs it;
                        // each run schedules the next one 3000 ms later.
                        fetchComments();
                        handler.postDelayed(refreshRunnable, 3000);
                };

                // Together with the fetch just above, a fresh start issues two requests back to
                // back. The loop is not stopped in onPause, so it keeps polling while the activity
                // is in the background until onDestroy.
                handler.post(refreshRunnable); // Start immediately
                sendButton.setOnClickListener(v -> {
                        // Whitespace-only text is rejected after trim, and nothing is sent.
                        String comment = CommentText.getText().toString().trim();
                        if (comment.isEmpty()) {
                                Toast.makeText(this, "Enter a comment", Toast.LENGTH_SHORT).show();
                        } else {
                                sendComment(comment);
                        }
                });
                // Opens MainActivity and finishes this screen; the handler loop ends in onDestroy.
                btnLogout.setOnClickListener(v -> {
                        Intent intent = new Intent(CustomerCommentPage.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                });

                profileimage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Create an Intent to go to another page
                                Intent intent = new Intent(CustomerCommentPage.this, CustomerUploadImage.class);

                                // Start the new activity
                                startActivity(intent);

                                // Finish current activity
                                finish();
                        }
                });

                socialButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Create an Intent to go to another page
                                Intent intent = new Intent(CustomerCommentPage.this, SocialLinkCustomer.class);

                                // Start the new activity
                                startActivity(intent);

                                // Finish current activity
                                finish();
                        }
                });

                dashboardButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Create an Intent to go to another page
                                Intent intent = new Intent(CustomerCommentPage.this, CustomerDashBoard.class);

                                // Start the new activity
                                startActivity(intent);

                                // Finish current activity
                                finish();
                        }
                });

                // setOnClickListener keeps only one listener, so this lambda replaces the one set
                // just above; both open CustomerDashBoard and finish.
                dashboardButton.setOnClickListener(v -> {
                        Intent intent = new Intent(CustomerCommentPage.this, CustomerDashBoard.class);
                        startActivity(intent);
                        finish();
                });

                // Opens a new CustomerCommentPage and finishes this one, which reloads the list
                // from scratch; the old instance's loop stops in its onDestroy.
                commentButton.setOnClickListener(v -> {
                        Intent intent = new Intent(CustomerCommentPage.this, CustomerCommentPage.class);
                        startActivity(intent);
                        finish();
                        });

                SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                // Null when no picture name has been saved; the picture view then keeps its layout
                // image.
                String imageName = prefs.getString(SAVED_IMAGE_NAME_KEY, null);

                if (imageName != null) {
                        // getExternalFilesDir returns null when shared storage is unavailable;
                        // that case, like a missing file, leaves the image as it is.
                        File folder = getExternalFilesDir(APP_FOLDER);
                        if (folder != null) {
                                File imageFile = new File(folder, imageName);
                                if (imageFile.exists()) {
                                        // decodeFile returns null for data it cannot decode, and
                                        // setImageBitmap(null) then clears the view. The full-size
                                        // file is decoded on the main thread.
                                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                                        profileimage.setImageBitmap(bitmap);
                                }
                        }
                }
        }

        /**
         * Posts one comment. The id is "CMT-" plus a random number from 0 to 99999 without
         * padding; for example, nextInt returning 4821 gives "CMT-4821". Nothing here checks it
         * against existing ids.
         */
        private void sendComment(String commentText) {
                String randomId = "CMT-" + new Random().nextInt(100000);
                String userName = painterfirstname + " " + painterlastname;

                Call<CommentPagePostResponseModel> call = apiPostService.submitForm(randomId, painterid, commentText, userName, painterpix);

                call.enqueue(new Callback<CommentPagePostResponseModel>() {
                        @Override
                        public void onResponse(Call<CommentPagePostResponseModel> call, Response<CommentPagePostResponseModel> response) {
                                // Any 2xx reply with a body counts as success, and its fields are
                                // not read. The input is cleared and the list reloaded at once
                                // instead of waiting up to 3 seconds.
                                if (response.isSuccessful() && response.body() != null) {
                                        CommentText.setText("");       // Clear input
                                        fetchComments();               // Refresh comment list
                                } else {
                                        // Shows only the HTTP status, for example "Error: 500",
                                        // and keeps the typed text.
                                        Toast.makeText(CustomerCommentPage.this, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                                }
                        }

                        @Override
                        public void onFailure(Call<CommentPagePostResponseModel> call, Throwable t) {
                                Toast.makeText(CustomerCommentPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                });
        }
        /**
         * Requests the whole list, sending no customer or painter id. A non-2xx reply or a missing
         * body is ignored, and the current list stays.
         */
        private void fetchComments() {
                Call<List<CommentPageItemModel>> call = apiService.getItems();

                call.enqueue(new Callback<List<CommentPageItemModel>>() {
                        @Override
                        public void onResponse(Call<List<CommentPageItemModel>> call, Response<List<CommentPageItemModel>> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                        updateRecyclerView(response.body());
                                }
                        }

                        @Override
                        public void onFailure(Call<List<CommentPageItemModel>> call, Throwable t) {
                                // Every failed poll shows a toast, so with the 3-second loop an
                                // offline device gets one toast per tick.
                                Toast.makeText(CustomerCommentPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                });
        }

        /**
         * Redraws only when the reply differs from what is shown. When the sizes match,
         * List.equals decides by each element's equals, which depends on CommentPageItemModel.
         */
        private void updateRecyclerView(List<CommentPageItemModel> newComments) {
                if (newComments.size() != itemList.size() || !newComments.equals(itemList)) {
                        // Measured before the swap: being at the bottom means the view cannot
                        // scroll further down. Example: 20 comments are shown with the last one
                        // visible and 21 arrive, so the view moves to position 20; if the user had
                        // scrolled up, the view stays put.
                        boolean isAtBottom = !recyclerView.canScrollVertically(1);

                        itemList.clear();
                        itemList.addAll(newComments);
                        adapter.notifyDataSetChanged();

                        if (isAtBottom) {
                                // Scroll to the last comment
                                recyclerView.scrollToPosition(itemList.size() - 1);
                        }
                }
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                // This is the only place the refresh loop is stopped. Requests already sent can
                // still call back after it.
                handler.removeCallbacks(refreshRunnable); // Stop refreshing when activity is destroyed
        }
        @Override
        public void onBackPressed() {
                // super forwards to the OnBackPressedDispatcher, so the callback registered in
                // onCreate runs and the toast shows instead of the screen closing.
                super.onBackPressed(); // Let the system handle the back press
        }
}
