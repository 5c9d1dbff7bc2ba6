package com.torteno.mobile;

import android.content.Context;

import java.util.List;

/**
 * The painter's own uploaded videos, shown and played as CustomerPainterVideoAdapter does.
 */
public class VideoAdapter extends CustomerPainterVideoAdapter {

    public VideoAdapter(List<VideoModel> videos, Context context) {
        super(videos, context);
    }
}
