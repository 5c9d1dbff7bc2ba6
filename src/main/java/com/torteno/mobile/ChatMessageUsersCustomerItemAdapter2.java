/*
 * Binds chat contact rows for the logged-in customer and starts a chat when a row is tapped.
 * fullCategoryList keeps everything last loaded through updateList, and categoryList keeps the
 * rows on screen, which filter rebuilds by name. Each row shows a name, a shortened last message,
 * an unread badge and a round avatar. A tap sends a login-status request and a chat-id request for
 * that contact. When the chat id arrives, it is saved with the contact's details in
 * "cutomerchatpainterchatid_data" and CustomerChatPainterPage3 opens.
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

public class ChatMessageUsersCustomerItemAdapter2 extends RecyclerView.Adapter<ChatMessageUsersCustomerItemAdapter2.ViewHolder> {
    /**
     * A trimmed preview longer than this is cut to this length plus "..."; for example, a
     * 50-character message becomes 45 characters and "...", 48 in all.
     */
    private static final int MAX_MESSAGE_LENGTH = 45;
    /**
     * Looks up the row's views once per inflated layout, so each rebind reuses them instead of
     * searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView,textViewLastMessage,textViewTimeStamp;
        TextView UnreadMessages;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.profileImage);
            textView = itemView.findViewById(R.id.userName);
            textViewLastMessage = itemView.findViewById(R.id.lastMessage);
            textViewTimeStamp = itemView.findViewById(R.id.messageTime);
            UnreadMessages = itemView.findViewById(R.id.UnreadMessageCount);

        }
    }

    private AlertDialog progressDialog;
    private final Context context;
    /**
     * Rows now shown; getItemCount and onBindViewHolder read only this list, so filter and
     * updateList must change it before they notify.
     */
    private final List<ChatMessageUsersCustomerItemModel> categoryList;
    /**
     * Unfiltered copy of the last loaded data, which filter uses as its source on every call.
     */
    private final List<ChatMessageUsersCustomerItemModel> fullCategoryList;
    private final LoginStatusCustomerApiInterface loginStatusCustomerApiInterface;
    private final CustomerChatIdApiInterface customerChatIdApiInterface;

    public ChatMessageUsersCustomerItemAdapter2(List<ChatMessageUsersCustomerItemModel> categoryList, Context context) {
        this.context = context;
        // Both lists are new copies, so later changes to the caller's list do not reach the
        // adapter.
        this.categoryList = new ArrayList<>(categoryList);
        this.fullCategoryList = new ArrayList<>(categoryList);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        this.loginStatusCustomerApiInterface = retrofit.create(LoginStatusCustomerApiInterface.class);
        this.customerChatIdApiInterface = retrofit.create(CustomerChatIdApiInterface.class);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatMessageUsersCustomerItemModel model = categoryList.get(position);

        holder.textView.setText(model.UserName);

        String lastMessage = model.UserLastMessage;
        // A null, empty or whitespace-only message gives an empty preview; other text is trimmed
        // first, so leading and trailing spaces never count toward the limit.
        if (lastMessage != null && !lastMessage.trim().isEmpty()) {
            lastMessage = lastMessage.trim();
            if (lastMessage.length() > MAX_MESSAGE_LENGTH) {
                lastMessage = lastMessage.substring(0, MAX_MESSAGE_LENGTH) + "...";
            }
        } else {
            lastMessage = ""; // Empty state = no preview
        }
        holder.textViewLastMessage.setText(lastMessage);


        // Show unread messages only if count > 0
        Integer unread = model.UserReadMessageStatus;
        // Both branches set the visibility because rows are recycled; without GONE, a badge from
        // an earlier contact would stay on this row. A null, zero or negative count hides the
        // badge.
        if (unread != null && unread > 0) {
            holder.UnreadMessages.setVisibility(View.VISIBLE);
            holder.UnreadMessages.setText(String.valueOf(unread));
        } else {
            holder.UnreadMessages.setVisibility(View.GONE);
        }

        // Load image with Glide
        String imageUrl = model.UserPix;
        // The user icon shows while the avatar loads and replaces it if loading fails;
        // DiskCacheStrategy.ALL caches both the downloaded and the circle-cropped image.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);

        holder.itemView.setOnClickListener(v -> {
            // 1. Get logged-in customer details
            SharedPreferences sharedPreferences = context.getSharedPreferences("customer_data", Context.MODE_PRIVATE);
            // Read at tap time from "customer_data", so the customer id and first name saved at
            // that moment are used; a missing key gives "defaultValue".
            String customerid = sharedPreferences.getString("customerid", "defaultValue");
            String firstname = sharedPreferences.getString("firstname", "defaultValue");


            // 2. Send first API call (get login status)
            Call<PainterLoginStatusModel> call2 = loginStatusCustomerApiInterface.submitForm(model.UserId);
            call2.enqueue(new Callback<PainterLoginStatusModel>() {
                @Override
                public void onResponse(Call<PainterLoginStatusModel> call2, Response<PainterLoginStatusModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // This local model is the login-status response and hides the tapped row's
                        // model inside this callback.
                        PainterLoginStatusModel model = response.body();

                        // A non-empty error field is shown as a toast and nothing is stored;
                        // otherwise the contact's status is saved under "login_status" in
                        // "chatid_data".
                        if (model.getError() != null && !model.getError().isEmpty()) {
                            Toast.makeText(context, model.getError(), Toast.LENGTH_SHORT).show();
                        } else {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("chatid_data", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();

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

            // 3. Send second API call (get chatid)
            Call<CustomerChatIdModel> call = customerChatIdApiInterface.submitForm(customerid, firstname, model.UserId, model.UserName);
            // The request carries the customer's id and first name with the contact's id and name;
            // a successful reply carries the chat id for this pair.
            call.enqueue(new Callback<CustomerChatIdModel>() {
                @Override
                public void onResponse(Call<CustomerChatIdModel> call, Response<CustomerChatIdModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Named Model so that model still means the tapped row's item, whose id,
                        // name and picture are stored beside the returned chat id.
                        CustomerChatIdModel Model = response.body();


                        // Save chatid to SharedPreferences
                        SharedPreferences sharedPreferences =
                                context.getSharedPreferences("cutomerchatpainterchatid_data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The intent below carries no extras, so the chat and contact details are
                        // left only in these preferences. apply() updates the in-memory values at
                        // once and writes them to disk in the background.
                        editor.putString("chatid", Model.getChatId());
                        editor.putString("friendid", model.UserId);
                        editor.putString("friendname", model.UserName);
                        editor.putString("friendpix", model.UserPix);


                        editor.apply();

                        // Open chat page
                        Intent intent = new Intent(context, CustomerChatPainterPage3.class);
                        // Started from the constructor's context; this works without a new-task
                        // flag only when that context is an activity.
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CustomerChatIdModel> call, Throwable t) {
                    Toast.makeText(context, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Rebuilds the shown rows from fullCategoryList; null or whitespace-only text restores every
     * item. Matching is a case-insensitive substring test on UserName: "an" matches "Anna" and
     * "Dan", and a null name never matches. The text is lowercased but not trimmed, so a trailing
     * space becomes part of the search.
     */
    public void filter(String text) {
        categoryList.clear();
        if (text == null || text.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList);
        } else {
            String lowerText = text.toLowerCase();
            for (ChatMessageUsersCustomerItemModel item : fullCategoryList) {
                if (item.UserName != null && item.UserName.toLowerCase().contains(lowerText)) {
                    categoryList.add(item);
                }
            }
        }
        // Reports the whole data set as changed, so every visible row is bound again.
        notifyDataSetChanged();
    }

    public void updateList(List<ChatMessageUsersCustomerItemModel> newList) {
        // Replaces both lists, which drops any active filter: all new items are shown even if a
        // search is still in progress.
        categoryList.clear();
        categoryList.addAll(newList);

        fullCategoryList.clear();
        fullCategoryList.addAll(newList);

        notifyDataSetChanged();
    }
}
