/*
 * Shows a list of comments, one row each, with the author's name, the text and a round avatar,
 * plus whichever image, video thumbnail, audio button or file link the item's URLs point to.
 * onBindViewHolder puts BASE_URL in front of any URL without an "http" prefix, then uses the file
 * URL's extension to fill an empty image, video or audio slot. All rows share one MediaPlayer and
 * its play button through activePlayer and activePlayBtn, and the code that creates or frees the
 * player sits in toggleAudio and releasePlayer. The RecyclerView attach listeners free the player
 * when the list goes away. A delete goes through a confirmation dialog and a Retrofit call.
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
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuperAdminCommentPageAdapter extends RecyclerView.Adapter<SuperAdminCommentPageAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied, so a successful delete removes the item from the caller's
     * own list too.
     */
    private final List<CommentPageItemModel> commentList;
    private final Context context;
    /**
     * The Retrofit proxy is built once per adapter and is used only by showDeleteDialog.
     */
    private final DeleteCommentApiInterface deleteCommentApiInterface;

    // audio play
    private MediaPlayer activePlayer = null;
    /**
     * The row button that shows the pause icon for activePlayer. It is set only in the prepared
     * listener, so it stays null while a clip is still preparing, and a second tap in that time
     * goes down the new-player path.
     */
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

    // Base URL prepended to relative media paths
    private static final String BASE_URL = ApiClient.BASE_URL + "public/errandcategoryimage/";

    public SuperAdminCommentPageAdapter(List<CommentPageItemModel> commentList, Context context) {
        this.commentList = commentList;
        this.context = context;
        this.deleteCommentApiInterface =
                RetrofitClient.getClient().create(DeleteCommentApiInterface.class);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout params from the XML take effect.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_comment_mesage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CommentPageItemModel item = commentList.get(position);

        holder.userName.setText(item.paintername);
        holder.commentText.setText(item.comments);

        // Profile image
        Glide.with(context)
                .load(item.painterpix)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user))
                .into(holder.profileImage);

        // reset
        holder.imageMessage.setVisibility(View.GONE);
        holder.videoContainer.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.GONE);
        holder.fileLayout.setVisibility(View.GONE);
        holder.audioPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        // Rows are recycled, so every optional section is hidden above and the play icon is put
        // back before this item decides what to show. If this button was the one showing pause,
        // the link to it is dropped so that later player events no longer change this row's icon.
        // The player itself keeps playing.
        if (activePlayBtn == holder.audioPlayBtn) activePlayBtn = null;

        // The holder is passed instead of the position, so the dialog reads the position only when
        // Yes is tapped and finds the right item even if rows have moved.
        holder.deletecomment.setOnClickListener(v -> showDeleteDialog(holder));
        // The delete button and its word are hidden in the layout; this list deletes.
        holder.itemView.findViewById(R.id.deleterow).setVisibility(View.VISIBLE);

        // Fix relative URLs
        String videoUrl = item.commentvideo_url != null ? item.commentvideo_url : "";
        // A null URL becomes "", so the isEmpty and startsWith checks below never see null.
        String imageUrl = item.commentimage_url != null ? item.commentimage_url : "";
        String audioUrl = item.commentaudio_url != null ? item.commentaudio_url : "";
        String documentUrl = item.file_url != null ? item.file_url : "";

        // Any value starting with "http" (which covers https) is kept as it is. For example,
        // img/a.png becomes BASE_URL + "img/a.png".
        if (!imageUrl.isEmpty() && !imageUrl.startsWith("http")) imageUrl = BASE_URL + imageUrl;
        if (!videoUrl.isEmpty() && !videoUrl.startsWith("http")) videoUrl = BASE_URL + videoUrl;
        if (!audioUrl.isEmpty() && !audioUrl.startsWith("http")) audioUrl = BASE_URL + audioUrl;
        // documentUrl gets its prefix before the extension tests below, so when it fills an empty
        // image, video or audio slot, that slot gets the full URL. The tests ignore case and query
        // strings, so a file_url of Clip.MP4?v=2 counts as video. The document block later needs a
        // document extension, so a media file is never also shown as a file link.
        if (!documentUrl.isEmpty() && !documentUrl.startsWith("http")) documentUrl = BASE_URL + documentUrl;

        // If video in document field
        if (videoUrl.isEmpty() && isVideoUrl(documentUrl)) videoUrl = documentUrl;

        // If image in document field
        if (imageUrl.isEmpty() && isImageUrl(documentUrl)) imageUrl = documentUrl;

        // If audio in document field
        if (audioUrl.isEmpty() && isAudioUrl(documentUrl)) audioUrl = documentUrl;


        ////////// Image //////////
        if (!imageUrl.isEmpty()) {
            holder.imageMessage.setVisibility(View.VISIBLE);

            // The URL is trimmed only for this load. The click handler below passes the untrimmed
            // value on.
            Glide.with(context)
                    .load(imageUrl.trim()) // trim spaces
                    .placeholder(R.drawable.ic_user) // loading placeholder
                    .error(R.drawable.ic_user)       // fallback if load fails
                    .into(holder.imageMessage);

            // Copied into an effectively final local because the lambda can't capture imageUrl,
            // which is reassigned above.
            String finalImageUrl = imageUrl;
            holder.imageMessage.setOnClickListener(v -> {
                // When salescode is "1", the URL and imageid are written to the "product_data"
                // preferences before ProductDetail starts. apply() updates the in-memory values at
                // once, so the new screen can read them right away. Any other value only shows a
                // toast.
                if ("1".equals(item.salescode)) {
                    SharedPreferences pref = context.getSharedPreferences("product_data", Context.MODE_PRIVATE);
                    pref.edit()
                            .putString("productimage", finalImageUrl)
                            .putString("productid", item.imageid)
                            .apply();
                    context.startActivity(new Intent(context, ProductDetail.class));
                } else {
                    Toast.makeText(context, "Image clicked", Toast.LENGTH_SHORT).show();
                }
            });
        }


        ////////// Video //////////
        if (!videoUrl.isEmpty()) {
            holder.videoContainer.setVisibility(View.VISIBLE);

            // Glide's frame option is in microseconds, so the thumbnail is the frame at one second
            // into the video.
            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(videoUrl))
                    .apply(new RequestOptions().frame(1_000_000))
                    .placeholder(R.drawable.ic_video)
                    .error(R.drawable.ic_video)
                    .into(holder.videoThumbnail);
        }

        ////////// Audio //////////
        if (!audioUrl.isEmpty()) {
            holder.audioLayout.setVisibility(View.VISIBLE);

            String finalAudioUrl = audioUrl;
            // Each bind sets a new listener, so a recycled row plays its current item's URL rather
            // than the URL of the item it held before.
            holder.audioPlayBtn.setOnClickListener(v ->
                    toggleAudio(finalAudioUrl, holder.audioPlayBtn));
        }

        ////////// Document //////////
        if (!documentUrl.isEmpty() && isDocumentUrl(documentUrl)) {

            holder.fileLayout.setVisibility(View.VISIBLE);

            // Only the path's last segment is shown. For example, .../docs/report.pdf?x=1 shows
            // report.pdf, because the query is not part of the path.
            holder.fileName.setText(Uri.parse(documentUrl).getLastPathSegment());

            String finalDocumentUrl = documentUrl;
            holder.fileLayout.setOnClickListener(v -> {
                // Any exception from starting the chooser becomes a toast, so the tap can't crash
                // the list.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(finalDocumentUrl));
                    context.startActivity(Intent.createChooser(intent, "Open file"));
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
        // Listening on the RecyclerView's own attach state frees the player when the view leaves
        // the window, even if the adapter is never detached.
        recyclerView.addOnAttachStateChangeListener(detachReleaser);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed first, so a detached adapter no longer reacts to this view, and
        // then any playback is stopped.
        recyclerView.removeOnAttachStateChangeListener(detachReleaser);
        releasePlayer();
    }

    /**
     * Both fields are nulled after use, so a second call does nothing. The button that showed
     * pause gets its play icon back.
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

    // DELETE MESSAGE
    private void showDeleteDialog(ViewHolder holder) {
        new AlertDialog.Builder(context)
                .setTitle("Delete Comment")
                .setMessage("Are you sure you want to delete this comment?")
                .setPositiveButton("Yes", (d, w) -> {
                    // The position is read at tap time. NO_POSITION means the holder no longer
                    // maps to an item, and in that case no request is sent.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;

                    // The item object is kept instead of its index, because the list can change
                    // while the request is in flight.
                    CommentPageItemModel item = commentList.get(pos);

                    deleteCommentApiInterface.submitForm(item.commentid)
                            .enqueue(new Callback<PainterRegistrationResponseModel>() {
                                @Override
                                public void onResponse(Call<PainterRegistrationResponseModel> call,
                                                       Response<PainterRegistrationResponseModel> response) {
                                    if (!response.isSuccessful()) {
                                        Toast.makeText(context, "Delete failed", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // indexOf searches again by equals after the network round
                                    // trip. If the item is already gone, idx is -1 and only the
                                    // toast appears.
                                    int idx = commentList.indexOf(item);
                                    if (idx >= 0) {
                                        commentList.remove(idx);
                                        // Only the removed row is redrawn, and the rows after it
                                        // shift up by one position.
                                        notifyItemRemoved(idx);
                                    }
                                    Toast.makeText(context, "Comment deleted", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(Call<PainterRegistrationResponseModel> call, Throwable t) {
                                    Toast.makeText(context, "Network error", Toast.LENGTH_SHORT).show();
                                }
                            });

                    // The row is removed only after the server confirms the delete.
                })
                .setNegativeButton("No", null)
                .show();
    }


    //////////////////////////////////////
    // Toggle Audio
    private void toggleAudio(String url, ImageView playBtn) {
        // There are three cases. The button already tied to the player pauses or resumes it. Any
        // other tap frees the current player, resets its icon and prepares a new one for url. A
        // failed setDataSource lands in the catch below.
        try {

            // Tapping the playing row's button pauses that clip, and tapping it again resumes it.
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

            // Any other current playback is released and its button reset first, so only one
            // player exists.
            if (activePlayer != null) {
                activePlayer.release();
                activePlayer = null;
                if (activePlayBtn != null)
                    activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                activePlayBtn = null;
            }

            // The new player is kept in activePlayer straight away, but its button is linked only
            // once preparation succeeds.
            activePlayer = new MediaPlayer();
            activePlayer.setDataSource(url);
            // prepareAsync() returns at once; playback starts when the source is ready.
            activePlayer.setOnPreparedListener(mp -> {
                mp.start();
                playBtn.setImageResource(android.R.drawable.ic_media_pause);
                activePlayBtn = playBtn;
            });
            // Returning false lets MediaPlayer go on to call the completion listener, which resets
            // the icon and frees the player.
            activePlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(context, "Audio play error", Toast.LENGTH_SHORT).show();
                return false;
            });
            activePlayer.prepareAsync();

            // After a clip ends, the icon goes back to play and both fields are cleared, so the
            // next tap on any row creates a fresh player.
            activePlayer.setOnCompletionListener(mp -> {
                playBtn.setImageResource(android.R.drawable.ic_media_play);
                activePlayer.release();
                activePlayer = null;
                activePlayBtn = null;
            });

        } catch (IOException e) {
            // setDataSource throws IOException when the URL can't be read.
            e.printStackTrace();
            // Frees the player that failed setDataSource and clears the fields, leaving no
            // half-set player behind.
            if (activePlayer != null) {
                activePlayer.release();
                activePlayer = null;
            }
            activePlayBtn = null;
            Toast.makeText(context, "Audio play error", Toast.LENGTH_SHORT).show();
        }
    }

    // VIEW HOLDER
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView profileImage;
        TextView userName;
        TextView commentText;

        ImageView imageMessage;

        ImageView videoThumbnail;
        FrameLayout videoContainer;

        LinearLayout audioLayout;
        ImageView audioPlayBtn;
        TextView audioDuration;

        LinearLayout fileLayout;
        TextView fileName;
        ImageView fileIcon;

        ImageView deletecomment;

        /**
         * The views are looked up once per holder, so binding does not search the row for them
         * again.
         */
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



    // Lower-cases the URL and strips its query string
    private static String normalizeUrl(String url) {
        // Also trims the URL. For example, " Doc.PDF?dl=1 " becomes "doc.pdf", and null becomes
        // "".
        if (url == null) return "";
        url = url.trim().toLowerCase(Locale.ROOT);
        int queryIndex = url.indexOf('?');
        if (queryIndex >= 0) url = url.substring(0, queryIndex);
        return url;
    }

    /**
     * Checks the normalized URL's ending, so a.MP4?t=3 matches. None of the four extension lists
     * share an entry, so a URL fits at most one type.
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
     * The extension must end the path. For example, notes.pdf.zip does not count as a document.
     */
    private static boolean isDocumentUrl(String url) {
        String u = normalizeUrl(url);
        return u.endsWith(".pdf") || u.endsWith(".ppt") || u.endsWith(".pptx")
                || u.endsWith(".doc") || u.endsWith(".docx") || u.endsWith(".xls")
                || u.endsWith(".xlsx") || u.endsWith(".txt");
    }

}
