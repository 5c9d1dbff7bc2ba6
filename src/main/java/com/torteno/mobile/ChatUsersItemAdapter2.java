/*
 * Chat list for the customer side: rows, avatar loading and name search work as in
 * ChatUsersItemAdapter, but a tap opens CustomerChatPainterPage3. The tap reads customerid and
 * firstname from "customer_data" and enqueues two independent requests through the painter
 * login-status and painter chat-id interfaces, with the customer id sent where those take the
 * sender id. The login status is written to "chatid_data", while the chat id and partner details
 * go to "cutomerchatpainterchatid_data", so the two results land in different preference files.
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

public class ChatUsersItemAdapter2 extends RecyclerView.Adapter<ChatUsersItemAdapter2.ViewHolder> {

    /**
     * Every row ever given; filter only reads it.
     */
    private final List<ChatUsersItemModel> fullCategoryList;
    /**
     * The rows shown right now, read by getItemCount and onBindViewHolder.
     */
    private final List<ChatUsersItemModel> categoryList;
    private final Context context;
    private AlertDialog progressDialog;
    LoginStatusPainterApiInterface loginStatusPainterApiInterface;
    private final PainterChatIdApiInterface painterChatIdApiInterface;

    /**
     * Takes private copies of the given list and builds a Retrofit client of its own on
     * ApiClient.BASE_URL.
     */
    public ChatUsersItemAdapter2(List<ChatUsersItemModel> categoryList, Context context) {
        this.context = context;
        this.categoryList = new ArrayList<>(categoryList);
        this.fullCategoryList = new ArrayList<>(categoryList); // backup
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
        // RecyclerView attaches the inflated row itself, hence attachToRoot false.
        View view = LayoutInflater.from(context).inflate(R.layout.chat_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position refers to the filtered list.
        ChatUsersItemModel model = categoryList.get(position);
        holder.textView.setText(model.UserName);
        holder.textViewLastMessage.setText(model.LastMessage);
        holder.textViewTimeStamp.setText(model.Timestamp);
        String imageUrl = model.UserPix;
        // ic_user covers loading and load failure; circleCrop rounds the picture and both versions
        // stay in the disk cache.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user) // optional fallback if load fails
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
        // Replaced on each bind so a reused row opens the partner it currently shows; the lambda
        // keeps this bind's model.
        holder.itemView.setOnClickListener(v -> {
            // Reads the customer's own data, not the painter's, for the sender fields.
            SharedPreferences sharedPref = context.getSharedPreferences("customer_data", Context.MODE_PRIVATE);
            // Without a saved id the literal "defaultValue" is what gets sent.
            String customerid  = sharedPref.getString("customerid", "defaultValue");
            String firstname  = sharedPref.getString("firstname", "defaultValue");

            // Both requests go out together with no ordering, so the chat page can open before
            // login_status is saved.
            Call<PainterLoginStatusModel> call2 = loginStatusPainterApiInterface.submitForm(model.UserId);
            call2.enqueue(new Callback<PainterLoginStatusModel>() {
                @Override
                public void onResponse(Call<PainterLoginStatusModel> call2, Response<PainterLoginStatusModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Within this callback model means the status response, not the tapped
                        // row.
                        PainterLoginStatusModel model = response.body();

                        // A non-empty error text is displayed and stops the save, even after a
                        // successful HTTP reply.
                        if (model.getError() != null && !model.getError().isEmpty()) {
                            Toast.makeText(context, model.getError(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Save login status to SharedPreferences
                            SharedPreferences sharedPref = context.getSharedPreferences("chatid_data", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            // Stored in "chatid_data", a different file from the chat details
                            // written below.
                            editor.putString("login_status", model.getLoginStatus());
                            editor.apply();
                        }
                    } else {
                        // For non-2xx replies and empty bodies.
                        Toast.makeText(context, "Login failed. Try again!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PainterLoginStatusModel> call2, Throwable t) {
                    // Network or conversion failures end here; the exception message goes straight
                    // into the Toast.
                    Toast.makeText(context, "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
            // Start the network request
            Call<PainterChatIdModel> call = painterChatIdApiInterface.submitForm(customerid,firstname,model.UserId,model.UserName);
            // The first two arguments are the customer's id and first name, followed by the tapped
            // user's id and name.
            call.enqueue(new Callback<PainterChatIdModel>() {
                @Override
                public void onResponse(Call<PainterChatIdModel> call, Response<PainterChatIdModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Model holds the reply; the lowercase model used below is the tapped row.
                        PainterChatIdModel Model = response.body();

                        // The chat page gets its details only from these keys, since the Intent
                        // carries no extras; apply makes them readable from memory at once.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("cutomerchatpainterchatid_data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("chatid", Model.getChatId());
                        editor.putString("friendid", model.UserId);
                        editor.putString("friendname", model.UserName);
                        editor.putString("friendpix", model.UserPix);
                        editor.apply();
                        // Displays the chat id exactly as returned.
                        Toast.makeText(context, Model.getChatId(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, CustomerChatPainterPage3.class);
                        context.startActivity(intent);
                    } else {
                        // Leaves any chat keys from an earlier tap in place.
                        Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PainterChatIdModel> call, Throwable t) {
                    // Shown briefly with the throwable's message.
                    Toast.makeText(context, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        // Number of rows that passed the last filter.
        return categoryList.size();
    }

    /**
     * Caches the four chat_item views for one row so binding skips repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView, textViewLastMessage, textViewTimeStamp;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.profileImage);
            textView = itemView.findViewById(R.id.userName);
            textViewLastMessage = itemView.findViewById(R.id.lastMessage);
            textViewTimeStamp = itemView.findViewById(R.id.messageTime);
        }
    }

    /**
     * Always rebuilds from the full list, so a shorter query brings back rows a longer one
     * removed.
     */
    public void filter(String query) {
        categoryList.clear(); // Clear the current list
        if (query == null || query.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList); // Reset to full list if no query
        } else {
            String lowerCaseQuery = query.toLowerCase();
            for (ChatUsersItemModel item : fullCategoryList) {
                // A null UserName is skipped; otherwise a lowercase substring test, so "SAM" keeps
                // "Samuel" and "Osama".
                if (item.UserName != null && item.UserName.toLowerCase().contains(lowerCaseQuery)) {
                    categoryList.add(item);
                }
            }
        }
        // Every row may have changed position, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Swaps in newList for both lists, which clears any filter in effect.
     */
    public void updateList(List<ChatUsersItemModel> newList) {
        categoryList.clear();
        categoryList.addAll(newList);
        fullCategoryList.clear();
        fullCategoryList.addAll(newList);
        notifyDataSetChanged();
    }
}
