/*
 * Binds each comment to a row with the author's circular picture, the text and whichever media the
 * comment carries: an image, a video thumbnail, an audio player or a document entry.
 * onBindViewHolder first hides all media, then turns server paths into full URLs under one image
 * folder. Where a dedicated URL is missing, it classifies file_url by its extension using the
 * helper methods. Audio plays through one MediaPlayer shared by all rows and tracked together with
 * the button that owns it. toggleAudio moves that player between rows, and releasePlayer frees it
 * when the list leaves the window or the adapter is detached.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CommentPageItemAdapter
        extends RecyclerView.Adapter<CommentPageItemAdapter.ViewHolder> {

    /**
     * The same list object the activity refills; getItemCount and binding read it live, so changes
     * appear once the activity notifies the adapter.
     */
    private final List<CommentPageItemModel> commentList;
    private final Context context;

    /**
     * Prefix for media paths that the server returns without a scheme.
     */
    private static final String BASE_URL =
            ApiClient.BASE_URL + "public/errandcategoryimage/";

    public CommentPageItemAdapter(List<CommentPageItemModel> commentList,
                                  Context context) {
        this.commentList = commentList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_comment_mesage,
                        parent,
                        false);

        return new ViewHolder(view);
    }

    /**
     * The single player shared by every row and the play button that currently owns it; the button
     * is recorded only after preparation finishes.
     */
    private MediaPlayer activePlayer = null;
    private ImageView activePlayBtn = null;

    /**
     * Frees the player once the list's view leaves the window, e.g. when its screen is destroyed.
     */
    private final View.OnAttachStateChangeListener detachReleaser = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            releasePlayer();
        }
    };

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CommentPageItemModel model = commentList.get(position);
        // The delete control is hidden for every comment in this list.
        holder.deletecomment.setVisibility(View.GONE);
        // Username
        holder.userName.setText(model.paintername);

        // Comment text
        holder.commentText.setText(model.comments);

        // Profile image (circle)
        Glide.with(context)
                .load(model.painterpix)
                .apply(
                        RequestOptions.circleCropTransform()
                                .placeholder(R.drawable.ic_user)
                                .error(R.drawable.ic_user)
                )
                .into(holder.profileImage);

        // Hide all media by default
        holder.imageMessage.setVisibility(View.GONE);
        holder.videoContainer.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.GONE);
        holder.fileLayout.setVisibility(View.GONE);
        // A recycled row may still show a pause icon from an earlier comment, so the icon is
        // reset; if this button was the active one, dropping the link makes a later tap on this
        // row start a fresh player rather than pause the old one.
        holder.audioPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        if (activePlayBtn == holder.audioPlayBtn) activePlayBtn = null;

        // -------------------------------
        // BASE URL SUPPORT
        // -------------------------------
        String videoUrl = model.commentvideo_url != null ? model.commentvideo_url : "";
        String imageUrl = model.commentimage_url != null ? model.commentimage_url : "";
        String audioUrl = model.commentaudio_url != null ? model.commentaudio_url : "";
        String fileUrl  = model.file_url != null ? model.file_url : "";

        // Anything not starting with "http" (which also matches "https") is treated as a server
        // path, so "a.jpg" becomes BASE_URL + "a.jpg".
        if (!imageUrl.isEmpty() && !imageUrl.startsWith("http")) {
            imageUrl = BASE_URL + imageUrl;
        }

        if (!videoUrl.isEmpty() && !videoUrl.startsWith("http")) {
            videoUrl = BASE_URL + videoUrl;
        }

        if (!audioUrl.isEmpty() && !audioUrl.startsWith("http")) {
            audioUrl = BASE_URL + audioUrl;
        }

        if (!fileUrl.isEmpty() && !fileUrl.startsWith("http")) {
            fileUrl = BASE_URL + fileUrl;
        }

        // ---- Media detection from the file extension ----
        if (videoUrl.isEmpty() && isVideoUrl(fileUrl)) {
            videoUrl = fileUrl;
        }
        if (imageUrl.isEmpty() && isImageUrl(fileUrl)) {
            imageUrl = fileUrl;
        }
        if (audioUrl.isEmpty() && isAudioUrl(fileUrl)) {
            audioUrl = fileUrl;
        }

        // -------------------------------
        // IMAGE
        // -------------------------------
        if (!imageUrl.isEmpty()) {
            holder.imageMessage.setVisibility(View.VISIBLE);
            holder.imageMessage.setClickable(true);
            holder.imageMessage.setFocusable(true);
            holder.imageMessage.bringToFront();
            holder.imageMessage.requestLayout();

            Glide.with(context)
                    .load(imageUrl.trim())
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(holder.imageMessage);

            final String imgUrl = imageUrl;
            holder.imageMessage.setOnClickListener(v -> {

                // For sales items (salescode "1"), the tapped image URL and imageid are stored in
                // product_data before ProductDetail opens; any other image only shows a toast with
                // its URL.
                if ("1".equals(model.salescode)) {
                    // Save product data in SharedPreferences
                    SharedPreferences sharedPreferences = context.getSharedPreferences("product_data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("productimage", imgUrl);
                    editor.putString("productid", model.imageid);
                    editor.apply();

                    Intent intent = new Intent(context, ProductDetail.class);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "Image clicked: " + imgUrl, Toast.LENGTH_SHORT).show();
                }
            });
        }

        // -------------------------------
        // VIDEO
        // -------------------------------
        if (!videoUrl.isEmpty()) {
            holder.videoContainer.setVisibility(View.VISIBLE);

            // Prevent parent layout from intercepting clicks
            holder.videoContainer.setClickable(false);
            holder.videoContainer.setFocusable(false);

            // Uses the frame at one second (1_000_000 microseconds) as the video thumbnail, with
            // the video icon shown while loading and on failure.
            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(videoUrl))
                    .apply(new RequestOptions().frame(1_000_000))
                    .placeholder(R.drawable.ic_video)
                    .error(R.drawable.ic_video)
                    .into(holder.videoThumbnail);
        }

        // -------------------------------
        // AUDIO
        // -------------------------------
        if (!audioUrl.isEmpty()) {
            holder.audioLayout.setVisibility(View.VISIBLE);

            final String audUrl = audioUrl;
            // The listener captures this row's button, which toggleAudio compares with the active
            // one to choose between pause/resume and starting a new player.
            holder.audioPlayBtn.setOnClickListener(v ->
                    toggleAudio(audUrl, holder.audioPlayBtn)
            );
        }

        // -------------------------------
        // DOCUMENT
        // -------------------------------
        if (!fileUrl.isEmpty() && isDocumentUrl(fileUrl)) {
            // Only the eight extensions accepted by isDocumentUrl reach here; a file_url with a
            // media extension was already shown as media above.
            holder.fileLayout.setVisibility(View.VISIBLE);

            // The row label is the last path segment, so a URL ending in /docs/report.pdf shows
            // "report.pdf".
            String name = Uri.parse(fileUrl).getLastPathSegment();
            holder.fileName.setText(name);

            int icon = R.drawable.ic_document;
            String mime = "*/*";
            String lower = normalizeUrl(fileUrl);

            // The extension picks the icon and the MIME type passed to the viewer; ".pptx" does
            // not end with ".ppt", so the order of the branches does not change the result.
            if (lower.endsWith(".pdf")) { icon = R.drawable.ic_pdf; mime = "application/pdf"; }
            else if (lower.endsWith(".ppt")) { icon = R.drawable.ic_ppt; mime = "application/vnd.ms-powerpoint"; }
            else if (lower.endsWith(".pptx")) { icon = R.drawable.ic_ppt; mime = "application/vnd.openxmlformats-officedocument.presentationml.presentation"; }
            else if (lower.endsWith(".doc")) { icon = R.drawable.ic_doc; mime = "application/msword"; }
            else if (lower.endsWith(".docx")) { icon = R.drawable.ic_doc; mime = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"; }
            else if (lower.endsWith(".xls")) { icon = R.drawable.ic_xls; mime = "application/vnd.ms-excel"; }
            else if (lower.endsWith(".xlsx")) { icon = R.drawable.ic_xls; mime = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"; }
            else if (lower.endsWith(".txt")) { icon = R.drawable.ic_txt; mime = "text/plain"; }

            holder.fileIcon.setImageResource(icon);

            final String fUrl = fileUrl;
            final String fMime = mime;

            holder.fileLayout.setOnClickListener(v -> {
                try {
                    // The document is a remote URL, so it is opened directly
                    Uri uri = Uri.parse(fUrl);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, fMime);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Any exception from parsing the URI or starting the chooser is caught and
                    // reported with a toast.
                    context.startActivity(Intent.createChooser(intent, "Open with"));
                } catch (Exception e) {
                    Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Listening on the RecyclerView itself frees the player when the view leaves the window,
        // even while the adapter stays attached.
        recyclerView.addOnAttachStateChangeListener(detachReleaser);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(detachReleaser);
        // Also frees the player when the adapter is removed from or replaced on the RecyclerView.
        releasePlayer();
    }

    /**
     * Frees the shared player and returns the owning button to the play icon; each part is skipped
     * when its field is already null.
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

    // ================= HELPER METHODS =================

    // Normalize URL by lowercasing it and removing query params
    private static String normalizeUrl(String url) {
        // Null becomes "", which every extension check rejects; for example " Clip.MP4?v=2"
        // becomes "clip.mp4".
        if (url == null) return "";
        String lower = url.trim().toLowerCase(Locale.ROOT);
        int q = lower.indexOf('?');
        return q >= 0 ? lower.substring(0, q) : lower;
    }

    /**
     * Matches on the normalized form, so letter case and query strings do not affect the result.
     */
    private static boolean isVideoUrl(String url) {
        String lower = normalizeUrl(url);
        return lower.endsWith(".mp4") || lower.endsWith(".mov") ||
                lower.endsWith(".mkv") || lower.endsWith(".webm") ||
                lower.endsWith(".3gp") || lower.endsWith(".avi");
    }

    private static boolean isImageUrl(String url) {
        String lower = normalizeUrl(url);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") ||
                lower.endsWith(".png") || lower.endsWith(".gif") ||
                lower.endsWith(".webp");
    }

    private static boolean isAudioUrl(String url) {
        String lower = normalizeUrl(url);
        return lower.endsWith(".mp3") || lower.endsWith(".wav") ||
                lower.endsWith(".m4a") || lower.endsWith(".ogg") ||
                lower.endsWith(".aac");
    }

    private static boolean isDocumentUrl(String url) {
        String lower = normalizeUrl(url);
        return lower.endsWith(".pdf") || lower.endsWith(".ppt") ||
                lower.endsWith(".pptx") || lower.endsWith(".doc") ||
                lower.endsWith(".docx") || lower.endsWith(".xls") ||
                lower.endsWith(".xlsx") || lower.endsWith(".txt");
    }

    private void toggleAudio(String url, ImageView playBtn) {
        try {
            // A tap on the button that already owns a player toggles between pause and resume
            // without reloading.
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

            // A tap on a different row, or a tap while the first player is still preparing (no
            // button recorded yet), tears down the old player; stop is called only when a button
            // is recorded.
            if (activePlayer != null) {
                if (activePlayBtn != null) {
                    activePlayer.stop();
                }
                activePlayer.release();
                activePlayer = null;

                if (activePlayBtn != null) {
                    activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                }
                activePlayBtn = null;
            }

            // Preparation is asynchronous, so loading from the network does not block the UI
            // thread; the button turns to pause and becomes active only in the prepared callback.
            activePlayer = new MediaPlayer();
            activePlayer.setDataSource(url);
            activePlayer.setOnPreparedListener(mp -> {
                mp.start();
                playBtn.setImageResource(android.R.drawable.ic_media_pause);
                activePlayBtn = playBtn;
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            activePlayer.setOnErrorListener((mp, what, extra) -> {
                playBtn.setImageResource(android.R.drawable.ic_media_play);
                mp.release();
                activePlayer = null;
                activePlayBtn = null;
                Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
                return true;
            });
            activePlayer.prepareAsync();

            // When playback ends, the player is released and both fields are cleared, so the next
            // tap builds a new player.
            activePlayer.setOnCompletionListener(mp -> {
                playBtn.setImageResource(android.R.drawable.ic_media_play);
                activePlayer.release();
                activePlayer = null;
                activePlayBtn = null;
            });

        } catch (IOException | IllegalArgumentException e) {
            // setDataSource rejects a bad URL with one of these exceptions; any player already
            // created is released and the row is reset to the play icon.
            e.printStackTrace();
            if (activePlayer != null) {
                activePlayer.release();
                activePlayer = null;
            }
            activePlayBtn = null;
            playBtn.setImageResource(android.R.drawable.ic_media_play);
            Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
        }
    }

    // ================= ViewHolder =================
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per inflated row and reused each time the row is rebound to another
         * comment.
         */
        ImageView profileImage;
        TextView userName;
        TextView commentText;

        // Image
        ImageView imageMessage;

        // Video
        ImageView videoThumbnail;
        FrameLayout videoContainer;

        // Audio
        LinearLayout audioLayout;
        ImageView audioPlayBtn;
        TextView audioDuration;

        LinearLayout fileLayout;
        TextView fileName;
        ImageView fileIcon;
        ImageView deletecomment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profile_image);
            userName = itemView.findViewById(R.id.name);
            commentText = itemView.findViewById(R.id.text_message_sent);

            imageMessage = itemView.findViewById(R.id.image_message_sent);

            videoThumbnail = itemView.findViewById(R.id.video_thumbnail_sent);
            videoContainer = itemView.findViewById(R.id.video_container_sent);
            audioLayout = itemView.findViewById(R.id.audio_container_sent);
            audioPlayBtn = itemView.findViewById(R.id.audio_play_button_sent);
            audioDuration = itemView.findViewById(R.id.audio_duration_sent);

            fileLayout = itemView.findViewById(R.id.file_container_sent);
            fileName = itemView.findViewById(R.id.file_name_sent);
            fileIcon = itemView.findViewById(R.id.file_icon_sent);
            deletecomment = itemView.findViewById(R.id.btn_delete_message);

        }
    }
}
