package com.torteno.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The admin's own products on SuperAdminUploadImage: the rows of ProductImageAdapter (picture,
 * price, name) without its tap, which opens a buyer's product screen.
 */
public class SuperAdminProductImageAdapter extends ProductImageAdapter {

    public SuperAdminProductImageAdapter(List<SuperAdminImageModel> imageList, Context context) {
        super(imageList, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(null);
    }
}
