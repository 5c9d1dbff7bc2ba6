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

/**
 * Same rows and click storage as ProductImageAdapter, but a tap opens ProductDetail2.
 */
public class ProductImageAdapter2 extends RecyclerView.Adapter<ProductImageAdapter2.ImageViewHolder> {
    /**
     * The list is kept by reference. Changes made by the caller appear only after a notify call.
     */
    private List<SuperAdminImageModel> imageList;
    private Context context;

    public ProductImageAdapter2(List<SuperAdminImageModel> imageList, Context context) {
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
        Glide.with(context)
                .load(imageModel.getProductimageurl())
                .placeholder(R.drawable.placeholder)
                .into(holder.imageView);

        // Bind the price to the etPrice TextView
        holder.PriceText.setText("₦ " + imageModel.getPrice());
        holder.SpecificproductnameText.setText(imageModel.getSpecificproductname());

        // The stored keys must match the ones ProductDetail2 reads from "product_data".
        holder.itemView.setOnClickListener(v -> {
            SharedPreferences sharedPreferences = context.getSharedPreferences("product_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Store the image URL and product ID for the detail screen
            editor.putString("productimage", imageModel.getProductimageurl());
            editor.putString("productid", imageModel.getProductid());

            // apply changes memory before returning, so the activity started below sees the new
            // product.
            editor.apply();

            Intent intent = new Intent(context, ProductDetail2.class);
            // The context must be an Activity, or the intent needs FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView PriceText, SpecificproductnameText;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.uploadedImage);
            PriceText = itemView.findViewById(R.id.etPrice); // Reference to etPrice
            SpecificproductnameText = itemView.findViewById(R.id.etSpecificproductname);
        }
    }
}
