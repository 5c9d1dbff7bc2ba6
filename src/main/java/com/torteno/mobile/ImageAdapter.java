package com.torteno.mobile;

import android.content.Context;

import java.util.List;

/**
 * The same image rows as CustomerPainterImageAdapter.
 */
public class ImageAdapter extends CustomerPainterImageAdapter {

    public ImageAdapter(List<ImageModel> imageList, Context context) {
        super(imageList, context);
    }
}
