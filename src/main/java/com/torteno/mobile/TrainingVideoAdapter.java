/*
 * Shows a searchable list of training videos, each with a title, a thumbnail taken from the video
 * itself, and a tap action that opens TutorTrainingVideoPlayerActivity. Two lists are kept:
 * fullVideoList holds every video last supplied, and videoList holds what is currently shown.
 * filter rebuilds videoList from fullVideoList, while updateList replaces both. Either call then
 * tells RecyclerView that everything changed.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class TrainingVideoAdapter extends RecyclerView.Adapter<TrainingVideoAdapter.VideoViewHolder> {

    private final Context context;
    /**
     * Rows currently displayed; getItemCount and onBindViewHolder read only this list.
     */
    private final List<TrainingVideoModel> videoList;
    /**
     * Unfiltered source that filter always searches, so narrowing a search and then widening it
     * again brings back items that had been hidden.
     */
    private final List<TrainingVideoModel> fullVideoList;

    public TrainingVideoAdapter(List<TrainingVideoModel> videos, Context context) {
        this.context = context;
        // Both lists are copied, so later changes to the caller's list do not reach the adapter;
        // updateList is the way to change the contents.
        this.videoList = new ArrayList<>(videos);
        this.fullVideoList = new ArrayList<>(videos);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_uploaded_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        TrainingVideoModel videoModel = videoList.get(position);
        String videoUrl = videoModel.getVideoUrl();

        holder.VideoTitle.setText(videoModel.getVideoTitle());

        if (videoUrl != null && !videoUrl.isEmpty()) {
            // Use the frame at one second as the thumbnail
            Glide.with(context)
                    .load(Uri.parse(videoUrl))
                    .apply(new RequestOptions().frame(1_000_000L))
                    .into(holder.thumbnail);
        } else {
            // Cancels any pending load and empties the image, so a recycled row does not keep
            // showing the previous video's thumbnail.
            Glide.with(context).clear(holder.thumbnail);
        }

        // One listener is shared by the play button and the thumbnail, so tapping either one opens
        // the player with the same URL, id and title extras.
        View.OnClickListener playClick = v -> {
            Intent intent = new Intent(context, TutorTrainingVideoPlayerActivity.class);
            intent.putExtra("VIDEO_URL", videoUrl);
            intent.putExtra("VIDEO_ID", videoModel.getVideoId());
            intent.putExtra("VIDEO_TITLE", videoModel.getVideoTitle());
            context.startActivity(intent);
        };

        holder.playBtn.setOnClickListener(playClick);
        holder.thumbnail.setOnClickListener(playClick);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * A null or blank query restores the full list. Otherwise the match is a case-insensitive
     * substring match, so "intro" matches "Intro to Oils".
     */
    public void filter(String text) {
        videoList.clear();
        if (text == null || text.trim().isEmpty()) {
            videoList.addAll(fullVideoList);
        } else {
            String lowercaseText = text.toLowerCase();
            for (TrainingVideoModel item : fullVideoList) {
                // Videos with a null title never match a non-blank query.
                if (item.getVideoTitle() != null && item.getVideoTitle().toLowerCase().contains(lowercaseText)) {
                    videoList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Resets the search as well: any active filter is lost until filter is called again.
     */
    public void updateList(List<TrainingVideoModel> newList) {
        videoList.clear();
        videoList.addAll(newList);
        fullVideoList.clear();
        fullVideoList.addAll(newList);
        notifyDataSetChanged();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageButton playBtn;
        TextView VideoTitle;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.videoThumbnail);
            playBtn = itemView.findViewById(R.id.btnPlayPause);
            VideoTitle = itemView.findViewById(R.id.videotitle);
        }
    }
}
