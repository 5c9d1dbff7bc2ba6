/*
 * Binds the comments of one complaint thread to list rows, showing each row's author name, text
 * and avatar plus any image, video thumbnail, audio player or document its URLs point to.
 * onBindViewHolder turns relative URLs into full ones with BASE_URL. It reuses the generic file
 * URL as the image, video or audio URL when its extension matches, then shows only the attachment
 * views that apply. Audio goes through the one MediaPlayer held in activePlayer, tied to the play
 * button in activePlayBtn, so starting a clip in another row releases the previous one. The player
 * is released when the RecyclerView leaves the window or the adapter is detached from it.
 */
package com.torteno.mobile;

import android.content.Context;
import android.content.Intent;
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

public class ComplainAdapter extends RecyclerView.Adapter<ComplainAdapter.ViewHolder> {

    /**
     * Server paths that do not start with "http" are prefixed with this, and values that already
     * start with "http" are used as they are.
     */
    private static final String BASE_URL = ApiClient.BASE_URL + "public/errandcategoryimage/";

    /**
     * Held by reference, not copied, so the owning screen refills it in place and calls a notify
     * method to show changes.
     */
    private final List<ComplainItemModel> commentList;
    private final Context context;

    /**
     * The single MediaPlayer currently loaded, or null, and a new clip releases it before creating
     * its own.
     */
    private MediaPlayer activePlayer = null;
    /**
     * Play button of the row whose clip has been prepared. It stays null while a clip is still
     * loading and is cleared whenever playback ends, fails or is released.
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

    public ComplainAdapter(List<ComplainItemModel> commentList, Context context) {
        this.commentList = commentList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_mesage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ComplainItemModel item = commentList.get(position);

        holder.userName.setText(item.username);
        holder.commentText.setText(item.complaints);

        Glide.with(context)
                .load(item.userpix)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user))
                .into(holder.profileImage);

        // Rows are recycled, so every attachment view is hidden and the play icon reset before
        // this item turns the needed ones back on. Otherwise a previous item's media would stay
        // visible.
        holder.imageMessage.setVisibility(View.GONE);
        holder.videoContainer.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.GONE);
        holder.fileLayout.setVisibility(View.GONE);
        holder.audioPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        // If this recycled row held the active play button, the link is dropped so the new item's
        // row is not treated as the playing one. activePlayer itself is left running.
        if (activePlayBtn == holder.audioPlayBtn) activePlayBtn = null;

        // Null URLs become empty strings, so each check below only needs isEmpty.
        String videoUrl = (item.complaintvideo_url != null) ? item.complaintvideo_url : "";
        String imageUrl = (item.complaintimage_url != null) ? item.complaintimage_url : "";
        String audioUrl = (item.complaintaudio_url != null) ? item.complaintaudio_url : "";
        String fileUrl = (item.complaintfile_url != null) ? item.complaintfile_url : "";

        // For example, "a.jpg" becomes BASE_URL + "a.jpg". Any value that already begins with
        // "http" is left unchanged.
        if (!imageUrl.isEmpty() && !imageUrl.startsWith("http")) imageUrl = BASE_URL + imageUrl;
        if (!videoUrl.isEmpty() && !videoUrl.startsWith("http")) videoUrl = BASE_URL + videoUrl;
        if (!audioUrl.isEmpty() && !audioUrl.startsWith("http")) audioUrl = BASE_URL + audioUrl;
        if (!fileUrl.isEmpty() && !fileUrl.startsWith("http")) fileUrl = BASE_URL + fileUrl;

        // The file URL fills only a slot that is still empty, chosen by extension. For example, a
        // file URL "clip.MP4?x=1" with no video URL becomes the video, because normalizeUrl
        // lowercases it and strips the query. The document row below shows only for document
        // extensions, so a media file is not displayed twice.
        if (videoUrl.isEmpty() && isVideoUrl(fileUrl)) videoUrl = fileUrl;
        if (imageUrl.isEmpty() && isImageUrl(fileUrl)) imageUrl = fileUrl;
        if (audioUrl.isEmpty() && isAudioUrl(fileUrl)) audioUrl = fileUrl;

        if (!imageUrl.isEmpty()) {
            holder.imageMessage.setVisibility(View.VISIBLE);
            holder.imageMessage.setClickable(true);
            holder.imageMessage.setFocusable(true);
            // bringToFront moves the image to the end of its parent's child order so it draws over
            // its siblings, and requestLayout asks for a new layout pass after that change.
            holder.imageMessage.bringToFront();
            holder.imageMessage.requestLayout();

            // Only this load trims whitespace from the URL, and both placeholder and error show
            // the user icon.
            Glide.with(context)
                    .load(imageUrl.trim())
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(holder.imageMessage);
        }

        if (!videoUrl.isEmpty()) {
            holder.videoContainer.setVisibility(View.VISIBLE);
            holder.videoContainer.setClickable(false);
            holder.videoContainer.setFocusable(false);

            // Glide decodes a still frame from the video. frame() takes microseconds, so 1000000L
            // asks for the frame at one second.
            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(videoUrl))
                    .apply(new RequestOptions().frame(1000000L))
                    .placeholder(R.drawable.ic_video)
                    .error(R.drawable.ic_video)
                    .into(holder.videoThumbnail);
        }

        if (!audioUrl.isEmpty()) {
            holder.audioLayout.setVisibility(View.VISIBLE);
            // Copied into an effectively final local so the lambda can capture it, since audioUrl
            // was reassigned above.
            String finalAudioUrl = audioUrl;
            holder.audioPlayBtn.setOnClickListener(v -> toggleAudio(finalAudioUrl, holder.audioPlayBtn));
        }

        // Only the eight document extensions get the file row. Other file URLs appear only if they
        // filled a media slot above.
        if (!fileUrl.isEmpty() && isDocumentUrl(fileUrl)) {
            holder.fileLayout.setVisibility(View.VISIBLE);
            // getLastPathSegment excludes the query, so a path ending in "/report.pdf?x=1" shows
            // "report.pdf".
            holder.fileName.setText(Uri.parse(fileUrl).getLastPathSegment());

            int iconRes = R.drawable.ic_document;
            String mimeType = "*/*";
            // Lowercased and stripped of the query, so "Report.PDF?v=2" matches ".pdf". ".pptx",
            // ".docx" and ".xlsx" do not end with their shorter forms, so each extension reaches
            // its own branch.
            String lowerUrl = normalizeUrl(fileUrl);

            if (lowerUrl.endsWith(".pdf")) {
                iconRes = R.drawable.ic_pdf;
                mimeType = "application/pdf";
            } else if (lowerUrl.endsWith(".ppt")) {
                iconRes = R.drawable.ic_ppt;
                mimeType = "application/vnd.ms-powerpoint";
            } else if (lowerUrl.endsWith(".pptx")) {
                iconRes = R.drawable.ic_ppt;
                mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            } else if (lowerUrl.endsWith(".doc")) {
                iconRes = R.drawable.ic_doc;
                mimeType = "application/msword";
            } else if (lowerUrl.endsWith(".docx")) {
                iconRes = R.drawable.ic_doc;
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (lowerUrl.endsWith(".xls")) {
                iconRes = R.drawable.ic_xls;
                mimeType = "application/vnd.ms-excel";
            } else if (lowerUrl.endsWith(".xlsx")) {
                iconRes = R.drawable.ic_xls;
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            } else if (lowerUrl.endsWith(".txt")) {
                iconRes = R.drawable.ic_txt;
                mimeType = "text/plain";
            }

            holder.fileIcon.setImageResource(iconRes);

            String documentUrl = fileUrl;
            String finalMimeType = mimeType;

            // A chooser is shown on every tap. If starting it throws, a toast appears instead of
            // the exception propagating.
            holder.fileLayout.setOnClickListener(v -> {
                try {
                    // The document is a remote URL, so it is handed to a viewer as is
                    Uri uri = Uri.parse(documentUrl);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, finalMimeType);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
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
        // Registered on the RecyclerView itself, so the player is released when that view leaves
        // the window even if the adapter is never detached.
        recyclerView.addOnAttachStateChangeListener(detachReleaser);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregistered so the RecyclerView drops its reference to this listener, then any playback
        // is stopped because no row can control it any more.
        recyclerView.removeOnAttachStateChangeListener(detachReleaser);
        releasePlayer();
    }

    /**
     * Each part checks for null first, so a second call in a row does nothing.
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

    /**
     * Lowercases with Locale.ROOT so extension checks do not depend on the device language, and
     * cuts at the first '?'. For example, " A.Mp3?t=5 " becomes "a.mp3", and null gives a string
     * that matches no extension.
     */
    private static String normalizeUrl(String url) {
        if (url == null) return "";
        String u = url.trim().toLowerCase(Locale.ROOT);
        int q = u.indexOf('?');
        return q >= 0 ? u.substring(0, q) : u;
    }

    /**
     * The video, image, audio and document extension lists share no entry, so a file URL fills at
     * most one media slot and is either media or a document.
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

    private static boolean isDocumentUrl(String url) {
        String u = normalizeUrl(url);
        return u.endsWith(".pdf") || u.endsWith(".ppt") || u.endsWith(".pptx")
                || u.endsWith(".doc") || u.endsWith(".docx")
                || u.endsWith(".xls") || u.endsWith(".xlsx")
                || u.endsWith(".txt");
    }

    /**
     * Tapping the playing row again pauses its clip, and tapping it once more resumes it. Any other
     * tap stops and releases the current player, then plays the given URL from the start. The
     * stream is prepared asynchronously and starts once ready. Load failures reset the button and
     * show a toast.
     */
    private void toggleAudio(String url, ImageView playBtn) {
        try {
            // Same row as the prepared clip: only pause or resume, so the playback position is
            // kept.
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

            // Reached for a different row, or for any tap while a clip is still loading, because
            // activePlayBtn stays null until onPrepared. A repeated tap during loading therefore
            // releases the loading player and starts a new one.
            if (activePlayer != null) {
                try {
                    activePlayer.stop();
                } catch (IllegalStateException ignored) {
                    // A player that never finished preparing cannot be stopped; release() frees it.
                }
                activePlayer.release();
                activePlayer = null;

                if (activePlayBtn != null) {
                    activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                }
                activePlayBtn = null;
            }

            // setDataSource may throw IOException, which the outer catch handles.
            activePlayer = new MediaPlayer();
            activePlayer.setDataSource(url);
            // The row is marked active only once the stream is ready, so the pause/resume branch
            // above waits for this.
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
                Toast.makeText(context, "Unable to play this audio", Toast.LENGTH_SHORT).show();
                return true;
            });
            activePlayer.prepareAsync();

            // At the natural end the player is released and the icon reset, so the next tap on
            // this row starts the clip again from the start.
            activePlayer.setOnCompletionListener(mp -> {
                playBtn.setImageResource(android.R.drawable.ic_media_play);
                activePlayer.release();
                activePlayer = null;
                activePlayBtn = null;
            });

        } catch (IOException e) {
            // Reached when setDataSource fails. The half-built player is released, and the button
            // keeps the play icon it already shows.
            e.printStackTrace();
            if (activePlayer != null) {
                activePlayer.release();
                activePlayer = null;
            }
            Toast.makeText(context, "Unable to play this audio", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up each row's views once when the row is created, so every later bind reuses the same
     * references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImage;
        TextView userName, commentText;
        ImageView imageMessage;
        ImageView videoThumbnail;
        FrameLayout videoContainer;
        LinearLayout audioLayout;
        ImageView audioPlayBtn;
        TextView audioDuration;
        LinearLayout fileLayout;
        TextView fileName;
        ImageView fileIcon;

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
        }
    }
}
