/*
 * Binds a list of complaint items into RecyclerView rows. Each row shows the author, the complaint
 * text and the avatar, plus any image, video thumbnail or audio clip the item carries. Every media
 * URL goes through safeUrl, and a blank result keeps that media block hidden. All rows share one
 * MediaPlayer and its button, held in activePlayer and activePlayBtn. toggleAudio starts, pauses
 * or swaps the player, and releasePlayer frees it when the list leaves the window or the adapter
 * is detached from its RecyclerView.
 */
package com.torteno.mobile;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class SuperAdminComplainResponseItemAdapter
        extends RecyclerView.Adapter<SuperAdminComplainResponseItemAdapter.ViewHolder> {

    /**
     * Relative media names are appended to this prefix, so "a.jpg" becomes ApiClient.BASE_URL +
     * "public/errandcategoryimage/a.jpg".
     */
    private static final String BASE_URL =
            ApiClient.BASE_URL + "public/errandcategoryimage/";

    /**
     * Kept by reference as passed in, so getItemCount and onBindViewHolder read whatever the
     * caller's list holds at that moment.
     */
    private final List<ComplainItemModel> commentList;
    private final Context context;

    /* ===== Audio handling for sender ===== */
    private MediaPlayer activePlayer = null;
    /**
     * Button of the clip held in activePlayer. It is set only in the prepared listener, so it
     * stays null while a clip is still buffering. A second tap on the same button in that window
     * releases the loading player and starts a fresh one.
     */
    private ImageView activePlayBtn = null;
    /** Releases the clip when the list leaves the window, so it stops with the screen. */
    private final View.OnAttachStateChangeListener windowListener =
            new View.OnAttachStateChangeListener() {
                // Nothing is needed on attach, because a clip only starts from a tap.
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Frees the player and resets the play icon when the RecyclerView leaves the
                    // window.
                    releasePlayer();
                }
            };

    public SuperAdminComplainResponseItemAdapter(List<ComplainItemModel> commentList, Context context) {
        this.commentList = commentList;
        // Used for inflating rows, for Glide requests and for the toasts shown on playback errors.
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while still giving the inflated
        // layout the parent's layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_comment_mesage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ComplainItemModel model = commentList.get(position);

        // Username and comment
        holder.userName.setText(model.username);
        holder.commentText.setText(model.complaints);

        // Profile image
        Glide.with(context)
                .load(model.userpix)
                .circleCrop()
                .placeholder(R.drawable.ic_user)
                .into(holder.profileImage);

        // === RESET VISIBILITY ===
        holder.imageMessage.setVisibility(View.GONE);
        // Holders are reused, so every media block is hidden again before this item's URLs decide
        // which ones to show.
        holder.videoContainer.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.GONE);
        holder.fileLayout.setVisibility(View.GONE);
        // The icon is reset so a recycled row never shows a pause icon for a clip it does not own.
        holder.audioPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        // If this reused button was the active one, the reference is dropped, so a later
        // releasePlayer or swap cannot reset the icon of a row now showing another item.
        if (activePlayBtn == holder.audioPlayBtn) activePlayBtn = null;

        // safeUrl turns null or blank into "", so each isEmpty test below hides the block in that
        // case.
        String imageUrl = safeUrl(model.complaintimage_url);
        String videoUrl = safeUrl(model.complaintvideo_url);
        String audioUrl = safeUrl(model.complaintaudio_url);

        // === IMAGE ===
        if (!imageUrl.isEmpty()) {
            holder.imageMessage.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl).into(holder.imageMessage);
        }

        // === VIDEO ===
        if (!videoUrl.isEmpty()) {
            holder.videoContainer.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .asBitmap()
                    .load(videoUrl)
                    .frame(1_000_000)
                    .into(holder.videoThumbnail);
        }

        // === AUDIO (IN-APP ONLY) ===
        if (!audioUrl.isEmpty()) {
            holder.audioLayout.setVisibility(View.VISIBLE);

            // The lambda captures this item's audioUrl and the holder's button, so a tap plays the
            // clip of the item bound at that moment.
            holder.audioPlayBtn.setOnClickListener(v ->
                    toggleAudio(audioUrl, holder.audioPlayBtn)
            );
        }


    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registering here makes windowListener release the player whenever the list is detached
        // from its window.
        recyclerView.addOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed before the adapter goes, so a detached adapter cannot be called
        // on window changes. Any playing clip is then released.
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        releasePlayer();
    }

    /**
     * Frees the shared player if one exists and puts the play icon back on its button. Calling it
     * with nothing active does nothing.
     */
    private void releasePlayer() {
        if (activePlayer != null) {
            activePlayer.release();
            activePlayer = null;
        }
        if (activePlayBtn != null) {
            activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
            activePlayBtn = null;
        }
    }

    /* ===================== HELPERS ===================== */

    private String safeUrl(String url) {
        // Null, "" and whitespace-only values all become "", which callers treat as no media.
        if (url == null || url.trim().isEmpty()) return "";
        // The test also passes "https" values unchanged. "clip.mp3" becomes BASE_URL + "clip.mp3".
        if (!url.startsWith("http")) return BASE_URL + url;
        return url;
    }

    /* ===================== AUDIO ===================== */

    private void toggleAudio(String url, ImageView playBtn) {
        // Tapping the playing button pauses its clip, and tapping it again resumes it. Any other
        // tap releases the current clip and starts the tapped one.
        try {
            // This branch is only the same-button case with a prepared player. It flips pause and
            // resume and never reloads the clip.
            if (activePlayer != null && playBtn == activePlayBtn) {
                if (activePlayer.isPlaying()) {
                    activePlayer.pause();
                    playBtn.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    activePlayer.start();
                    playBtn.setImageResource(android.R.drawable.ic_media_pause);
                }
                return;
            }

            // A tap on a different button frees the old player first and restores its button's
            // play icon, so only one clip ever plays.
            if (activePlayer != null) {
                activePlayer.release();
                activePlayer = null;
                if (activePlayBtn != null)
                    activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                activePlayBtn = null;
            }

            activePlayer = new MediaPlayer();
            // setDataSource can throw. The catch below then frees this new player.
            activePlayer.setDataSource(url);
            // prepareAsync() buffers in the background; playback starts once the stream is ready.
            activePlayer.setOnPreparedListener(mp -> {
                mp.start();
                playBtn.setImageResource(android.R.drawable.ic_media_pause);
                activePlayBtn = playBtn;
            });
            // Returning false makes MediaPlayer call the completion listener after an error, which
            // resets the icon and frees the player.
            activePlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
                return false;
            });
            // The listeners fire later on the main thread, so the completion listener set just
            // below is in place before playback can end.
            activePlayer.prepareAsync();

            // At the end of a clip, or after an error, the button returns to play and the shared
            // state is cleared, so the next tap starts from scratch.
            activePlayer.setOnCompletionListener(mp -> {
                playBtn.setImageResource(android.R.drawable.ic_media_play);
                mp.release();
                activePlayer = null;
                activePlayBtn = null;
            });

        } catch (Exception e) {
            // A failure in setDataSource or prepareAsync releases the failed player and shows a
            // toast.
            if (activePlayer != null) {
                // Only the player is cleared here. activePlayBtn is not set until preparation
                // succeeds.
                activePlayer.release();
                activePlayer = null;
            }
            Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
        }
    }

    /* ===================== VIEW HOLDER ===================== */

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView profileImage;
        TextView userName;
        TextView commentText;

        ImageView imageMessage;

        FrameLayout videoContainer;
        ImageView videoThumbnail;

        LinearLayout audioLayout;
        ImageView audioPlayBtn;

        LinearLayout fileLayout;
        ImageView fileIcon;

        /**
         * Looks up each child view once per inflated row, so binding does no view searches.
         */
        ViewHolder(View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profile_image);
            userName = itemView.findViewById(R.id.name);
            commentText = itemView.findViewById(R.id.text_message_sent);

            imageMessage = itemView.findViewById(R.id.image_message_sent);

            videoThumbnail = itemView.findViewById(R.id.video_thumbnail_sent);
            videoContainer = itemView.findViewById(R.id.video_container_sent);

            audioLayout = itemView.findViewById(R.id.audio_container_sent);
            audioPlayBtn = itemView.findViewById(R.id.audio_play_button_sent);

            fileLayout = itemView.findViewById(R.id.file_container_sent);
            fileIcon = itemView.findViewById(R.id.file_icon_sent);
        }
    }
}
