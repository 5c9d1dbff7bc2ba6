/*
 * Binds comment records to rows showing the author's name, avatar and text, plus an optional
 * image, video thumbnail, audio player and document link chosen from the record's URL fields.
 * onBindViewHolder first hides every optional block. It then makes relative paths absolute under
 * BASE_URL, lets file_url fill an empty typed field whose extension it matches, and shows and
 * wires only the blocks that still have a URL. All rows share one MediaPlayer and the button
 * driving it, so one clip plays at a time. toggleAudio sets that shared state, and releasePlayer
 * clears it when the list leaves the window or the adapter is detached.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CustomerCommentPageItemAdapter extends RecyclerView.Adapter<CustomerCommentPageItemAdapter.ViewHolder> {

    /**
     * Read by position in onBindViewHolder and getItemCount; the adapter keeps the caller's list
     * reference, so the caller must tell the adapter when it changes.
     */
    private final List<CommentPageItemModel> commentList;
    private final Context context;
    /**
     * Prefix for every media path that does not start with "http", e.g. "a.jpg" becomes
     * ApiClient.BASE_URL + "public/errandcategoryimage/a.jpg"; images, video, audio and documents
     * all use this one folder.
     */
    private static final String BASE_URL =
            ApiClient.BASE_URL + "public/errandcategoryimage/";

    /**
     * The single player shared by all rows, null when nothing is loaded; toggleAudio sets it, and
     * releasePlayer, the completion and error listeners, or a tap on another clip clear it.
     */
    private MediaPlayer activePlayer = null;
    /**
     * Button of the row whose clip has started; toggleAudio compares the tapped button with it to
     * choose pause/resume over loading a new clip. It is set only in the prepared callback, so it
     * stays null while a clip is still loading.
     */
    private ImageView activePlayBtn = null;

    /**
     * Frees the player once the list's view leaves the window, e.g. when its screen is destroyed.
     */
    private final View.OnAttachStateChangeListener detachReleaser = new View.OnAttachStateChangeListener() {
        // Nothing to restore on reattach; the next tap creates a fresh player.
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            releasePlayer();
        }
    };

    /**
     * context is used to inflate rows, load images, start activities and show toasts, so it must
     * stay valid as long as the list is shown.
     */
    public CustomerCommentPageItemAdapter(List<CommentPageItemModel> commentList, Context context) {
        this.commentList = commentList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_mesage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentPageItemModel m = commentList.get(position);

        // The shared row layout has a delete button that this list never uses, so it is hidden on
        // every bind.
        holder.deletecomment.setVisibility(View.GONE);

        holder.userName.setText(m.paintername);
        holder.commentText.setText(m.comments);

        Glide.with(context)
                .load(m.painterpix)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user))
                .into(holder.profileImage);

        // Rows are recycled, so each optional block and the play icon are reset here; otherwise a
        // row would keep media from the record it showed before.
        holder.imageMessage.setVisibility(View.GONE);
        holder.videoContainer.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.GONE);
        holder.fileLayout.setVisibility(View.GONE);
        holder.audioPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        // If this recycled row's button was driving the shared player, the link is dropped and the
        // clip keeps playing. A later tap on any button then takes the new-clip path in
        // toggleAudio, which releases that player.
        if (activePlayBtn == holder.audioPlayBtn) activePlayBtn = null;

        // Null fields become empty strings, so every check below only needs isEmpty.
        String videoUrl = m.commentvideo_url != null ? m.commentvideo_url : "";
        String imageUrl = m.commentimage_url != null ? m.commentimage_url : "";
        String audioUrl = m.commentaudio_url != null ? m.commentaudio_url : "";
        String fileUrl  = m.file_url != null ? m.file_url : "";

        // normalize relative -> absolute
        if (!imageUrl.isEmpty() && !imageUrl.startsWith("http")) imageUrl = BASE_URL + imageUrl;
        if (!videoUrl.isEmpty() && !videoUrl.startsWith("http")) videoUrl = BASE_URL + videoUrl;
        if (!audioUrl.isEmpty() && !audioUrl.startsWith("http")) audioUrl = BASE_URL + audioUrl;
        if (!fileUrl.isEmpty()  && !fileUrl.startsWith("http"))  fileUrl  = BASE_URL + fileUrl;

        // Auto-route file_url into correct field if the typed fields are empty
        if (videoUrl.isEmpty()   && isVideoUrl(fileUrl))   videoUrl = fileUrl;
        // file_url fills each empty typed field whose extension it matches, after normalizeUrl
        // cuts the query and lowers the case. With only file_url "x/Clip.MP4?t=1" set, videoUrl
        // becomes that URL and the image and audio tests fail. Typed fields that are already set
        // are never overwritten.
        if (imageUrl.isEmpty()   && isImageUrl(fileUrl))   imageUrl = fileUrl;
        if (audioUrl.isEmpty()   && isAudioUrl(fileUrl))   audioUrl = fileUrl;

        // IMAGE
        if (!imageUrl.isEmpty()) {
            holder.imageMessage.setVisibility(View.VISIBLE);

            // Make sure it can receive clicks
            holder.imageMessage.setClickable(true);
            holder.imageMessage.setFocusable(true);
            // bringToFront moves the image to the top of its parent's child order so overlapping
            // siblings don't take its taps; requestLayout asks for a new layout pass after that
            // reorder.
            holder.imageMessage.bringToFront();
            holder.imageMessage.requestLayout();

            Glide.with(context)
                    .load(imageUrl.trim())
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(holder.imageMessage);

            // Lambdas need an effectively final copy, because imageUrl was reassigned above.
            final String finalImageUrl = imageUrl;
            holder.imageMessage.setOnClickListener(v -> {

                // salescode "1" marks a product image. Its URL and imageid go into the
                // "product_data" preferences, and ProductDetail2 is started without extras, so
                // these preferences are the only data passed along. Any other value, including
                // null, only shows the URL in a toast.
                if ("1".equals(m.salescode)) {

                    SharedPreferences sharedPreferences = context.getSharedPreferences("product_data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("productimage", finalImageUrl);
                    editor.putString("productid",m.imageid);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the activity started next sees the new values.
                    editor.apply();

                    Intent intent =  new Intent(context, ProductDetail2.class);
                    context.startActivity(intent);

                } else {

                    Toast.makeText(context, "Image clicked: " + finalImageUrl, Toast.LENGTH_SHORT).show();
                }
            });
        }

        // VIDEO
        if (!videoUrl.isEmpty()) {
            holder.videoContainer.setVisibility(View.VISIBLE);

            // The container itself takes no clicks
            holder.videoContainer.setClickable(false);
            holder.videoContainer.setFocusable(false);

            // Glide decodes the frame at 1,000,000 microseconds, one second into the clip, and
            // shows it as the thumbnail; ic_video appears while loading or on failure.
            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(videoUrl))
                    .apply(new RequestOptions().frame(1_000_000))
                    .placeholder(R.drawable.ic_video)
                    .error(R.drawable.ic_video)
                    .into(holder.videoThumbnail);

        }

        // AUDIO
        if (!audioUrl.isEmpty()) {
            holder.audioLayout.setVisibility(View.VISIBLE);
            final String finalAudioUrl = audioUrl;
            // Each bind replaces the listener, tying this record's URL to this row's button;
            // toggleAudio tells rows apart only by button instance.
            holder.audioPlayBtn.setOnClickListener(v -> toggleAudio(finalAudioUrl, holder.audioPlayBtn));
        }

        // FILE
        if (!fileUrl.isEmpty() && isDocumentUrl(fileUrl)) {
            // The document block appears only when file_url ends in a listed document extension,
            // so a file_url routed above to image, video or audio is not shown twice.
            holder.fileLayout.setVisibility(View.VISIBLE);
            // Uri.getLastPathSegment leaves out the query, so ".../docs/report.pdf?v=2" shows
            // "report.pdf".
            holder.fileName.setText(Uri.parse(fileUrl).getLastPathSegment());

            int icon = R.drawable.ic_document;
            String mimeType = "*/*";
            // Uses the same normalized form as isDocumentUrl, so upper-case extensions and query
            // strings pick the same icon and MIME type; endsWith keeps ".ppt" from matching
            // "x.pptx".
            String lower = normalizeUrl(fileUrl);

            if (lower.endsWith(".pdf")) {
                icon = R.drawable.ic_pdf;
                mimeType = "application/pdf";
            } else if (lower.endsWith(".ppt")) {
                icon = R.drawable.ic_ppt;
                mimeType = "application/vnd.ms-powerpoint";
            } else if (lower.endsWith(".pptx")) {
                icon = R.drawable.ic_ppt;
                mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            } else if (lower.endsWith(".doc")) {
                icon = R.drawable.ic_doc;
                mimeType = "application/msword";
            } else if (lower.endsWith(".docx")) {
                icon = R.drawable.ic_doc;
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (lower.endsWith(".xls")) {
                icon = R.drawable.ic_xls;
                mimeType = "application/vnd.ms-excel";
            } else if (lower.endsWith(".xlsx")) {
                icon = R.drawable.ic_xls;
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            } else if (lower.endsWith(".txt")) {
                icon = R.drawable.ic_txt;
                mimeType = "text/plain";
            }

            holder.fileIcon.setImageResource(icon);

            final String finalFileUrl = fileUrl;
            final String finalMime = mimeType;

            holder.fileLayout.setOnClickListener(v -> {
                try {
                    // The document is a remote URL, so it is opened directly
                    Uri fileUri = Uri.parse(finalFileUrl);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(fileUri, finalMime);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // A chooser lets the user pick which app opens the URL for this MIME type; any
                    // exception while starting it is caught and shown as a toast.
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
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView's own window detach triggers releasePlayer; adding the listener here
        // limits it to the time this adapter is attached.
        recyclerView.addOnAttachStateChangeListener(detachReleaser);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed so the old RecyclerView stops calling into this adapter, and the
        // player is freed because no row of this adapter can reach it any more.
        recyclerView.removeOnAttachStateChangeListener(detachReleaser);
        releasePlayer();
    }

    /**
     * Frees the shared player and puts its button back to the play icon; both fields end null, so
     * a second call does nothing.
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

    private static String normalizeUrl(String url) {
        if (url == null) return "";
        String u = url.trim().toLowerCase(Locale.ROOT);
        int q = u.indexOf('?');
        if (q >= 0) u = u.substring(0, q);
        return u;
    }

    /**
     * Extension tests run on normalizeUrl's output; the empty string matches none, so an absent
     * file_url is never routed or shown.
     */
    private static boolean isVideoUrl(String url) {
        String u = normalizeUrl(url);
        return u.endsWith(".mp4") || u.endsWith(".mov") || u.endsWith(".mkv")
                || u.endsWith(".webm") || u.endsWith(".3gp") || u.endsWith(".avi");
    }

    private static boolean isImageUrl(String url) {
        String u = normalizeUrl(url);
        return u.endsWith(".jpg") || u.endsWith(".jpeg") || u.endsWith(".png")
                || u.endsWith(".gif") || u.endsWith(".webp");
    }

    private static boolean isAudioUrl(String url) {
        String u = normalizeUrl(url);
        return u.endsWith(".mp3") || u.endsWith(".wav") || u.endsWith(".m4a")
                || u.endsWith(".ogg") || u.endsWith(".aac");
    }

    /**
     * These eight extensions match, one for one, the icon and MIME branches in onBindViewHolder.
     */
    private static boolean isDocumentUrl(String url) {
        String u = normalizeUrl(url);
        return u.endsWith(".pdf") || u.endsWith(".ppt") || u.endsWith(".pptx")
                || u.endsWith(".doc") || u.endsWith(".docx") || u.endsWith(".xls")
                || u.endsWith(".xlsx") || u.endsWith(".txt");
    }


    /**
     * A tap on the button of the clip that is playing pauses it, and the next tap resumes it. Any
     * other tap stops and releases the current clip first and starts the tapped one.
     */
    private void toggleAudio(String url, ImageView playBtn) {
        try {
            // activePlayBtn is set only once a clip starts, so this branch is reached only after
            // playback began. A tap during loading falls through and starts loading again.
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

            // The previous clip, whether playing, paused or still loading, is dropped, and its
            // button shows play again.
            if (activePlayer != null) {
                activePlayer.reset();
                activePlayer.release();
                activePlayer = null;
                if (activePlayBtn != null)
                    activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                activePlayBtn = null;
            }

            activePlayer = new MediaPlayer();
            // setDataSource can throw the IOException handled below; the string is used as given,
            // normalized in onBindViewHolder.
            activePlayer.setDataSource(url);
            // prepareAsync() loads the source off the UI thread; playback starts once it is ready.
            activePlayer.setOnPreparedListener(mp -> {
                mp.start();
                playBtn.setImageResource(android.R.drawable.ic_media_pause);
                // Only now does this button become the active one, which enables the pause/resume
                // branch on its next tap.
                activePlayBtn = playBtn;
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            activePlayer.setOnErrorListener((mp, what, extra) -> {
                playBtn.setImageResource(android.R.drawable.ic_media_play);
                Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
                mp.release();
                // An error from a player already replaced by a newer tap must not wipe the newer
                // player's state, hence the identity check.
                if (activePlayer == mp) {
                    activePlayer = null;
                    activePlayBtn = null;
                }
                return true;
            });
            // prepareAsync returns at once; the prepared or error listener runs later, and the
            // completion listener set next is in place before playback can end.
            activePlayer.prepareAsync();

            // When the clip ends, the player is freed and the row shows play again; the next tap
            // builds a new player.
            activePlayer.setOnCompletionListener(mp -> {
                playBtn.setImageResource(android.R.drawable.ic_media_play);
                activePlayer.release();
                activePlayer = null;
                activePlayBtn = null;
            });

        } catch (IOException e) {
            // The failure is logged and shown; this button keeps the play icon.
            e.printStackTrace();
            // Frees the partly built player so the shared state is empty again.
            if (activePlayer != null) {
                activePlayer.release();
                activePlayer = null;
            }
            Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds each row view once at creation, so binding does no lookups; all ids come from
     * item_comment_mesage.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView profileImage, imageMessage, videoThumbnail;
        TextView userName, commentText, audioDuration, fileName;
        FrameLayout videoContainer;
        LinearLayout audioLayout, fileLayout;
        ImageView audioPlayBtn, fileIcon, deletecomment;

        public ViewHolder(View itemView) {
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
