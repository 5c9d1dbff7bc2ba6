/*
 * Shows training programs as rows with a title, date, venue and banner, and lets the list be
 * narrowed by title. Clicking a row saves that training's fields to "trainingforum_data" and opens
 * ParticipantTrainingTransactions. fullCategoryList keeps everything from the last updateList
 * call. categoryList holds the filtered rows that the RecyclerView actually reads.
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

public class TutorTrainingLogTransactionsItemAdapter extends RecyclerView.Adapter<TutorTrainingLogTransactionsItemAdapter.ViewHolder> {

    private final Context context;
    /**
     * Visible rows; getItemCount and onBindViewHolder both read this list, never the full one.
     */
    private final List<TrainingLogItemModel> categoryList;
    /**
     * Master list that filter draws from, so clearing the search brings back every loaded item.
     */
    private final List<TrainingLogItemModel> fullCategoryList;

    private AlertDialog progressDialog;

    public TutorTrainingLogTransactionsItemAdapter(List<TrainingLogItemModel> categoryList, Context context) {
        this.context = context;
        // Copies the incoming list twice, so the caller's list and this adapter's lists are
        // independent afterwards.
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
        // The position refers to the filtered list, so the same item can sit at different
        // positions before and after a search.
        TrainingLogItemModel model = categoryList.get(position);

        // Title followed by the financial implication status
        holder.TrainingTitle.setText(model.trainingtitle + " (" + model.financial_implication_status + ")");

        holder.TrainingDateVenue.setText(model.trainingdate + " " + model.venue);

        String imageUrl = model.trainingbanner;
        // ic_user stands in both while loading and on failure; DiskCacheStrategy.ALL keeps the
        // original and the transformed images on disk.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.TrainingBanner);

        holder.itemView.setOnClickListener(v -> {

            // Stores the chosen training under fixed keys, replacing whatever an earlier click
            // saved; the next screen is opened without extras.
            SharedPreferences sharedPreferences = context.getSharedPreferences("trainingforum_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putString("trainingid", model.trainingid);
            editor.putString("trainingtitle", model.trainingtitle);
            editor.putString("trainingdate", model.trainingdate);
            editor.putString("trainingvenue", model.venue);
            editor.putString("trainingbanner", model.trainingbanner);
            editor.putString("trainingamount", model.amount);
            // apply is asynchronous on disk but updates the in-memory preferences at once.
            editor.apply();
            Toast.makeText(context, model.trainingtitle, Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(context, ParticipantTrainingTransactions.class);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Rebuilds the visible list from the master list using a case-insensitive contains on the
     * title. Example: "first" matches "First Aid" and "Airway first steps". Null or blank text
     * shows everything, and items whose title is null are dropped whenever a search is active.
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
        notifyDataSetChanged();
    }

    /**
     * Resets both lists to the new data and shows it unfiltered; the calling activity reapplies
     * its search text right after.
     */
    public void updateList(List<TrainingLogItemModel> newList) {
        categoryList.clear();
        categoryList.addAll(newList);

        fullCategoryList.clear();
        fullCategoryList.addAll(newList);

        notifyDataSetChanged();
    }

    /**
     * Holds the banner, title and date-venue views looked up once from training_item.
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
