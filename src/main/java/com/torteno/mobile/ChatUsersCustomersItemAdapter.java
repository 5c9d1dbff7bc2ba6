/*
 * Shows a searchable list of customers as chat rows and opens a chat with a customer when its row
 * is tapped. The constructor copies the given list twice: categoryList is what RecyclerView draws,
 * fullCategoryList is what filter searches, and updateList replaces both. Each tap reads the
 * painter's id and first name from the "painter_data" preferences and enqueues two independent
 * Retrofit requests, one for the customer's login status and one for the chat id. Both responses
 * write into the "customerchatid_data" preferences, and only a successful chat-id response starts
 * PainterChatCustomerPage.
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

public class ChatUsersCustomersItemAdapter extends RecyclerView.Adapter<ChatUsersCustomersItemAdapter.ViewHolder> {

    /**
     * Unfiltered copy of the rows; filter always rebuilds categoryList from this list, so it must
     * hold every row a search may return.
     */
    private final List<ChatUsersCustomersItemModel> fullCategoryList;
    /**
     * Rows currently shown; getItemCount and onBindViewHolder index into this list, so each change
     * to it needs a notify call afterwards.
     */
    private final List<ChatUsersCustomersItemModel> categoryList;
    private final Context context;

    private final CustomerChatIdApiInterface customerChatIdApiInterface;
    private final LoginStatusCustomerApiInterface loginStatusCustomerApiInterface;

    /**
     * Both lists are new ArrayLists, so later changes to the caller's list never reach the
     * adapter; pass new data through updateList instead. Each adapter instance builds its own
     * Retrofit client on ApiClient.BASE_URL with Gson conversion.
     */
    public ChatUsersCustomersItemAdapter(List<ChatUsersCustomersItemModel> categoryList, Context context) {
        this.context = context;
        this.categoryList = new ArrayList<>(categoryList);
        this.fullCategoryList = new ArrayList<>(categoryList); // backup
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        customerChatIdApiInterface = retrofit.create(CustomerChatIdApiInterface.class);
        loginStatusCustomerApiInterface = retrofit.create(LoginStatusCustomerApiInterface.class);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the layout's own size parameters are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.chat_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the filtered list, not fullCategoryList.
        ChatUsersCustomersItemModel model = categoryList.get(position);
        holder.textView.setText(model.customername);
        // ic_user is shown while the picture loads and when it can't be loaded; circleCrop gives a
        // round avatar, and DiskCacheStrategy.ALL keeps both the downloaded and the cropped image
        // on disk.
        Glide.with(context)
                .load(model.customerpix)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user) // optional fallback if load fails
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position, so a recycled row always opens the customer it now shows; the lambda captures
        // this bind's model.
        holder.itemView.setOnClickListener(v -> {
            SharedPreferences sharedPref = context.getSharedPreferences("painter_data", Context.MODE_PRIVATE);
            // "0" is sent as the painter id when none was saved.
            String painterid = sharedPref.getString("painterid", "0");
            String paintername = sharedPref.getString("firstname","Unknown");
            String[] names = model.customername.split(" ", 2);
            String firstName = names.length > 0 ? names[0] : "";
            String lastName = names.length > 1 ? names[1] : "";
            // This request and the chat-id request below are enqueued back to back without
            // waiting, so their responses can arrive in either order and the chat page may start
            // before login_status is stored.
            Call<PainterLoginStatusModel> call2 = loginStatusCustomerApiInterface.submitForm(model.customerid);
            call2.enqueue(new Callback<PainterLoginStatusModel>() {
                @Override
                public void onResponse(Call<PainterLoginStatusModel> call2, Response<PainterLoginStatusModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // This local model is the status response and hides the tapped row's model
                        // inside this callback.
                        PainterLoginStatusModel model = response.body();

                        // A non-empty error field counts as a failed lookup even on a successful
                        // HTTP response, and nothing is stored then.
                        if (model.getError() != null && !model.getError().isEmpty()) {
                            Toast.makeText(context, model.getError(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Save login status to SharedPreferences
                            SharedPreferences sharedPref = context.getSharedPreferences("customerchatid_data", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            // Kept in the same preferences file as the chat details written below.
                            editor.putString("login_status", model.getLoginStatus());
                            editor.apply();
                        }
                    } else {
                        // Reached on a non-2xx status or an empty body.
                        Toast.makeText(context, "Login failed. Try again!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PainterLoginStatusModel> call2, Throwable t) {
                    // onFailure covers network and conversion failures; HTTP error codes go to
                    // onResponse instead.
                    Toast.makeText(context, "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
            // Sends the painter's id and first name with the customer's id and full name; the chat
            // id comes back in the response.
            Call<CustomerChatIdModel> call = customerChatIdApiInterface.submitForm(painterid, paintername, model.customerid, model.customername);
            call.enqueue(new Callback<CustomerChatIdModel>() {
                @Override
                public void onResponse(Call<CustomerChatIdModel> call, Response<CustomerChatIdModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Model (capitalised) is the response, while lowercase model is still the
                        // tapped row captured by the click lambda.
                        CustomerChatIdModel Model = response.body();
                        // These four keys are the only data handed to the chat page, because the
                        // Intent below carries no extras; apply updates the in-memory preferences
                        // at once, so the new page sees the values before they reach disk.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("customerchatid_data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("chatid", Model.getChatId());
                        editor.putString("friendid", model.customerid);
                        editor.putString("friendname", model.customername);
                        editor.putString("friendpix", model.customerpix);
                        editor.apply();
                        Intent intent = new Intent(context, PainterChatCustomerPage.class);
                        context.startActivity(intent);
                    } else {
                        // The chat keys stored by any earlier tap stay unchanged on this path.
                        Toast.makeText(context, "Something went wrong. Try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CustomerChatIdModel> call, Throwable t) {
                    Toast.makeText(context, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * Counts only the rows that passed the last filter.
     */
    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Finds the four chat_item views once per inflated row so binding doesn't search the view tree
     * each time; this adapter fills only the picture and the name.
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
     * Rebuilds the shown rows from fullCategoryList, so each query searches every row rather than
     * the previous result.
     */
    public void filter(String query) {
        categoryList.clear(); // Clear the current list
        // A null, empty or whitespace-only query restores every row.
        if (query == null || query.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList); // Reset to full list if no query
        } else {
            // The query is lowercased but not trimmed, so " ann" matches only names holding a
            // space before "ann".
            String lowerCaseQuery = query.toLowerCase();
            for (ChatUsersCustomersItemModel item : fullCategoryList) {
                // Case-insensitive substring match on the customer name: query "ANN" becomes
                // "ann", which "joanna lee" contains, so "Joanna Lee" is kept.
                if (item.customername.toLowerCase().contains(lowerCaseQuery)) {
                    categoryList.add(item);
                }
            }
        }
        // The whole list is redrawn, since rows may have dropped out anywhere.
        notifyDataSetChanged();
    }

    /**
     * Replaces both lists with newList, which drops any active filter until filter is called
     * again.
     */
    public void updateList(List<ChatUsersCustomersItemModel> newList) {
        categoryList.clear();
        categoryList.addAll(newList);
        fullCategoryList.clear();
        fullCategoryList.addAll(newList);
        // A full redraw, as every row may have changed.
        notifyDataSetChanged();
    }
}
