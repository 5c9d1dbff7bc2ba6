/*
 * Shows one chat between the customer and a painter, polls the server for its messages and posts
 * new ones. onCreate reads the customer's id and first name, then the friend's id, name and
 * picture and the chat id, from two SharedPreferences files. Those strings then go unchanged into
 * every fetch and every send. A fetch runs in onCreate, and onResume starts a loop that repeats it
 * every refreshInterval milliseconds until onPause. Each reply passes through updateRecyclerView,
 * which refills the one list given to the adapter; a successful send clears the input and fetches
 * at once.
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

public class CustomerChatPainterPage2 extends AppCompatActivity {
    /**
     * These six strings are read once in onCreate. A key missing from its preference file leaves
     * the literal "defaultValue" here, and that text is what the requests then carry.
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
     * Created along with the activity on the main thread, so the no-argument constructor ties it
     * to the main looper and every posted fetch runs on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Rebuilt on every onResume. onPause removes whichever instance is current, which is the same
     * object the loop keeps reposting.
     */
    private Runnable messageFetcher;
    private final int refreshInterval = 3000; // 3 seconds
    /**
     * Handed to the adapter in onCreate and afterwards only cleared and refilled, never
     * reassigned, so it stays the object the adapter was built with.
     */
    private List<CustomerChatMessageModel> itemList = new ArrayList<>();
    private CustomerChatPagePostApiInterface customerChatPagePostApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets light mode as the app-wide AppCompat default, not just for this screen.
        AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);

        setContentView(R.layout.activity_customer_chat_painter_page2);

        backButton = findViewById(R.id.back_button);
        sendButton = findViewById(R.id.send_button);
        imageView = findViewById(R.id.profile_image);
        textView = findViewById(R.id.contact_name);

        recyclerView = findViewById(R.id.chat_recycler_view);
        MessageText = findViewById(R.id.message_input);

        // The callback is enabled, so a system back press only shows a toast and the activity
        // stays; the on-screen back button is the way out.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(CustomerChatPainterPage2.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomerChatMessageAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        // Sends use the PainterChatMessageApiClient service built here, while fetchItems builds a
        // CustomerChatMessageApiClient service on each call.
        customerChatPagePostApiInterface = PainterChatMessageApiClient.getClient().create(CustomerChatPagePostApiInterface.class);

        SharedPreferences sharedPref = getSharedPreferences("customer_data", Context.MODE_PRIVATE);
        customerid = sharedPref.getString("customerid", "defaultValue");
        firstname = sharedPref.getString("firstname", "defaultValue");

        // The chat partner's id, name and picture URL, and the chat id, come from a preference
        // file separate from the customer's own data.
        SharedPreferences sharedPref2 = getSharedPreferences("customerchatpainterchatid_data2", Context.MODE_PRIVATE);
        friendid = sharedPref2.getString("friendid", "defaultValue");
        friendname = sharedPref2.getString("friendname", "defaultValue");
        friendpix = sharedPref2.getString("friendpix", "defaultValue");
        chatid = sharedPref2.getString("chatid", "defaultValue");

        textView.setText(friendname);
        // ic_user is shown while the picture at friendpix loads.
        Picasso.get().load(friendpix).placeholder(R.drawable.ic_user).into(imageView);

        // onResume runs right after onCreate and posts another immediate fetch, so a fresh start
        // sends two requests; updateRecyclerView skips the redraw when the second reply equals
        // what is already shown.
        fetchItems(); // Initial fetch

        // Opens CustomerGetPainterFollowedList and finishes this activity, which removes it from
        // the back stack.
        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(CustomerChatPainterPage2.this, CustomerGetPainterFollowedList.class);
            startActivity(intent);
            finish();
        });

        sendButton.setOnClickListener(v -> sendData());
    }

    /**
     * Loads the whole conversation for customerid, friendid and chatid and hands it to
     * updateRecyclerView. Retrofit on Android delivers the callback on the main thread, so the
     * list and views can be changed there directly.
     */
    private void fetchItems() {
        CustomerChatMessageApiService apiService =
                CustomerChatMessageApiClient.getClient().create(CustomerChatMessageApiService.class);

        Call<List<CustomerChatMessageModel>> call = apiService.getItems(customerid, friendid, chatid);

        call.enqueue(new Callback<List<CustomerChatMessageModel>>() {
            @Override
            public void onResponse(Call<List<CustomerChatMessageModel>> call,
                                   Response<List<CustomerChatMessageModel>> response) {

                // An empty body clears the shown conversation. A non-2xx reply keeps what is
                // shown.
                if (response.isSuccessful() && response.body() != null) {

                    // Log raw message flags
                    for (CustomerChatMessageModel m : response.body()) {
                        // Runs for every message on every poll, which is every 3 seconds while the
                        // screen is resumed.
                        Log.d("CHAT_DEBUG",
                                "Message=" + m.ChatMessage +
                                        ", Usecode=" + m.Usecode);
                    }

                    // This local name shadows the field; the field itself changes only inside
                    // updateRecyclerView.
                    List<CustomerChatMessageModel> itemList = response.body();
                    updateRecyclerView(itemList != null ? itemList : new ArrayList<>());
                } else {
                    if (response.isSuccessful()) updateRecyclerView(new ArrayList<>());
                    // Both the no-body case and the HTTP-error case log this same warning, so the
                    // log line alone does not tell them apart.
                    Log.w("ChatPage", "Empty or failed response");
                }
            }

            @Override
            public void onFailure(Call<List<CustomerChatMessageModel>> call, Throwable t) {
                // A network or parsing failure is only logged. The last shown list stays, and the
                // next tick tries again.
                Log.e("API_ERROR", t.getMessage(), t);
            }
        });
    }

    /**
     * Replaces the shown messages only when the new list differs. The size check is a quick path;
     * otherwise List.equals compares element by element, so whether an unchanged reply counts as
     * equal depends on CustomerChatMessageModel.equals.
     */
    private void updateRecyclerView(List<CustomerChatMessageModel> newMessages) {
        // Only update if data is actually different
        if (newMessages.size() != itemList.size() || !newMessages.equals(itemList)) {
            // Read before the list changes. canScrollVertically(1) is false when the view cannot
            // scroll further down, meaning the last row is visible or everything fits; a user who
            // has scrolled up is not moved.
            boolean isAtBottom = !recyclerView.canScrollVertically(1);

            itemList.clear();
            itemList.addAll(newMessages); // no reverse here
            adapter.notifyDataSetChanged();

            // Scroll to bottom if user was already at bottom
            if (isAtBottom) {
                // Example: 12 messages are shown with the last one visible and a reply brings 13,
                // so the view jumps to position 12, the new last message.
                recyclerView.scrollToPosition(itemList.size() - 1);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the polling loop. Its first run is posted with no delay, so returning to the
        // screen refreshes at once.
        startFetchingMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopFetchingMessages();
    }

    /**
     * Each run fetches and then schedules itself again after refreshInterval (3000 ms), without
     * waiting for the reply, so a slow server can have several fetches in flight.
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
        // Only pending posts of this Runnable are removed. A fetch already sent still completes
        // and can still update the list.
        handler.removeCallbacks(messageFetcher); // stop when activity is paused
    }


    /**
     * Posts the trimmed input together with the customer and friend identity and chatid. Only a
     * 2xx reply whose body reports success clears the box and refetches; in every other case the
     * typed text stays so it can be sent again.
     */
    private void sendData() {

        String txtMessage = MessageText.getText().toString().trim();

        // Whitespace-only input is empty after trim, so no request is sent.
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

                    // The server's own message is shown for both outcomes; isSuccess decides only
                    // whether the input is cleared and the list reloaded.
                    if (apiResponse.isSuccess()) {
                        Toast.makeText(CustomerChatPainterPage2.this,
                                apiResponse.getMessage(),
                                Toast.LENGTH_SHORT).show();

                        MessageText.setText("");
                        fetchItems(); // refresh chat immediately

                    } else {
                        Toast.makeText(CustomerChatPainterPage2.this,
                                apiResponse.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A non-2xx status or a missing body.
                    Toast.makeText(CustomerChatPainterPage2.this,
                            "Server Error!",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerChatPainterResponseModel> call,
                                  Throwable t) {
                // t.getMessage() can be null, which the concatenation prints as "null".
                Toast.makeText(CustomerChatPainterPage2.this,
                        "Network Error: " + t.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // In an AndroidX activity, super.onBackPressed() forwards to the OnBackPressedDispatcher,
        // so the callback from onCreate still runs and only its toast appears.
        super.onBackPressed(); // Let the system handle the back press
    }
}
