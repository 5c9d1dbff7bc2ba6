/*
 * Runs one painter–customer conversation. It loads both identities from three preference files,
 * shows the customer's name, picture and online flag, and polls the server every three seconds
 * while the screen is in the foreground. Text goes through sendData and files go through the
 * document picker and uploadFileMessage; both refetch the list after a successful post instead of
 * inserting the message locally. Every reply passes through updateRecyclerView, which swaps the
 * list only when it changed and stays pinned to the bottom if the view was already there.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The painter's side of a chat with a customer: text messages and file messages (any picked
 * file). The customer is read from "cutomerchatpainterchatid_data" and the customer's login status
 * from "chatid_data", both written by ChatMessageUsersCustomerItemAdapter before it opens this
 * screen. It has no layout of its own; the painter chat layout has the same views.
 */
public class PainterChatCustomerPage extends AppCompatActivity {
    /**
     * Created while the activity is constructed on the main thread, so the polling runnable and
     * the fetches it starts run on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Polling period in milliseconds: after each run, the next fetch is posted 3000 ms later.
     */
    private final int refreshInterval = 3000;
    /**
     * Shared with the adapter; it is only cleared and refilled in updateRecyclerView and never
     * replaced, so the adapter always holds the same instance.
     */
    private final List<PainterChatMessageModel> itemList = new ArrayList<>();
    private EditText MessageText;
    private PainterChatCustomerPagePostApiInterface painterChatCustomerPagePostApiInterface;
    private ImageButton attachButton, backButton, sendButton;
    private TextView textView, friendloginstatus;
    /**
     * Rebuilt on every onResume and removed in onPause; it reposts itself, which forms the polling
     * loop.
     */
    private Runnable messageFetcher;
    String Painter_id;
    private String chatid, friendid, friendname, friendpix, firstname, painter_pix;
    private ImageView imageView;
    private PainterChatCustomerMessageAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * A null uri means the user left the picker without choosing.
     */
    private final ActivityResultLauncher<String> documentPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            uri -> {
                if (uri != null) uploadFileMessage(uri);
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_painter_chat_page);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(PainterChatCustomerPage.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // Files are picked with the attachment button; this side has no camera flow.
        findViewById(R.id.camera_button).setVisibility(View.GONE);
        findViewById(R.id.cameralabel).setVisibility(View.GONE);
        attachButton = findViewById(R.id.attachment_button);
        backButton = findViewById(R.id.back_button);
        sendButton = findViewById(R.id.send_button);
        imageView = findViewById(R.id.profile_image);
        textView = findViewById(R.id.contact_name);
        friendloginstatus = findViewById(R.id.contact_status);
        recyclerView = findViewById(R.id.chat_recycler_view);
        MessageText = findViewById(R.id.message_input);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PainterChatCustomerMessageAdapter(itemList, this);
        recyclerView.setAdapter(adapter);

        // Used for text sends; fetchItems and uploadFileMessage each create their own service from
        // the same client class.
        painterChatCustomerPagePostApiInterface = PainterChatMessageApiClient.getClient().create(PainterChatCustomerPagePostApiInterface.class);

        // The painter's id goes into every fetch and send; the first name and picture go into
        // sends and uploads.
        SharedPreferences sharedPref = getSharedPreferences("painter_data", MODE_PRIVATE);
        Painter_id = sharedPref.getString("painterid", "defaultValue");
        painter_pix = sharedPref.getString("painter_pix", "defaultValue");
        firstname = sharedPref.getString("firstname", "defaultValue");

        SharedPreferences chatSharedPref = getSharedPreferences("cutomerchatpainterchatid_data", MODE_PRIVATE);
        friendid = chatSharedPref.getString("friendid", "defaultValue");
        friendname = chatSharedPref.getString("friendname", "defaultValue");
        friendpix = chatSharedPref.getString("friendpix", "defaultValue");
        chatid = chatSharedPref.getString("chatid", "defaultValue");
        String login_status = getSharedPreferences("chatid_data", MODE_PRIVATE).getString("login_status", "defaultValue");

        textView.setText(friendname);
        if (friendpix != null && !friendpix.trim().isEmpty()) {
            Picasso.get()
                    .load(friendpix)
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_user);
        }
        // Only the stored value "1" marks the customer online; any other value, including a
        // missing key, leaves the status line blank.
        friendloginstatus.setText("1".equals(login_status) ? "online" : "");

        // The first load happens right away; onResume then starts the polling loop, whose first
        // run fetches again immediately.
        fetchItems();

        // Because back is disabled on this screen, this button is the in-app way out to the
        // customer chat list; finish() keeps chat screens from piling up.
        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChatMessageUsersCustomer.class);
            startActivity(intent);
            finish();
        });

        sendButton.setOnClickListener(v -> sendData());

        attachButton.setOnClickListener(v -> documentPickerLauncher.launch("*/*"));
    }

    private void fetchItems() {
        PainterChatCustomerMessageApiService apiService = PainterChatMessageApiClient.getClient().create(PainterChatCustomerMessageApiService.class);
        Call<List<PainterChatMessageModel>> call = apiService.getItems(Painter_id, friendid, chatid);

        call.enqueue(new Callback<List<PainterChatMessageModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<PainterChatMessageModel>> call, @NonNull Response<List<PainterChatMessageModel>> response) {
                // A 2xx reply with no body clears the list; a non-2xx reply leaves what is shown
                // and only logs a warning.
                if (response.isSuccessful() && response.body() != null) {
                    updateRecyclerView(response.body());
                } else {
                    if (response.isSuccessful()) updateRecyclerView(new ArrayList<>());
                    Log.w("ChatPage", "Empty or failed response");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<PainterChatMessageModel>> call, @NonNull Throwable t) {
                // Failures are only logged; the next poll retries three seconds later while the
                // screen is resumed.
                Log.e("API_ERROR", t.getMessage(), t);
            }
        });
    }

    private void updateRecyclerView(List<PainterChatMessageModel> newMessages) {
        // A size difference alone proves a change; with equal sizes, List.equals compares the
        // messages pairwise using the model's equals, so an unchanged poll skips the redraw.
        if (newMessages.size() != itemList.size() || !newMessages.equals(itemList)) {
            // Read before the data changes, since canScrollVertically(1) is false when nothing
            // lies below. For example, a user reading the last of 10 messages is carried to the
            // 11th, while one scrolled up stays where they are.
            boolean isAtBottom = !recyclerView.canScrollVertically(1);
            itemList.clear();
            itemList.addAll(newMessages);
            // notifyDataSetChanged rebinds every row, because the new list may differ at any
            // position.
            adapter.notifyDataSetChanged();
            if (isAtBottom && itemList.size() > 0) {
                recyclerView.scrollToPosition(itemList.size() - 1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh runnable is made each time, and the field must point to the one posted so
        // onPause can remove it; otherwise every resume would start another loop.
        messageFetcher = new Runnable() {
            @Override
            public void run() {
                fetchItems();
                handler.postDelayed(messageFetcher, refreshInterval);
            }
        };
        handler.post(messageFetcher);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the loop so no polling runs in the background; a request already enqueued is not
        // cancelled and still updates the list when it returns.
        handler.removeCallbacks(messageFetcher);
    }

    private void sendData() {
        // The text is trimmed first, so a message of only spaces counts as empty and is refused.
        String txtMessage = MessageText.getText().toString().trim();
        if (txtMessage.isEmpty()) {
            Toast.makeText(PainterChatCustomerPage.this, "You did not enter a message", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each send carries both sides' ids, names and pictures along with the text and the chat
        // id.
        Call<PainterChatPagePostResponseModel> call = painterChatCustomerPagePostApiInterface.submitForm(
                Painter_id, firstname, friendid, friendname, txtMessage, chatid, painter_pix, friendpix);

        call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
            @Override
            public void onResponse(Call<PainterChatPagePostResponseModel> call, Response<PainterChatPagePostResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PainterChatPagePostResponseModel apiResponse = response.body();
                    // On success the list is refetched and the input cleared; on failure the text
                    // stays in the box for another try.
                    if (apiResponse.isSuccess()) {
                        Toast.makeText(PainterChatCustomerPage.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        fetchItems();
                        MessageText.setText("");
                    } else if (apiResponse.getMissing_fields() != null && !apiResponse.getMissing_fields().isEmpty()) {
                        Toast.makeText(PainterChatCustomerPage.this, "Missing fields: " + TextUtils.join(", ", apiResponse.getMissing_fields()), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(PainterChatCustomerPage.this, apiResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(PainterChatCustomerPage.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                Toast.makeText(PainterChatCustomerPage.this, "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void uploadFileMessage(Uri fileUri) {
        // prepareFilePart builds the multipart "file" part from the picked uri; a null result
        // stops the upload with a toast.
        MultipartBody.Part part = FileUtils.prepareFilePart(this.getContentResolver(), "file", fileUri);
        if (part == null) {
            Toast.makeText(this, "File error!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each text value is sent as a form part; the caption is always empty, so file messages
        // carry no text.
        RequestBody rbPainterId = RequestBody.create(Painter_id, MultipartBody.FORM);
        RequestBody rbFirstName = RequestBody.create(firstname, MultipartBody.FORM);
        RequestBody rbFriendId = RequestBody.create(friendid, MultipartBody.FORM);
        RequestBody rbFriendName = RequestBody.create(friendname, MultipartBody.FORM);
        RequestBody rbChatId = RequestBody.create(chatid, MultipartBody.FORM);
        RequestBody rbCaption = RequestBody.create("", MultipartBody.FORM);
        RequestBody rbFriendPix = RequestBody.create(friendpix, MultipartBody.FORM);
        RequestBody rbPainterPix = RequestBody.create(painter_pix, MultipartBody.FORM);

        PainterChatFileApi api = PainterChatMessageApiClient.getClient().create(PainterChatFileApi.class);
        // The arguments follow uploadFile's parameter order, with the file part placed between the
        // caption and the picture fields.
        Call<PainterChatPagePostResponseModel> call = api.uploadFile(rbPainterId, rbFirstName, rbFriendId, rbFriendName, rbChatId, rbCaption, part, rbFriendPix, rbPainterPix);

        call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
            @Override
            public void onResponse(Call<PainterChatPagePostResponseModel> call, Response<PainterChatPagePostResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(PainterChatCustomerPage.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // The server's message is shown either way; the list is refetched only on
                    // success.
                    if (response.body().isSuccess()) fetchItems();
                } else {
                    Toast.makeText(PainterChatCustomerPage.this, "Upload failed!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                Toast.makeText(PainterChatCustomerPage.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Calls the default, which passes the press to the back dispatcher, so the toast callback
     * registered in onCreate still runs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
