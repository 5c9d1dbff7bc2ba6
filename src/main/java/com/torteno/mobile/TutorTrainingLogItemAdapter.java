/*
 * Shows training programs as rows with a title, a date and venue line, and a round banner image.
 * Clicking a row saves that training's details to the "trainingforum_data" preferences and opens
 * TutorTrainingRoom. The adapter keeps two lists. fullCategoryList holds every item from the last
 * load, and categoryList holds what is on screen. filter rebuilds the shown list from the full
 * one, and updateList replaces both lists.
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

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TutorTrainingLogItemAdapter extends RecyclerView.Adapter<TutorTrainingLogItemAdapter.ViewHolder> {

    private final Context context;
    /**
     * The rows currently shown; positions passed to onBindViewHolder index into this list.
     */
    private final List<TrainingLogItemModel> categoryList;
    /**
     * The unfiltered master copy; filter always reads from here, so narrowing the search never
     * loses items.
     */
    private final List<TrainingLogItemModel> fullCategoryList;

    private AlertDialog progressDialog;

    public TutorTrainingLogItemAdapter(List<TrainingLogItemModel> categoryList, Context context) {
        this.context = context;
        // Both lists are fresh ArrayList copies, so later changes to the caller's list have no
        // effect here; data must come in through updateList.
        this.categoryList = new ArrayList<>(categoryList);
        this.fullCategoryList = new ArrayList<>(categoryList);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.training_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrainingLogItemModel model = categoryList.get(position);

        // Title followed by the financial implication status
        holder.TrainingTitle.setText(model.trainingtitle + " (" + model.financial_implication_status + ")");

        // Java string concatenation turns a null date or venue into the text "null".
        holder.TrainingDateVenue.setText(model.trainingdate + " " + model.venue);

        String imageUrl = model.trainingbanner;
        // Shows ic_user while the banner loads and also if it fails to load; the image is cropped
        // to a circle and cached on disk.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.TrainingBanner);

        holder.itemView.setOnClickListener(v -> {

            // The selection travels through shared preferences, not intent extras, and each click
            // overwrites the previous training's values.
            SharedPreferences sharedPreferences = context.getSharedPreferences("trainingforum_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putString("trainingid", model.trainingid);
            editor.putString("trainingtitle", model.trainingtitle);
            editor.putString("trainingdate", model.trainingdate);
            editor.putString("trainingvenue", model.venue);
            editor.putString("trainingbanner", model.trainingbanner);
            editor.putString("trainingamount", model.amount);
            // apply writes to disk in the background, but the new values are already in memory for
            // any reader in this process.
            editor.apply();
            Toast.makeText(context, model.trainingtitle, Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(context, TutorTrainingRoom.class);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Matches titles case-insensitively by substring; null or whitespace-only text restores the
     * full list. Only the blank check trims, so " safety" with a leading space matches "Site
     * safety" but not "Safety day". Items with a null title never match a non-blank search.
     */
    public void filter(String text) {
        categoryList.clear();
        if (text == null || text.trim().isEmpty()) {
            categoryList.addAll(fullCategoryList);
        } else {
            String lowerCaseText = text.toLowerCase();
            for (TrainingLogItemModel item : fullCategoryList) {
                if (item.trainingtitle != null && item.trainingtitle.toLowerCase().contains(lowerCaseText)) {
                    categoryList.add(item);
                }
            }
        }
        // Rebinds every visible row, since no per-item change events are computed.
        notifyDataSetChanged();
    }

    /**
     * Replaces both lists but does not reapply any search, so a caller that has filter text must
     * call filter again afterwards.
     */
    public void updateList(List<TrainingLogItemModel> newList) {
        categoryList.clear();
        categoryList.addAll(newList);

        fullCategoryList.clear();
        fullCategoryList.addAll(newList);

        notifyDataSetChanged();
    }

    /**
     * Caches the three views from training_item so they are looked up once per holder, not on
     * every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView TrainingBanner;
        TextView TrainingTitle, TrainingDateVenue;

        public ViewHolder(View itemView) {
            super(itemView);
            TrainingBanner = itemView.findViewById(R.id.TrainingBanner);
            TrainingTitle = itemView.findViewById(R.id.TrainingTitleName);
            TrainingDateVenue = itemView.findViewById(R.id.TrainingDateVenue);
        }
    }
}
