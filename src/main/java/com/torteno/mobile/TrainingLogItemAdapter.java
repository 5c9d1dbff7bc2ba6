/*
 * Shows training cards in a searchable list and, on tap, sends the user to either the TrainingRoom
 * or the PainterTrainingAmount screen. categoryList holds the rows on screen, while
 * fullCategoryList holds every row and is the source that filter searches. Only updateList changes
 * fullCategoryList. Before starting either screen, the tapped training's fields are written to the
 * "trainingforum_data" preferences. For items marked "Monitized", an asynchronous payment-status
 * request decides which screen opens, and any error or network failure leads to
 * PainterTrainingAmount.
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

public class TrainingLogItemAdapter extends RecyclerView.Adapter<TrainingLogItemAdapter.ViewHolder> {

    /**
     * Rows currently displayed; adapter positions index into this list, so it changes with every
     * filter call.
     */
    private final List<TrainingLogItemModel> categoryList;
    /**
     * Unfiltered copy that filter reads from; only updateList replaces its contents.
     */
    private final List<TrainingLogItemModel> fullCategoryList;
    private final Context context;
    /**
     * Retrofit proxy built once in the constructor and reused for every tap.
     */
    private final GetTrainingPaymentStatus getTrainingPaymentStatus;
    private AlertDialog progressDialog;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View cardView = LayoutInflater.from(context).inflate(R.layout.training_item, parent, false);
        return new ViewHolder(cardView);
    }

    // Constructor
    public TrainingLogItemAdapter(List<TrainingLogItemModel> categoryList, Context context) {
        this.context = context;
        // Both lists are separate copies of the caller's list, so clearing categoryList in filter
        // never empties fullCategoryList or the caller's list.
        this.categoryList = new ArrayList<>(categoryList);
        this.fullCategoryList = new ArrayList<>(categoryList);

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
        // Reads from the filtered list, so the bound row always matches what the current filter
        // shows.
        TrainingLogItemModel category = categoryList.get(position);
        // Appends the status in brackets, e.g. title "Spray Basics" with status "Monitized" shows
        // "Spray Basics (Monitized)"; a null field appears as the text null.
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

        // The listener is set again on every bind, so a recycled holder acts on the item it now
        // shows rather than the one it first held.
        holder.itemView.setOnClickListener(v -> {


                // Retrieve the painter ID from SharedPreferences
                SharedPreferences sharedPref = context.getSharedPreferences("painter_data", Context.MODE_PRIVATE);
                // When no painter id is stored, the literal "defaultValue" is what gets sent to
                // the payment-status call.
                String painter = sharedPref.getString("painterid", "defaultValue");
            // Exact, case-sensitive match; any other status, including null, skips the network
            // call and opens TrainingRoom directly.
            if("Monitized".equals(category.financial_implication_status)){

                // Call API to check the payment status
                Call<TrainingPaymentStatusModel> call = getTrainingPaymentStatus.submitForm(
                        painter,
                        category.trainingid
                );

                // enqueue returns at once; the screen is chosen only when the callback runs, so a
                // quick second tap can start a second request.
                call.enqueue(new Callback<TrainingPaymentStatusModel>() {
                    @Override
                    public void onResponse(Call<TrainingPaymentStatusModel> call, Response<TrainingPaymentStatusModel> response) {


                        // A non-2xx reply or an empty body is treated as unpaid and handled by
                        // openPaymentScreen.
                        if (response.isSuccessful() && response.body() != null) {

                            TrainingPaymentStatusModel paymentModel = response.body();
                            String status = paymentModel.getpayment_status();
                            // Only the exact string "1" grants access; "0", any other value or a
                            // null status opens the payment screen instead.
                            if ("1".equals(status)) {

                                Toast.makeText(context, "Access granted", Toast.LENGTH_SHORT).show();

                                // Store data in SharedPreferences for TrainingRoom screen
                                SharedPreferences sharedPref = context.getSharedPreferences("trainingforum_data", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putString("trainingid", category.trainingid);
                                editor.putString("trainingtitle", category.trainingtitle);
                                editor.putString("trainingdate", category.trainingdate);
                                editor.putString("trainingvenue", category.venue);
                                editor.putString("trainingbanner", category.trainingbanner);
                                editor.putString("trainingamount", category.amount);
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background, so the next screen started below sees
                                // these values.
                                editor.apply();

                                // Start the TrainingRoom activity
                                Intent intent = new Intent(context, TrainingRoom.class);
                                context.startActivity(intent);

                            } else {

                                // Store data in SharedPreferences for PainterTrainingAmount screen
                                SharedPreferences sharedPref = context.getSharedPreferences("trainingforum_data", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putString("trainingid", category.trainingid);
                                editor.putString("trainingtitle", category.trainingtitle);
                                editor.putString("trainingdate", category.trainingdate);
                                editor.putString("trainingvenue", category.venue);
                                editor.putString("trainingbanner", category.trainingbanner);
                                editor.putString("trainingamount", category.amount);
                                editor.apply();

                                // Unlike the granted branch, this path shows the training title
                                // rather than an access message.
                                Toast.makeText(context, category.trainingtitle, Toast.LENGTH_SHORT).show();
                                // Start the PainterTrainingAmount activity
                                Intent intent = new Intent(context, PainterTrainingAmount.class);
                                context.startActivity(intent);

                            }
                        } else {
                            // Server errors lead to the same screen as an unpaid status, so the
                            // user can still proceed to payment.
                            openPaymentScreen(category);
                        }
                    }

                    // Shared by the error-response and network-failure paths; it writes the same
                    // keys as the unpaid branch before opening PainterTrainingAmount.
                    private void openPaymentScreen(TrainingLogItemModel trainingLogItemModel) {
                        // Store data in SharedPreferences for PainterTrainingAmount screen
                        SharedPreferences sharedPref = context.getSharedPreferences("trainingforum_data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("trainingid", trainingLogItemModel.trainingid);
                        editor.putString("trainingtitle", trainingLogItemModel.trainingtitle);
                        editor.putString("trainingdate", trainingLogItemModel.trainingdate);
                        editor.putString("trainingvenue", trainingLogItemModel.venue);
                        editor.putString("trainingbanner", trainingLogItemModel.trainingbanner);
                        editor.putString("trainingamount", trainingLogItemModel.amount);
                        editor.apply();

                        Toast.makeText(context, trainingLogItemModel.trainingtitle, Toast.LENGTH_SHORT).show();
                        // Start the PainterTrainingAmount activity
                        Intent intent = new Intent(context, PainterTrainingAmount.class);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onFailure(Call<TrainingPaymentStatusModel> call, Throwable t) {
                        // A network failure does not retry; it goes straight to the payment
                        // screen.
                        openPaymentScreen(category);
                    }
                });

            }else{

                // Store data in SharedPreferences for TrainingRoom screen
                sharedPref = context.getSharedPreferences("trainingforum_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("trainingid", category.trainingid);
                editor.putString("trainingtitle", category.trainingtitle);
                editor.putString("trainingdate", category.trainingdate);
                editor.putString("trainingvenue", category.venue);
                editor.putString("trainingbanner", category.trainingbanner);
                editor.putString("trainingamount", category.amount);
                // Written before startActivity so the values are already stored when TrainingRoom
                // starts.
                editor.apply();

                Toast.makeText(context, category.trainingtitle, Toast.LENGTH_SHORT).show();
                // Start the TrainingRoom activity
                Intent intent = new Intent(context, TrainingRoom.class);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {

        // Counts the filtered list, so RecyclerView shows only matching rows.
        return categoryList.size();
    }

    /**
     * Looks up the three views once per inflated card so onBindViewHolder can set them without
     * repeated findViewById calls.
     */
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
     * Case-insensitive substring match on the title: "paint" matches "Interior Painting". A blank
     * or null query restores every row. The query is checked for blankness after trimming but
     * matched untrimmed, so " paint" with a leading space needs that space in the title.
     */
    public void filter(String text) {
        categoryList.clear();
        if (text == null || text.trim().isEmpty()) {
            // If search box is empty, show all items
            categoryList.addAll(fullCategoryList);
        } else {
            String lowerCaseText = text.toLowerCase();
            for (TrainingLogItemModel item : fullCategoryList) {
                // Rows with a null title can never match a non-blank query and are left out.
                if (item.trainingtitle != null) {
                    if (item.trainingtitle.toLowerCase().contains(lowerCaseText)) {
                        categoryList.add(item);
                    }
                }
            }

        }
        // Refreshes every row without item animations, since the list can change arbitrarily.
        notifyDataSetChanged();
    }

    /**
     * Replaces both lists, which also drops any active filter; the contents are copied, so later
     * changes to newList do not reach the adapter.
     */
    public void updateList(List<TrainingLogItemModel> newList) {
        categoryList.clear();
        categoryList.addAll(newList);
        fullCategoryList.clear();
        fullCategoryList.addAll(newList);
        notifyDataSetChanged();
    }

}
