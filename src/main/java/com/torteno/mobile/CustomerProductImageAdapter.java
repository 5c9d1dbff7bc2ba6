/*
 * Adds a row tap to the product list adapter it extends. The base class binds each row first, then
 * a click listener saves that product's image URL and id to preferences and opens the detail
 * screen.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The product rows of ProductImageAdapter for the customer's store: a tap stores the product in
 * "product_data" and opens ProductDetail4, whose back button returns to CustomerProductStore.
 */
public class CustomerProductImageAdapter extends ProductImageAdapter {

    /**
     * Own references to the constructor arguments, which the click handler uses to read the row's
     * model and start the activity.
     */
    private final List<SuperAdminImageModel> imageList;
    private final Context context;

    public CustomerProductImageAdapter(List<SuperAdminImageModel> imageList, Context context) {
        super(imageList, context);
        this.imageList = imageList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SuperAdminImageModel imageModel = imageList.get(position);

        // The listener is set again on every bind, replacing any earlier one on itemView, so a
        // recycled row always opens its current product.
        holder.itemView.setOnClickListener(v -> {
            SharedPreferences sharedPreferences = context.getSharedPreferences("product_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("productimage", imageModel.getProductimageurl());
            editor.putString("productid", imageModel.getProductid());
            // apply() updates the in-memory preferences at once and writes to disk later, so
            // ProductDetail4 can read both keys as soon as it starts.
            editor.apply();

            Intent intent = new Intent(context, ProductDetail4.class);
            context.startActivity(intent);
        });
    }
}
