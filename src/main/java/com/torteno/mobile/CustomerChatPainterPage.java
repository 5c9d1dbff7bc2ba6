/*
 * Shows a chat between the logged-in customer and one painter and lets the customer send messages.
 * Identity values are read once in onCreate from two SharedPreferences files: "customer_data" for
 * the customer and "cutomerchatpainterchatid_data" for the painter and chat id. While the activity
 * is resumed, a Handler re-runs fetchItems every three seconds, and each successful reply replaces
 * the list the adapter shows; onPause cancels the pending run. Sending posts the trimmed message
 * and, on a success flag, clears the input and fetches at once instead of waiting for the next
 * poll.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerChatPainterPage extends AppCompatActivity {

    private ImageButton backButton;
    private ImageButton sendButton;

    private RecyclerView recyclerView;
    private CustomerChatMessageAdapter adapter;
    /**
     * The adapter gets this same list object, so updates change it in place with clear and addAll;
     * reassigning the field would leave the adapter showing the old list.
     */
    private List<CustomerChatMessageModel> itemList = new ArrayList<>();
    /**
     * Set once in onCreate from preferences; any missing key becomes the literal "defaultValue".
     */
    private String customerid, friendpix, friendid, friendname, chatid, firstname;
    private EditText MessageText;

    private CustomerChatPagePostApiInterface customerChatPagePostApiInterface;


    private ImageView imageView;
    private TextView textView;

    /**
     * Created on the main thread, so the polling Runnable and each fetch it starts run there.
     */
    private final Handler handler = new Handler();
    /**
     * Replaced on every onResume; stopFetchingMessages cancels only the instance stored here.
     */
    private Runnable messageFetcher;
    private final int refreshInterval = 3000; // 3 seconds

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        setContentView(R.layout.activity_customer_chat_painter_page);

        backButton = findViewById(R.id.back_button);
        sendButton = findViewById(R.id.send_button);

        imageView = findViewById(R.id.profile_image);
        textView = findViewById(R.id.contact_name);
        recyclerView = findViewById(R.id.chat_recycler_view);

        MessageText = findViewById(R.id.message_input);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disable back button
                Toast.makeText(CustomerChatPainterPage.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomerChatMessageAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        customerChatPagePostApiInterface = PainterChatMessageApiClient.getClient().create(CustomerChatPagePostApiInterface.class);

        SharedPreferences sharedPref = getSharedPreferences(
                "customer_data", MODE_PRIVATE);
        customerid = sharedPref.getString("customerid", "defaultValue");
        firstname = sharedPref.getString("firstname", "defaultValue");

        SharedPreferences sharedPref2 = getSharedPreferences(
                "cutomerchatpainterchatid_data", MODE_PRIVATE);

        friendid = sharedPref2.getString("friendid", "defaultValue");
        friendname = sharedPref2.getString("friendname", "defaultValue");
        friendpix = sharedPref2.getString("friendpix", "defaultValue");
        chatid = sharedPref2.getString("chatid", "defaultValue");

        textView.setText(friendname);
        // ic_user is shown while the picture loads.
        Picasso.get().load(friendpix).placeholder(R.drawable.ic_user).into(imageView);

        // onResume posts another fetch right after this one, so two requests go out when the
        // screen opens.
        fetchItems();

        // Returns to CustomerGetPainterList and finishes this screen; system back is intercepted,
        // so this button is the way out.
        backButton.setOnClickListener(v -> {
            // Create an Intent object
            Intent intent = new Intent(this, CustomerGetPainterList.class);
            // Start the new activity
            startActivity(intent);
            finish();
        });

        sendButton.setOnClickListener(v -> {
            sendData();
        });
    }

    // Fetch JSON data from API
    private void fetchItems() {

        // A new service proxy is built on every fetch from CustomerChatMessageApiClient's client.
        CustomerChatMessageApiService apiService = CustomerChatMessageApiClient.getClient().create(CustomerChatMessageApiService.class);
        Call<List<CustomerChatMessageModel>> call = apiService.getItems(customerid, friendid, chatid);

        call.enqueue(new Callback<List<CustomerChatMessageModel>>() {

            @Override
            public void onResponse(Call<List<CustomerChatMessageModel>> call, Response<List<CustomerChatMessageModel>> response) {
                // Each reply is the full message history, not only new messages, and it replaces
                // what is shown.
                if (response.isSuccessful() && response.body() != null) {
                    for (CustomerChatMessageModel msg : response.body()) {
                        Log.d("CHAT_DEBUG", "Message=" + msg.ChatMessage + ", Usecode=" + msg.Usecode);
                    }

                    List<CustomerChatMessageModel> fetchedItems = response.body();
                    updateRecyclerView(fetchedItems != null ? fetchedItems : new ArrayList<>());
                } else {
                    // A 2xx reply with no body clears the chat; a non-2xx reply leaves the current
                    // messages on screen.
                    if (response.isSuccessful()) {
                        updateRecyclerView(new ArrayList<>());
                    }
                    Log.w("ChatPage", "Empty or failed response");
                }
            }

            @Override
            public void onFailure(Call<List<CustomerChatMessageModel>> call, Throwable t) {
                // Failures are only logged; the Runnable has already scheduled the next poll, so a
                // retry follows after the interval.
                Log.e("API_ERROR", t.getMessage(), t);

            }
        });
    }

    // Update RecyclerView with fetched items
    private void updateRecyclerView(List<CustomerChatMessageModel> newMessages) {

        // CustomerChatMessageModel does not override equals, so list equality compares object
        // identity. Each reply holds new objects, so any non-empty reply passes this test; e.g.
        // five shown and the same five fetched still triggers a redraw.
        if (newMessages.size() != itemList.size() || !newMessages.equals(itemList)) {

            // Measured before the list changes: false from canScrollVertically(1) means nothing
            // lies below, so a user who scrolled up to read keeps their place.
            boolean isAtBottom = !recyclerView.canScrollVertically(1); // at end of list?

            itemList.clear();
            itemList.addAll(newMessages);
            adapter.notifyDataSetChanged();

            if (isAtBottom) {
                // Jumps to the newest message, which is at the last index.
                recyclerView.scrollToPosition(itemList.size() - 1); // keep view at bottom
            }
        }
    }


    // Manage fetching lifecycle
    @Override
    protected void onResume() {
        super.onResume();
        startFetchingMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopFetchingMessages();
    }

    private void startFetchingMessages() {
        messageFetcher = new Runnable() {
            @Override
            public void run() {
                // Each run fetches and then reschedules itself 3000 ms later, so polls keep their
                // pace whether or not earlier replies have arrived.
                fetchItems(); // Fetch messages
                handler.postDelayed(this, refreshInterval); // Schedule next fetch
            }
        };
        handler.post(messageFetcher); // Start immediately
    }

    private void stopFetchingMessages() {
        // Removes queued runs of the current Runnable; a request already in flight still completes
        // and updates the list.
        handler.removeCallbacks(messageFetcher); // Stop scheduled runs
    }

    private void sendData() {
        // trim rejects a message of only spaces and strips outer whitespace from the text sent.
        String txtMessage = MessageText.getText().toString().trim();
        if (txtMessage.isEmpty()) {
            Toast.makeText(this, "You did not enter a message", Toast.LENGTH_SHORT).show();
            return;
        }


        // firstname is sent as the username and friendname as the friend's name, both read from
        // preferences.
        Call<CustomerChatPainterResponseModel> call = customerChatPagePostApiInterface.submitForm(customerid, firstname, friendid, friendname, txtMessage, chatid);
        call.enqueue(new Callback<CustomerChatPainterResponseModel>() {
            @Override
            public void onResponse(Call<CustomerChatPainterResponseModel> call, Response<CustomerChatPainterResponseModel> response) {

                if (response.isSuccessful() && response.body() != null) {
                    CustomerChatPainterResponseModel model = response.body();
                    if (model.isSuccess()) {

                        Toast.makeText(CustomerChatPainterPage.this, model.getMessage(), Toast.LENGTH_SHORT).show();

                        MessageText.setText("");
                        // The immediate fetch shows the sent message without waiting up to three
                        // seconds for the next poll.
                        fetchItems(); // Immediately fetch updated list after sending message

                    } else {
                        Toast.makeText(CustomerChatPainterPage.this, model.getMessage(), Toast.LENGTH_SHORT).show();


                    }
                } else {
                    // On a non-2xx status or an empty body the typed text stays in the input, so
                    // the user can retry.
                    Toast.makeText(CustomerChatPainterPage.this, "Server Error!", Toast.LENGTH_SHORT).show();


                }
            }

            @Override
            public void onFailure(Call<CustomerChatPainterResponseModel> call, Throwable t) {

                // A network failure also leaves the typed message in the input.
                Toast.makeText(CustomerChatPainterPage.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();


            }
        });

    }

    @Override
    public void onBackPressed() {
        // Goes through the back dispatcher, which runs the toast callback registered in onCreate.
        super.onBackPressed();
    }

}
