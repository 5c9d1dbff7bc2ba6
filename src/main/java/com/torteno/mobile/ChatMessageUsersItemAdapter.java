/*
 * Shows recent-chat rows in a RecyclerView and opens a chat when a row is tapped. The adapter
 * keeps two private lists: categoryList holds the rows on screen, and fullCategoryList holds the
 * unfiltered rows that filter searches and updateList replaces. Each bind fills in the name, a
 * shortened last message, an unread badge and a round profile image loaded through Glide. A tap
 * reads the signed-in painter from SharedPreferences and sends two separate Retrofit requests.
 * Their results go into the chatid_data preferences, and PainterChatPage starts once the chat id
 * arrives.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatMessageUsersItemAdapter
        extends RecyclerView.Adapter<ChatMessageUsersItemAdapter.ViewHolder> {

    /**
     * Longest last-message preview in characters. A 60-character message shows its first 45
     * characters plus "...", which is 48 characters in all.
     */
    private static final int MAX_MESSAGE_LENGTH = 45;

    /**
     * Rows on screen; getItemCount and onBindViewHolder read only this list.
     */
    private final List<ChatMessageUsersItemModel> categoryList;
    /**
     * Unfiltered rows that filter searches; only updateList changes them.
     */
    private final List<ChatMessageUsersItemModel> fullCategoryList;
    LoginStatusPainterApiInterface loginStatusPainterApiInterface;
    private final PainterChatIdApiInterface painterChatIdApiInterface;
    private final Context context;
    private AlertDialog progressDialog;

    /**
     * Both lists start as separate copies of the given list, so later changes to the caller's list
     * are not seen; updateList is how new rows come in. Both Retrofit services share one client
     * built on ApiClient.BASE_URL with Gson conversion.
     */
    public ChatMessageUsersItemAdapter(List<ChatMessageUsersItemModel> categoryList, Context context) {
        this.context = context;
        this.categoryList = new ArrayList<>(categoryList);
        this.fullCategoryList = new ArrayList<>(categoryList);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        loginStatusPainterApiInterface = retrofit.create(LoginStatusPainterApiInterface.class);
        painterChatIdApiInterface = retrofit.create(PainterChatIdApiInterface.class);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ChatMessageUsersItemModel model = categoryList.get(position);

        // Set user name
        holder.textView.setText(model.UserName);

        // Handle last message (trim + truncate to 45 chars)
        String lastMsg = model.UserLastMessage;
        // A null or whitespace-only message shows an empty preview. Otherwise the length is
        // measured after trimming, so surrounding spaces do not count toward the limit.
        if (lastMsg != null && !lastMsg.trim().isEmpty()) {
            lastMsg = lastMsg.trim();
            if (lastMsg.length() > MAX_MESSAGE_LENGTH) {
                lastMsg = lastMsg.substring(0, MAX_MESSAGE_LENGTH) + "...";
            }
        } else {
            lastMsg = "";
        }
        holder.textViewLastMessage.setText(lastMsg);

        // Unread count
        Integer unreadCount = model.UserReadMessageStatus;
        // A null or zero count hides the badge with GONE so it takes no space. Both branches are
        // needed because a recycled holder keeps the previous row's visibility.
        if (unreadCount != null && unreadCount > 0) {
            holder.UnreadMessages.setVisibility(View.VISIBLE);
            holder.UnreadMessages.setText(String.valueOf(unreadCount));
        } else {
            holder.UnreadMessages.setVisibility(View.GONE);
        }

        // Set user profile pix
        String imageUrl = model.UserPix;
        // The same user icon shows while the image loads and when loading fails. ALL caches both
        // the source image and the resized image on disk.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);

        // Item click listener
        holder.itemView.setOnClickListener(view -> {
            // If no painter data is stored, the literal "defaultValue" is sent as the id and first
            // name.
            SharedPreferences sharedPref = context.getSharedPreferences("painter_data", Context.MODE_PRIVATE);
            String painterid = sharedPref.getString("painterid", "defaultValue");
            String firstname = sharedPref.getString("firstname", "defaultValue");

            // This login-status request and the chat-id request below are enqueued together with
            // nothing ordering them, so their replies can arrive in either order.
            Call<PainterLoginStatusModel> call2 = loginStatusPainterApiInterface.submitForm(model.UserId);
            call2.enqueue(new Callback<PainterLoginStatusModel>() {
                @Override
                public void onResponse(Call<PainterLoginStatusModel> call2, Response<PainterLoginStatusModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Inside this callback, this local hides the tapped row's model.
                        PainterLoginStatusModel model = response.body();
                        // A non-empty error text is shown and nothing is stored; a null or empty
                        // error counts as success.
                        if (model.getError() != null && !model.getError().isEmpty()) {
                            Toast.makeText(context, model.getError(), Toast.LENGTH_SHORT).show();
                        } else {
                            SharedPreferences sp = context.getSharedPreferences("chatid_data", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("login_status", model.getLoginStatus());
                            editor.apply();
                        }
                    } else {
                        Toast.makeText(context, "Login failed. Try again!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PainterLoginStatusModel> call, Throwable t) {
                    Toast.makeText(context, "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

            // Sends both sides of the chat, the painter from preferences and the tapped row's
            // user, and gets back the chat id.
            Call<PainterChatIdModel> call = painterChatIdApiInterface.submitForm(painterid, firstname, model.UserId, model.UserName);
            call.enqueue(new Callback<PainterChatIdModel>() {
                @Override
                public void onResponse(Call<PainterChatIdModel> call, Response<PainterChatIdModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        PainterChatIdModel Model = response.body();
                        SharedPreferences sharedPreferences = context.getSharedPreferences("chatid_data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Model with a capital M is the server reply, while model is the tapped
                        // row. So the chat id comes from the server and the friend fields come
                        // from the row.
                        editor.putString("chatid", Model.getChatId());
                        editor.putString("friendid", model.UserId);
                        editor.putString("friendname", model.UserName);
                        editor.putString("friendpix", model.UserPix);
                        editor.apply();
                        // The intent carries no extras; the chat and friend values reach the next
                        // screen only through chatid_data, written just above.
                        Intent intent = new Intent(context, PainterChatPage.class);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PainterChatIdModel> call, Throwable throwable) {
                    Toast.makeText(context, "Network error: " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        TextView textViewLastMessage;
        TextView textViewTimeStamp;
        TextView UnreadMessages;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.profileImage);
            textView = itemView.findViewById(R.id.userName);
            textViewLastMessage = itemView.findViewById(R.id.lastMessage);
            textViewTimeStamp = itemView.findViewById(R.id.messageTime);
            UnreadMessages = itemView.findViewById(R.id.UnreadMessageCount);
        }
    }

    // Filter
    public void filter(String query) {
        // The list on screen is rebuilt from fullCategoryList on every call, so a new query never
        // narrows an already narrowed list. A null, empty or all-space query restores every row.
        // Otherwise the match is case-insensitive: "an" matches both "Anna" and "Dan". Rows with a
        // null name are skipped. The query is not trimmed for matching, so " an" needs a space
        // before "an".
        categoryList.clear();
        if (query == null || query.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList);
        } else {
            String lower = query.toLowerCase();
            for (ChatMessageUsersItemModel item : fullCategoryList) {
                if (item.UserName != null && item.UserName.toLowerCase().contains(lower)) {
                    categoryList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces both lists and so drops any active filter. ChatUsers reapplies the search text
     * right after calling this.
     */
    public void updateList(List<ChatMessageUsersItemModel> newList) {
        categoryList.clear();
        categoryList.addAll(newList);
        fullCategoryList.clear();          // reset search filter data
        fullCategoryList.addAll(newList);
        notifyDataSetChanged();
    }
}
