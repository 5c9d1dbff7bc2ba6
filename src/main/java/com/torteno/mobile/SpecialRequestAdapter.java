/*
 * Binds special request messages to chat rows in a RecyclerView. Each row shows the sender's name,
 * text and circular picture, plus whichever image, video thumbnail, audio player or document link
 * the item carries. On each bind the item's media URLs are resolved: relative paths get BASE_URL
 * in front, and empty slots are filled from the generic file URL according to its extension. One
 * MediaPlayer is shared by all rows through activePlayer and activePlayBtn, so only one clip plays
 * at a time. toggleAudio starts and stops that player, and releasePlayer frees it when the list
 * leaves the window or the adapter is detached.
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
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class SpecialRequestAdapter extends RecyclerView.Adapter<SpecialRequestAdapter.ViewHolder> {

    /**
     * This is the same list object the owner passes in, and every bind and count reads it
     * directly, so the owner must call a notify method after changing it.
     */
    private final List<SpecialRequestItemModel> commentList;
    private final Context context;
    /**
     * Any media path that does not start with "http" gets this prefix, e.g. "a.png" becomes
     * BASE_URL + "a.png".
     */
    private static final String BASE_URL =
            ApiClient.BASE_URL + "public/errandcategoryimage/";
    public SpecialRequestAdapter(List<SpecialRequestItemModel> list, Context context) {
        this.commentList = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_comment_mesage, parent, false);
        return new ViewHolder(view);
    }

    // MediaPlayer for audio
    private MediaPlayer activePlayer = null;
    /**
     * Button of the row whose clip is playing, shown with the pause icon, or null when nothing
     * plays; toggleAudio and releasePlayer set and clear it together with activePlayer.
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

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpecialRequestItemModel item = commentList.get(position);

        // ================= BASIC TEXT =================
        holder.userName.setText(item.username);
        holder.commentText.setText(item.specialrequest);

        // ================= PROFILE IMAGE =================
        Glide.with(context)
                .load(item.userpix)
                .apply(
                        RequestOptions.circleCropTransform()
                                .placeholder(R.drawable.ic_user)
                                .error(R.drawable.ic_user)
                )
                .into(holder.profileImage);

        // ================= RESET UI =================
        holder.imageMessage.setVisibility(View.GONE);
        // Rows are recycled, so every media section is hidden and the play icon restored first;
        // each section is shown again below only if this item has that media, otherwise the
        // previous item's media would stay visible.
        holder.videoContainer.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.GONE);
        holder.fileLayout.setVisibility(View.GONE);
        holder.audioPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        // If this recycled row's button was tracking the playing clip, the adapter stops tracking
        // it so the new item's button isn't taken as the active one; the player itself is not
        // stopped here.
        if (activePlayBtn == holder.audioPlayBtn) activePlayBtn = null;

        // ================= SAFE URL READ =================
        String videoUrl = (item.specialrequestvideo_url != null)
                ? item.specialrequestvideo_url : "";

        // Null fields become "" so every check below can use isEmpty() instead of null tests.
        String imageUrl = (item.specialrequestimage_url != null)
                ? item.specialrequestimage_url : "";

        String audioUrl = (item.specialrequestaudio_url != null)
                ? item.specialrequestaudio_url : "";

        String fileUrl = (item.specialrequestfile_url != null)
                ? item.specialrequestfile_url : "";

        // ================= MAKE FULL URL SAFE =================
        if (!imageUrl.isEmpty() && !imageUrl.startsWith("http")) {
            // Only non-empty values without an "http" prefix count as server-relative ("https"
            // also passes the test); an empty value stays empty and still means no media.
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

        // ================= AUTO DETECTION (SAFE FALLBACK) =================
        if (videoUrl.isEmpty() && isVideoUrl(fileUrl)) {
            // The generic file URL fills any empty video, image or audio slot by its extension;
            // the extension lists don't overlap, so it fills at most one, e.g. "clip.MP4?v=2"
            // normalizes to "clip.mp4" and becomes the video.
            videoUrl = fileUrl;
        }

        if (imageUrl.isEmpty() && isImageUrl(fileUrl)) {
            imageUrl = fileUrl;
        }

        if (audioUrl.isEmpty() && isAudioUrl(fileUrl)) {
            audioUrl = fileUrl;
        }

        // ================= IMAGE =================
        if (!imageUrl.isEmpty()) {
            holder.imageMessage.setVisibility(View.VISIBLE);

            // Ensure the image view is clickable/focusable so user can tap it
            holder.imageMessage.setClickable(true);
            holder.imageMessage.setFocusable(true);

            // Ensure image view is drawn on top and layout requested
            holder.imageMessage.bringToFront();
            holder.imageMessage.requestLayout();

            Glide.with(context)
                    .load(imageUrl.trim())
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(holder.imageMessage);
        }

        // ================= VIDEO =================
        if (!videoUrl.isEmpty()) {
            holder.videoContainer.setVisibility(View.VISIBLE);

            // The container takes no clicks itself, so it does not consume taps on the row.
            holder.videoContainer.setClickable(false);
            holder.videoContainer.setFocusable(false);

            // Glide decodes a still image from the video URL; frame() takes microseconds, so
            // 1_000_000 picks the frame at one second.
            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(videoUrl))
                    .apply(new com.bumptech.glide.request.RequestOptions().frame(1_000_000))
                    .placeholder(R.drawable.ic_video)
                    .error(R.drawable.ic_video)
                    .into(holder.videoThumbnail);
        }

        // ================= AUDIO =================
        if (!audioUrl.isEmpty()) {
            holder.audioLayout.setVisibility(View.VISIBLE);
            // Copied to a final local so the lambda can capture it; each bind replaces the
            // listener, so a recycled button plays its current item's clip.
            final String finalAudioUrl = audioUrl;
            holder.audioPlayBtn.setOnClickListener(v ->
                    toggleAudio(finalAudioUrl, holder.audioPlayBtn)
            );
        }

        // ================= DOCUMENT =================
        if (!fileUrl.isEmpty() && isDocumentUrl(fileUrl)) {

            holder.fileLayout.setVisibility(View.VISIBLE);
            // Shows the last path segment in its original case without the query, e.g.
            // ".../Report.DOCX?v=2" shows "Report.DOCX".
            holder.fileName.setText(Uri.parse(fileUrl).getLastPathSegment());

            // Defaults used when none of the extensions below matches.
            int iconResId = R.drawable.ic_document;
            String mime = "*/*";

            // Matching uses the lowercased, query-free form, so "Report.DOCX?v=2" still matches
            // ".docx"; testing ".ppt" before ".pptx" works because endsWith(".ppt") is false for a
            // .pptx name.
            String url = normalizeUrl(fileUrl);

            if (url.endsWith(".pdf")) {
                iconResId = R.drawable.ic_pdf;
                mime = "application/pdf";
            } else if (url.endsWith(".ppt")) {
                iconResId = R.drawable.ic_ppt;
                mime = "application/vnd.ms-powerpoint";
            } else if (url.endsWith(".pptx")) {
                iconResId = R.drawable.ic_ppt;
                mime = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            } else if (url.endsWith(".doc")) {
                iconResId = R.drawable.ic_doc;
                mime = "application/msword";
            } else if (url.endsWith(".docx")) {
                iconResId = R.drawable.ic_doc;
                mime = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (url.endsWith(".xls")) {
                iconResId = R.drawable.ic_xls;
                mime = "application/vnd.ms-excel";
            } else if (url.endsWith(".xlsx")) {
                iconResId = R.drawable.ic_xls;
                mime = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            } else if (url.endsWith(".txt")) {
                iconResId = R.drawable.ic_txt;
                mime = "text/plain";
            }

            holder.fileIcon.setImageResource(iconResId);

            final String finalUrl = fileUrl;
            final String finalMime = mime;

            holder.fileLayout.setOnClickListener(v -> {
                try {
                    Uri uri;
                    // Remote URLs go to the viewer unchanged; anything else is treated as a local
                    // file path and exposed through the app's FileProvider, whose authority must
                    // be the package name plus ".provider".
                    if (finalUrl.startsWith("http")) {
                        uri = Uri.parse(finalUrl);
                    } else {
                        File file = new File(finalUrl);
                        uri = FileProvider.getUriForFile(
                                context,
                                context.getPackageName() + ".provider",
                                file
                        );
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, finalMime);
                    // Lets the chosen app read a FileProvider content URI, which it could not open
                    // otherwise.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // A chooser lets the user pick the viewer each time; any exception, such as no
                    // matching activity or a path outside the provider's configured roots, ends in
                    // the toast below.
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
        // Watches the RecyclerView itself, so playback stops when the list's window goes away even
        // while the adapter stays attached.
        recyclerView.addOnAttachStateChangeListener(detachReleaser);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(detachReleaser);
        // Undoes the registration above and frees any playing clip, since no row of this adapter
        // can control it any more.
        releasePlayer();
    }

    /**
     * Does nothing when no clip is playing; otherwise it releases the player and puts the play
     * icon back on its button.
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

    @NonNull
    private static String normalizeUrl(String url) {
        // Null maps to "", so the extension checks simply return false.
        if (url == null) return "";
        // The root locale keeps lowercasing independent of the device language; e.g. " Doc.PDF?v=3
        // " is trimmed, lowercased and cut at '?' to give "doc.pdf".
        String u = url.trim().toLowerCase(Locale.ROOT);
        int q = u.indexOf('?');
        if (q >= 0) u = u.substring(0, q);
        return u;
    }

    /**
     * Caches one row's views, looked up once when the row is inflated, so binds don't search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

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

        // Document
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

    // ================= HELPERS =================

    private static boolean isVideoUrl(String url) {
        // All four helpers compare only the ending of the normalized URL, so a name with no
        // extension or an unlisted one matches none of them.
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
                || u.endsWith(".doc") || u.endsWith(".docx") || u.endsWith(".xls")
                || u.endsWith(".xlsx") || u.endsWith(".txt");
    }

    /**
     * Tap handler for a row's play button: tapping the button that is already playing stops the
     * clip and returns, while tapping another button stops the current clip first and then starts
     * the new one.
     */
    private void toggleAudio(String url, ImageView button) {
        try {

            if (activePlayer != null) {
                activePlayer.release();
                activePlayer = null;

                // The previous button gets its play icon back whether or not it is the one tapped.
                if (activePlayBtn != null) {
                    activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                }
                if (activePlayBtn == button) {
                    activePlayBtn = null;
                    return;
                }
            }

            activePlayer = new MediaPlayer();
            activePlayer.setDataSource(url);
            // Playback starts only after asynchronous preparation, so the main thread isn't
            // blocked while the remote file buffers; the pause icon below is shown right away.
            activePlayer.setOnPreparedListener(MediaPlayer::start);
            activePlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
                // Returning false makes MediaPlayer go on to call the completion listener, which
                // resets the button and releases the player.
                return false;
            });
            activePlayer.prepareAsync();

            button.setImageResource(android.R.drawable.ic_media_pause);
            activePlayBtn = button;

            // Clears the shared state when the clip ends, so the next tap starts it again instead
            // of being read as a stop.
            activePlayer.setOnCompletionListener(mp -> {
                button.setImageResource(android.R.drawable.ic_media_play);
                activePlayer.release();
                activePlayer = null;
                activePlayBtn = null;
            });

        } catch (IOException e) {
            // setDataSource throws before the pause icon and activePlayBtn are set, so only the
            // player needs cleaning up and the tapped button keeps its play icon.
            e.printStackTrace();
            if (activePlayer != null) {
                activePlayer.release();
                activePlayer = null;
            }
            Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
        }
    }
}
