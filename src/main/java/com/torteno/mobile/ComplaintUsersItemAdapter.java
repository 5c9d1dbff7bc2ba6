/*
 * Keeps two lists: fullCategoryList holds the last fetched complaint threads, and categoryList
 * holds the rows now shown. updateList fills both from the new list, while filter rebuilds only
 * categoryList from fullCategoryList, so narrowing a search never drops rows needed by a later
 * search. Each bound row shows the user's name, last message, time and round photo. A tap passes
 * the thread's key and the user's contact details to SuperAdminComplainResponse.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * The complaint threads of ComplaintUsers, in the rows of SpecialRequestUsersItemAdapter; a tap
 * opens SuperAdminComplainResponse with the extras it reads.
 */
public class ComplaintUsersItemAdapter extends RecyclerView.Adapter<SpecialRequestUsersItemAdapter.ViewHolder> {
    private final List<ComplaintUsersItemModel> categoryList = new ArrayList<>();
    private final List<ComplaintUsersItemModel> fullCategoryList = new ArrayList<>();
    private final Context context;

    public ComplaintUsersItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SpecialRequestUsersItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the chat_item layout and the ViewHolder of SpecialRequestUsersItemAdapter, so
        // a change to either affects both lists.
        View view = LayoutInflater.from(context).inflate(R.layout.chat_item, parent, false);
        return new SpecialRequestUsersItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialRequestUsersItemAdapter.ViewHolder holder, int position) {
        ComplaintUsersItemModel model = categoryList.get(position);
        holder.textView.setText(model.UserName);
        holder.textViewLastMessage.setText(model.LastMessage);
        holder.textViewTimeStamp.setText(model.Timestamp);
        // A missing or failing photo falls back to ic_user. Caching every version on disk lets
        // rebound rows load the photo without fetching it again.
        Glide.with(context)
                .load(model.UserPix)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
        // The listener captures this position's model, and binding a recycled row replaces it with
        // the new row's listener.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SuperAdminComplainResponse.class);
            intent.putExtra("complainkeyid", model.ComplainKeyId);
            intent.putExtra("complainusername", model.UserName);
            intent.putExtra("complainuserpix", model.UserPix);
            intent.putExtra("complainusertelephone", model.UserTelephone);
            intent.putExtra("complainuseremail", model.UserEmail);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() { return categoryList.size(); }

    /**
     * Case-insensitive substring match on UserName; blank text shows everything.
     */
    public void filter(String text) {
        categoryList.clear();
        if (text == null || text.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList);
        } else {
            // Only the user's text is lowercased, not trimmed, so spaces around it must match too.
            // For example, "ab" keeps "Abc" and "xaby", and rows whose UserName is null are never
            // kept.
            String lower = text.toLowerCase();
            for (ComplaintUsersItemModel item : fullCategoryList) {
                if (item.UserName != null && item.UserName.toLowerCase().contains(lower)) {
                    categoryList.add(item);
                }
            }
        }
        // Every filter or update redraws the whole list.
        notifyDataSetChanged();
    }

    public void updateList(List<ComplaintUsersItemModel> newList) {
        categoryList.clear();
        categoryList.addAll(newList);
        fullCategoryList.clear();
        fullCategoryList.addAll(newList);
        notifyDataSetChanged();
    }
}
