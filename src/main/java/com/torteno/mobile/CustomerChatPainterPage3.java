/*
 * Displays a customer's conversation with one painter, refreshing it from the server on a timer
 * and letting the customer post replies. The customer's id and first name come from customer_data;
 * the partner's id, name and picture and the chat id come from cutomerchatpainterchatid_data. All
 * of these are sent with each fetch and send. onCreate fetches once, and between onResume and
 * onPause a Handler loop fetches every refreshInterval milliseconds. Each reply is compared with
 * the shown list in updateRecyclerView, which refills the adapter's list in place; a sent message
 * triggers an immediate fetch.
 */
package com.torteno.mobile;

import android.content.Context;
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

public class CustomerChatPainterPage3 extends AppCompatActivity {
    /**
     * Filled once in onCreate from preferences. If a key is absent, the string "defaultValue" is
     * stored and later sent to the server as it is.
     */
    private String customerid;
    private String firstname;
    private String friendid;
    private String chatid;
    private String friendname;
    private String friendpix;
    private TextView textView;
    private EditText MessageText;
    private ImageView imageView;
    private ImageButton backButton;
    private ImageButton sendButton;
    private RecyclerView recyclerView;
    private CustomerChatMessageAdapter adapter;
    /**
     * Built during activity construction on the main thread, so it posts to the main looper and
     * the polling Runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Replaced by a new Runnable on each onResume; stopFetchingMessages removes the instance
     * currently held, which is the one that keeps reposting itself.
     */
    private Runnable messageFetcher;
    private final int refreshInterval = 3000; // 3 seconds
    /**
     * Shared with the adapter from onCreate onward. It is mutated with clear and addAll but never
     * replaced.
     */
    private List<CustomerChatMessageModel> itemList = new ArrayList<>();
    private CustomerChatPagePostApiInterface customerChatPagePostApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off dark mode as the default for the whole app, not only this activity.
        AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);

        setContentView(R.layout.activity_customer_chat_painter_page3);

        backButton = findViewById(R.id.back_button);
        sendButton = findViewById(R.id.send_button);
        imageView = findViewById(R.id.profile_image);
        textView = findViewById(R.id.contact_name);

        recyclerView = findViewById(R.id.chat_recycler_view);
        MessageText = findViewById(R.id.message_input);

        // While this enabled callback is registered, system back shows a toast instead of closing;
        // backButton is the exit.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerChatPainterPage3.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomerChatMessageAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        // The send service is built from PainterChatMessageApiClient, whereas fetchItems creates
        // its own CustomerChatMessageApiClient service every time it runs.
        customerChatPagePostApiInterface = PainterChatMessageApiClient.getClient().create(CustomerChatPagePostApiInterface.class);

        SharedPreferences sharedPref = getSharedPreferences("customer_data", Context.MODE_PRIVATE);
        customerid = sharedPref.getString("customerid", "defaultValue");
        firstname = sharedPref.getString("firstname", "defaultValue");

        // Partner and chat details are read from this preference file, apart from the customer's
        // own entries in customer_data.
        SharedPreferences sharedPref2 = getSharedPreferences("cutomerchatpainterchatid_data", Context.MODE_PRIVATE);
        friendid = sharedPref2.getString("friendid", "defaultValue");
        friendname = sharedPref2.getString("friendname", "defaultValue");
        friendpix = sharedPref2.getString("friendpix", "defaultValue");
        chatid = sharedPref2.getString("chatid", "defaultValue");

        textView.setText(friendname);
        // The ic_user drawable fills the view until the image at friendpix has loaded.
        Picasso.get().load(friendpix).placeholder(R.drawable.ic_user).into(imageView);

        // onResume follows immediately and posts a second fetch with no delay, so two requests go
        // out on start. The second reply causes no redraw if updateRecyclerView finds it equal to
        // the first.
        fetchItems(); // Initial fetch

        // Goes to ChatUsers2 and finishes this activity, so it is not left on the back stack.
        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(CustomerChatPainterPage3.this, ChatUsers2.class);
            startActivity(intent);
            finish();
        });

        sendButton.setOnClickListener(v -> sendData());
    }

    /**
     * Requests the message list for customerid, friendid and chatid and passes it to
     * updateRecyclerView. Retrofit's Android callbacks arrive on the main thread, so views can be
     * updated inside them.
     */
    private void fetchItems() {
        CustomerChatMessageApiService apiService =
                CustomerChatMessageApiClient.getClient().create(CustomerChatMessageApiService.class);

        Call<List<CustomerChatMessageModel>> call = apiService.getItems(customerid, friendid, chatid);

        call.enqueue(new Callback<List<CustomerChatMessageModel>>() {
            @Override
            public void onResponse(Call<List<CustomerChatMessageModel>> call,
                                   Response<List<CustomerChatMessageModel>> response) {

                // A missing body empties the visible chat. A non-2xx status keeps what is
                // shown.
                if (response.isSuccessful() && response.body() != null) {

                    // Log raw message flags
                    for (CustomerChatMessageModel m : response.body()) {
                        // Logs each message's text and Usecode on every poll, about every 3
                        // seconds while resumed.
                        Log.d("CHAT_DEBUG",
                                "Message=" + m.ChatMessage +
                                        ", Usecode=" + m.Usecode);
                    }

                    // Shadows the field of the same name; only updateRecyclerView writes to the
                    // field.
                    List<CustomerChatMessageModel> itemList = response.body();
                    updateRecyclerView(itemList != null ? itemList : new ArrayList<>());
                } else {
                    if (response.isSuccessful()) updateRecyclerView(new ArrayList<>());
                    // The same warning is logged whether the 2xx reply had no body or the status
                    // was an error.
                    Log.w("ChatPage", "Empty or failed response");
                }
            }

            @Override
            public void onFailure(Call<List<CustomerChatMessageModel>> call, Throwable t) {
                // Only logged. The visible list is left as it is, and the next scheduled run
                // retries.
                Log.e("API_ERROR", t.getMessage(), t);
            }
        });
    }

    /**
     * Skips all work when the reply matches the current list. Sizes are compared first; equal
     * sizes fall through to List.equals, which relies on CustomerChatMessageModel.equals for each
     * element.
     */
    private void updateRecyclerView(List<CustomerChatMessageModel> newMessages) {
        // Only update if data is actually different
        if (newMessages.size() != itemList.size() || !newMessages.equals(itemList)) {
            // Taken before the data changes. Being unable to scroll down means the user sees the
            // newest message, or the list fits on screen; someone reading older messages keeps
            // their place.
            boolean isAtBottom = !recyclerView.canScrollVertically(1);

            itemList.clear();
            itemList.addAll(newMessages); // no reverse here
            adapter.notifyDataSetChanged();

            // Scroll to bottom if user was already at bottom
            if (isAtBottom) {
                // Example: with 7 messages shown and the last visible, a reply of 8 scrolls to
                // index 7, the newly arrived message.
                recyclerView.scrollToPosition(itemList.size() - 1);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The loop's first run is posted at once, so coming back to this screen shows fresh data
        // without waiting 3 seconds.
        startFetchingMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopFetchingMessages();
    }

    /**
     * Each run fetches and then reposts itself refreshInterval (3000 ms) later without waiting for
     * the reply, so slow replies can overlap.
     */
    private void startFetchingMessages() {
        messageFetcher = new Runnable() {
            @Override
            public void run() {
                fetchItems(); // fetches messages from server
                handler.postDelayed(this, refreshInterval); // repeat every 3 sec
            }
        };
        handler.post(messageFetcher); // start immediately
    }

    private void stopFetchingMessages() {
        // Cancels only the queued run. A request already sent still delivers its reply to
        // updateRecyclerView.
        handler.removeCallbacks(messageFetcher); // stop when activity is paused
    }


    /**
     * Sends the trimmed text with the customer and partner identity and chatid. The input is
     * cleared and the chat reloaded only when a 2xx reply's body reports success; otherwise the
     * text stays for another try.
     */
    private void sendData() {

        String txtMessage = MessageText.getText().toString().trim();

        // Trimming makes whitespace-only input empty, so nothing is posted.
        if (txtMessage.isEmpty()) {
            Toast.makeText(this, "You did not enter a message", Toast.LENGTH_SHORT).show();
            return;
        }

        Call<CustomerChatPainterResponseModel> call = customerChatPagePostApiInterface.submitForm(
                customerid,
                firstname,
                friendid,
                friendname,
                txtMessage,
                chatid
        );

        call.enqueue(new Callback<CustomerChatPainterResponseModel>() {
            @Override
            public void onResponse(Call<CustomerChatPainterResponseModel> call,
                                   Response<CustomerChatPainterResponseModel> response) {

                if (response.isSuccessful() && response.body() != null) {
                    CustomerChatPainterResponseModel apiResponse = response.body();

                    // Both branches show the server's message; success additionally clears the box
                    // and fetches at once.
                    if (apiResponse.isSuccess()) {
                        Toast.makeText(CustomerChatPainterPage3.this,
                                apiResponse.getMessage(),
                                Toast.LENGTH_SHORT).show();

                        MessageText.setText("");
                        fetchItems(); // refresh chat immediately

                    } else {
                        Toast.makeText(CustomerChatPainterPage3.this,
                                apiResponse.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Covers a non-2xx status and a 2xx reply without a body.
                    Toast.makeText(CustomerChatPainterPage3.this,
                            "Server Error!",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerChatPainterResponseModel> call,
                                  Throwable t) {
                // When t.getMessage() is null, the toast reads "Network Error: null".
                Toast.makeText(CustomerChatPainterPage3.this,
                        "Network Error: " + t.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // AndroidX's super.onBackPressed() hands the press to the OnBackPressedDispatcher, so the
        // toast callback from onCreate handles it and the screen stays open.
        super.onBackPressed(); // Let the system handle the back press
    }
}
