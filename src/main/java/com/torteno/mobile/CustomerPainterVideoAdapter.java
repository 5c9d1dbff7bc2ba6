package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Binds each VideoModel to a thumbnail; tapping either the thumbnail or the play button opens
 * CustomerPainterVideoPlayerActivity with the URL.
 */
public class CustomerPainterVideoAdapter extends RecyclerView.Adapter<CustomerPainterVideoAdapter.VideoViewHolder> {

    private final List<VideoModel> videos;
    private final Context context;

    public CustomerPainterVideoAdapter(List<VideoModel> videos, Context context) {
        this.videos = videos;
        // The context starts Activities in the click handlers, so it should be an Activity; a
        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        this.context = context;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_uploaded_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        VideoModel videoModel = videos.get(position);
        String videoUrl = videoModel.getVideoUrl();

        // Use Glide to load a thumbnail from the video URL
        // The frame at one second into the video is used as the thumbnail
        if (videoUrl != null && !videoUrl.isEmpty()) {
            Glide.with(context)
                    .load(Uri.parse(videoUrl))
                    .apply(new RequestOptions().frame(1000000)) // 1000000 microseconds = 1 second
                    .into(holder.thumbnail);
        }

        // Set an OnClickListener for the play button
        holder.playBtn.setOnClickListener(v -> {
            // Create an Intent to launch the video player activity
            Intent intent = new Intent(context, CustomerPainterVideoPlayerActivity.class);
            intent.putExtra("VIDEO_URL", videoUrl); // Pass the video URL to the new activity
            context.startActivity(intent);
        });

        // Play the video when the thumbnail is clicked
        holder.thumbnail.setOnClickListener(v -> {
            // Create an Intent to launch the video player activity
            Intent intent = new Intent(context, CustomerPainterVideoPlayerActivity.class);
            intent.putExtra("VIDEO_URL", videoUrl); // Pass the video URL to the new activity
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageButton playBtn;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.videoThumbnail);
            playBtn = itemView.findViewById(R.id.btnPlayPause);
        }
    }
}
