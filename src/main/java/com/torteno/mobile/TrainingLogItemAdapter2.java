/*
 * Shows the same searchable training cards as TrainingLogItemAdapter, but a tap posts the tutor's
 * stored video details to the tapped training instead of opening a screen. The tutor fields are
 * read from the "tutor_data" preferences at tap time and sent with the item's trainingid through
 * painterPostTrainingMessageApiService. The result is reported only by a toast. Filtering and list
 * replacement work on the same pair of lists as the other adapter: categoryList is shown and
 * fullCategoryList is the source for filtering.
 */
package com.torteno.mobile;

import android.content.Context;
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

public class TrainingLogItemAdapter2 extends RecyclerView.Adapter<TrainingLogItemAdapter2.ViewHolder> {

    private final List<TrainingLogItemModel> categoryList;
    private final List<TrainingLogItemModel> fullCategoryList;
    /**
     * Built from RetrofitClient in the constructor; every tap sends its post through this service.
     */
    private PainterPostTrainingMessageApiService2 painterPostTrainingMessageApiService;
    private final Context context;
    private final GetTrainingPaymentStatus getTrainingPaymentStatus;
    private AlertDialog progressDialog;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(context).inflate(R.layout.training_item, parent, false);
        return new ViewHolder(cardView);
    }

    // Constructor
    public TrainingLogItemAdapter2(List<TrainingLogItemModel> categoryList, Context context) {
        this.context = context;
        // Separate copies, so filter can clear the shown list while fullCategoryList keeps every
        // row.
        this.categoryList = new ArrayList<>(categoryList);
        this.fullCategoryList = new ArrayList<>(categoryList);
        painterPostTrainingMessageApiService = RetrofitClient.getClient().create(PainterPostTrainingMessageApiService2.class);
        //Initialize Retrofit and the API service
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Create an instance of the API interface
        getTrainingPaymentStatus = retrofit.create(GetTrainingPaymentStatus.class);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrainingLogItemModel category = categoryList.get(position);
        // Same label format as the other adapter, e.g. "Spray Basics (Monitized)".
        holder.TrainingTitle.setText(category.trainingtitle + " (" + category.financial_implication_status + ")");
        holder.TrainingDateVenue.setText(category.trainingdate + " " + category.venue);

        // Load image using Glide
        String imageUrl = category.trainingbanner;
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_user) // Placeholder image while loading
                .error(R.drawable.ic_user) // Image to display in case of error
                .circleCrop() // Crops the image into a circle
                .diskCacheStrategy(DiskCacheStrategy.ALL) // Cache both the original and the transformed image on disk
                .into(holder.TrainingBanner);

        // Preferences are read at click time, so tapping after a new tutor video is stored sends
        // the latest values.
        holder.itemView.setOnClickListener(v -> {
            // Fetch the tutor's data from SharedPreferences
            SharedPreferences sharedPref = context.getSharedPreferences("tutor_data", Context.MODE_PRIVATE);
            // Any other key missing from "tutor_data" is sent as the literal "defaultValue".
            String tutorid = sharedPref.getString("tutorid", null);
            String firstname = sharedPref.getString("firstname", "defaultValue");
            String tutorpix = sharedPref.getString("tutorpix", "defaultValue");
            String videourl = sharedPref.getString("videourl", null);
            String trainingmessageid = sharedPref.getString("trainingmessageid", "defaultValue");
            // tutorid and videourl must both be present; if either is missing, the tap ends here
            // with a toast and no request is sent.
            if (tutorid == null || videourl == null) {
                Toast.makeText(context, "No tutor video found. Please try again.", Toast.LENGTH_SHORT).show();
                return;
            }

            // The same stored video goes to whichever training is tapped, so tapping several cards
            // posts it to each of them.
            Call<PainterChatPagePostResponseModel> call = painterPostTrainingMessageApiService.submitForm(
                    tutorid, firstname, tutorpix, videourl, trainingmessageid, category.trainingid);

            call.enqueue(new Callback<PainterChatPagePostResponseModel>() {
                @Override
                public void onResponse(Call<PainterChatPagePostResponseModel> call, Response<PainterChatPagePostResponseModel> response) {
                    // Success means only a 2xx reply with a non-null body; the body's contents are
                    // not inspected.
                    if (response.isSuccessful() && response.body() != null) {
                        Toast.makeText(context, "Video Sent To Training Room of Title : " + category.trainingtitle, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PainterChatPagePostResponseModel> call, Throwable t) {
                    // Shows the throwable's message, which may be null and then appears as
                    // "Network error: null".
                    Toast.makeText(context, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        });



    }

    @Override
    public int getItemCount() {

        // Size of the filtered list, so only matching cards are bound.
        return categoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView TrainingTitle;
        TextView TrainingDateVenue;
        ImageView TrainingBanner;

        public ViewHolder(View v) {
            super(v);
            TrainingBanner = v.findViewById(R.id.TrainingBanner);
            TrainingTitle = v.findViewById(R.id.TrainingTitleName);
            TrainingDateVenue = v.findViewById(R.id.TrainingDateVenue);
        }
    }

    /**
     * Case-insensitive title substring search over fullCategoryList; a blank query shows every
     * row, and rows with null titles are skipped otherwise.
     */
    public void filter(String text) {
        categoryList.clear();
        if (text == null || text.trim().isEmpty()) {
            // If search box is empty, show all items
            categoryList.addAll(fullCategoryList);
        } else {
            String lowerCaseText = text.toLowerCase();
            for (TrainingLogItemModel item : fullCategoryList) {
                if (item.trainingtitle != null) {
                    if (item.trainingtitle.toLowerCase().contains(lowerCaseText)) {
                        categoryList.add(item);
                    }
                }
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Resets both lists to newList's contents, which clears any filter in effect.
     */
    public void updateList(List<TrainingLogItemModel> newList) {
        categoryList.clear();
        categoryList.addAll(newList);
        fullCategoryList.clear();
        fullCategoryList.addAll(newList);
        notifyDataSetChanged();
    }

}
