/*
 * Binds special-request user rows to a RecyclerView and handles searching and opening a user. It
 * keeps two lists: fullCategoryList holds everything last loaded, and categoryList holds what is
 * shown. updateList sets both lists, and filter rebuilds the shown list from the full one. Tapping
 * a row starts the response screen with that user's details as extras.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SpecialRequestUsersItemAdapter extends RecyclerView.Adapter<SpecialRequestUsersItemAdapter.ViewHolder> {
    /**
     * Rows currently shown; getItemCount and onBindViewHolder read only this list.
     */
    private final List<SpecialRequestUsersItemModel> categoryList;
    /**
     * Unfiltered source for every filter pass; only updateList changes its contents.
     */
    private final List<SpecialRequestUsersItemModel> fullCategoryList;
    private final Context context;
    LoginStatusPainterApiInterface loginStatusPainterApiInterface;
    private AlertDialog progressDialog;


    public SpecialRequestUsersItemAdapter(List<SpecialRequestUsersItemModel> categoryList, Context context) {
        this.context = context;
        // Each list is its own copy, so clearing categoryList inside filter leaves
        // fullCategoryList intact, and the caller's list is no longer linked to either.
        this.categoryList = new ArrayList<>(categoryList);
        this.fullCategoryList = new ArrayList<>(categoryList);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the filtered list, not the full one.
        SpecialRequestUsersItemModel model = categoryList.get(position);
        holder.textView.setText(model.UserName);
        holder.textViewLastMessage.setText(model.LastMessage);
        holder.textViewTimeStamp.setText(model.Timestamp);
        String imageUrl = model.UserPix;
        // Glide loads the image asynchronously and crops it to a circle; a null or unloadable
        // UserPix shows ic_user, since the placeholder and the error image are the same.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
        // The listener is set on every bind because holders are reused, and each new listener
        // captures this row's model.
        holder.itemView.setOnClickListener(v -> {
            // Start intent to open details activity for the clicked item

            Intent intent = new Intent(context, SuperAdminSpecialRequestResponse.class);
            // The extra keys are plain strings, and the screen that reads them must use exactly
            // these names.
            intent.putExtra("specialrequestkeyid", model.SpecialRequestKeyId);
            intent.putExtra("specialrequestuserid", model.UserId);
            intent.putExtra("specialrequestusername", model.UserName);
            intent.putExtra("specialrequestuserpix", model.UserPix);
            intent.putExtra("specialrequestusertelephone", model.UserTelephone);
            intent.putExtra("specialrequestuseremail", model.UserEmail);

            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() { return categoryList.size(); }

    public void filter(String text) {
        categoryList.clear();
        // Whitespace-only text counts as empty, so for example "   " shows every row.
        if (text == null || text.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList);
        } else {
            // Matching is a case-insensitive substring test on UserName, so "ann" matches
            // "Joanna". The text is not trimmed here, so " ann" only matches names that have a
            // space before "ann".
            String lower = text.toLowerCase();
            for (SpecialRequestUsersItemModel item : fullCategoryList) {
                // Rows with a null UserName never match a non-empty search.
                if (item.UserName != null && item.UserName.toLowerCase().contains(lower)) {
                    categoryList.add(item);
                }
            }
        }
        // The whole list is redrawn because filtering can change any row.
        notifyDataSetChanged();
    }

    /**
     * Replaces both lists with the new data and shows all of it. Text already in the search box is
     * not reapplied until it changes again.
     */
    public void updateList(List<SpecialRequestUsersItemModel> newList) {
        categoryList.clear();
        categoryList.addAll(newList);
        fullCategoryList.clear();
        fullCategoryList.addAll(newList);
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        TextView textViewLastMessage;
        TextView textViewTimeStamp;


        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.profileImage);
            textView = itemView.findViewById(R.id.userName);
            textViewLastMessage = itemView.findViewById(R.id.lastMessage);
            textViewTimeStamp = itemView.findViewById(R.id.messageTime);
        }
    }
}
