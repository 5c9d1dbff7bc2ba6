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
 * Lists products with image, price and name. Tapping a row stores that product in "product_data"
 * and opens ProductDetail.
 */
public class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ImageViewHolder> {
    /**
     * The list is held by reference. After a caller changes it, a notify call is needed for the
     * rows to update.
     */
    private List<SuperAdminImageModel> imageList;
    private Context context;

    public ProductImageAdapter(List<SuperAdminImageModel> imageList, Context context) {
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

        // These two keys must match what the detail screen reads.
        holder.itemView.setOnClickListener(v -> {
            // Store the selected product for the detail screen
             SharedPreferences sharedPreferences = context.getSharedPreferences("product_data", Context.MODE_PRIVATE);
             SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putString("productimage", imageModel.getProductimageurl());
            editor.putString("productid", imageModel.getProductid());

            // apply updates the in-memory preferences at once, so the detail screen started next
            // reads the new values.
            editor.apply();

            Intent intent = new Intent(context, ProductDetail.class);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so
            // the context passed in should be an Activity.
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
