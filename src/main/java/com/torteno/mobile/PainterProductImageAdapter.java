/*
 * Fills a RecyclerView with product rows, each showing an image loaded through Glide, a price and
 * a product name. Tapping a row writes that product's fields to the product_data preferences and
 * starts ProductDetail3.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class PainterProductImageAdapter extends RecyclerView.Adapter<PainterProductImageAdapter.ImageViewHolder> {

    /**
     * Kept by reference and read on every bind and count, so it must not be null.
     */
    private List<SuperAdminImageModel> imageList;
    private Context context;

    public PainterProductImageAdapter(List<SuperAdminImageModel> imageList, Context context) {
        this.imageList = imageList;
        this.context = context;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_superadminuploaded_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        SuperAdminImageModel imageModel = imageList.get(position);

        // The placeholder stays in place until the image arrives. Calling into on a recycled
        // holder's ImageView makes Glide replace any load still pending for that view.
        Glide.with(context)
                .load(imageModel.getProductimageurl())
                .placeholder(R.drawable.placeholder)
                .into(holder.imageView);
        // The price string is shown as received after the naira sign and a space, so a price of
        // "2500" reads "₦ 2500".
        holder.PriceText.setText("₦ " + imageModel.getPrice());
        holder.SpecificproductnameText.setText(imageModel.getSpecificproductname());

        // Set click listener on the item view
        holder.itemView.setOnClickListener(v -> {
            // Save product data to SharedPreferences
            SharedPreferences sharedPreferences = context.getSharedPreferences("product_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("productimage", imageModel.getProductimageurl());
            editor.putString("productid", imageModel.getProductid());
            editor.putString("price", imageModel.getPrice());
            editor.putString("stock", imageModel.getStock());
            editor.putString("productname", imageModel.getSpecificproductname());
            editor.putString("description", imageModel.getDescription());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the screen started next reads the new values.
            editor.apply();

            // Navigate to ProductDetail3
            Intent intent = new Intent(context, ProductDetail3.class);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * Finds the three views once per holder, so binding does not repeat the lookups.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView PriceText;
        TextView SpecificproductnameText;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.uploadedImage);
            PriceText = itemView.findViewById(R.id.etPrice);
            SpecificproductnameText = itemView.findViewById(R.id.etSpecificproductname);
        }
    }
}
