/*
 * Binds each ImageModel of a caller-owned list to a row inflated from item_uploaded_image. The
 * picture is loaded with Glide and the upload date is written as text. The adapter keeps the list
 * reference it is given, so callers change rows by editing that list and calling a notify method.
 */
package com.torteno.mobile;

import android.content.Context;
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
 * Shows a painter's uploaded images with their upload dates.
 */
public class CustomerPainterImageAdapter extends RecyclerView.Adapter<CustomerPainterImageAdapter.ImageViewHolder> {

    private final List<ImageModel> imageList;
    private final Context context;

    public CustomerPainterImageAdapter(List<ImageModel> imageList, Context context) {
        this.imageList = imageList;
        this.context = context;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's XML layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_uploaded_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ImageModel imageModel = imageList.get(position);
        // Glide shows the placeholder drawable until the URL has loaded.
        Glide.with(context)
                .load(imageModel.getImageUrl())
                .placeholder(R.drawable.placeholder)
                .into(holder.imageView);
        // The date string is shown exactly as the server sent it, with no formatting.
        holder.dateText.setText(imageModel.getUploadedAt());
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on every call, so the count follows its current size.
        return imageList.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView dateText;

        /**
         * Looks up both views once per inflated row, and onBindViewHolder reuses them on each
         * bind.
         */
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.uploadedImage);
            dateText = itemView.findViewById(R.id.uploadedDate);
        }
    }
}
