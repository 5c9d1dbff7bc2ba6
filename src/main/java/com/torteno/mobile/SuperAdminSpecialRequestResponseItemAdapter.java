/*
 * Binds each special-request message in a shared list to a row showing the sender's name, text and
 * round avatar, plus any attached image, video thumbnail, audio player or document link.
 * onBindViewHolder turns relative media paths into full URLs under BASE_URL and moves a file URL
 * into an empty image, video or audio slot according to its extension. It then shows only the
 * sections that have a URL. All rows share one MediaPlayer and a reference to the play button that
 * owns it. toggleAudio starts, pauses or switches playback, and releasePlayer frees the player
 * when the list view leaves the window or the adapter is detached.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class SuperAdminSpecialRequestResponseItemAdapter extends RecyclerView.Adapter<SuperAdminSpecialRequestResponseItemAdapter.ViewHolder> {

    /**
     * Prefix for media paths that do not start with http. For example, a stored "a.png" becomes
     * ApiClient.BASE_URL + "public/errandcategoryimage/a.png"; image, video, audio and file URLs
     * all use it.
     */
    private static final String BASE_URL = ApiClient.BASE_URL + "public/errandcategoryimage/";

    private final List<SpecialRequestItemModel> commentList;
    private final Context context;

    /**
     * The single player shared by all rows, or null when nothing is loaded. toggleAudio sets it,
     * and it is cleared on release, error or completion.
     */
    private MediaPlayer activePlayer = null;
    /**
     * Play button of the row whose clip has finished preparing. It is set only once preparation
     * ends, so it is null while a clip is still loading and after its row has been rebound.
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

    public SuperAdminSpecialRequestResponseItemAdapter(List<SpecialRequestItemModel> commentList, Context context) {
        // Keeps the caller's list itself, not a copy, so items the activity clears or adds appear
        // once it calls notifyDataSetChanged.
        this.commentList = commentList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_comment_mesage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SpecialRequestItemModel comment = commentList.get(position);

        holder.userName.setText(comment.username);
        holder.commentText.setText(comment.specialrequest);

        // circleCropTransform clips the avatar to a circle. The user icon shows while the image
        // loads and stays if loading fails.
        Glide.with(context)
                .load(comment.userpix)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user))
                .into(holder.profileImage);

        // ✅ Reset all media views
        holder.imageMessage.setVisibility(View.GONE);
        holder.videoContainer.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.GONE);
        holder.fileLayout.setVisibility(View.GONE);

        // ── Raw URLs ──────────────────────────────────────────────────────────
        String rawVideo = comment.specialrequestvideo_url != null
                ? comment.specialrequestvideo_url : "";
        // Null fields become empty strings, so the checks below can call isEmpty and startsWith
        // without null tests.
        String rawImage = comment.specialrequestimage_url != null
                ? comment.specialrequestimage_url : "";
        String rawAudio = comment.specialrequestaudio_url != null
                ? comment.specialrequestaudio_url : "";
        String rawFile = comment.specialrequestfile_url != null
                ? comment.specialrequestfile_url : "";

        // ── 1. Prepend BASE_URL if relative ───────────────────────────────────
        if (!rawImage.isEmpty() && !rawImage.startsWith("http")) {
            rawImage = BASE_URL + rawImage;
        }
        if (!rawVideo.isEmpty() && !rawVideo.startsWith("http")) {
            rawVideo = BASE_URL + rawVideo;
        }
        if (!rawAudio.isEmpty() && !rawAudio.startsWith("http")) {
            rawAudio = BASE_URL + rawAudio;
        }
        if (!rawFile.isEmpty() && !rawFile.startsWith("http")) {
            rawFile = BASE_URL + rawFile;
        }

        // ── 2. Reclassify misplaced file URLs ─────────────────────────────────
        if (rawVideo.isEmpty() && isVideoUrl(rawFile)) rawVideo = rawFile;
        if (rawImage.isEmpty() && isImageUrl(rawFile)) rawImage = rawFile;
        if (rawAudio.isEmpty() && isAudioUrl(rawFile)) rawAudio = rawFile;

        // Final copies, so the click lambdas below can capture them.
        final String videoUrl = rawVideo;
        final String imageUrl = rawImage;
        final String audioUrl = rawAudio;
        final String fileUrl  = rawFile;

        // ───────────────────────────────────────
        // IMAGE
        // ───────────────────────────────────────
        if (!imageUrl.isEmpty()) {

            holder.imageMessage.setVisibility(View.VISIBLE);

            // Ensure image is not blocked by parent and is clickable
            holder.imageMessage.setClickable(true);
            holder.imageMessage.setFocusable(true);
            // bringToFront moves the image above its siblings in the row, and requestLayout asks
            // for a layout pass that applies the new order.
            holder.imageMessage.bringToFront();
            holder.imageMessage.requestLayout();

            Glide.with(context)
                    .load(imageUrl.trim())
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(holder.imageMessage);
        }
        // ───────────────────────────────────────
        // VIDEO
        // ───────────────────────────────────────
        if (!videoUrl.isEmpty()) {
            holder.videoContainer.setVisibility(View.VISIBLE);

            // Make the container non-clickable
            holder.videoContainer.setClickable(false);
            holder.videoContainer.setFocusable(false);

            // RequestOptions.frame takes microseconds, so 1000000 takes the thumbnail from the
            // frame at one second. The video icon covers both loading and failure.
            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(videoUrl))
                    .apply(new RequestOptions().frame(1000000))
                    .placeholder(R.drawable.ic_video)
                    .error(R.drawable.ic_video)
                    .into(holder.videoThumbnail);
        }

        // ───────────────────────────────────────
        // AUDIO
        // ───────────────────────────────────────
        if (!audioUrl.isEmpty()) {
            holder.audioLayout.setVisibility(View.VISIBLE);
            // Every bind starts from the play icon, because a recycled holder may still show pause
            // from another row.
            holder.audioPlayBtn.setImageResource(android.R.drawable.ic_media_play);
            // If this recycled button owned the playing clip, the link is dropped. The clip keeps
            // playing with no row controlling it, and the next play tap on any row stops it and
            // starts that row's audio from the beginning.
            if (activePlayBtn == holder.audioPlayBtn) activePlayBtn = null;
            // audioUrl is captured at each bind, so a reused button always plays the URL of the
            // row it now shows.
            holder.audioPlayBtn.setOnClickListener(v ->
                    toggleAudio(audioUrl, holder.audioPlayBtn)
            );
        }

        // ───────────────────────────────────────
        // FILE / DOCUMENT
        // ───────────────────────────────────────
        if (!fileUrl.isEmpty() && isDocumentUrl(fileUrl)) {
            holder.fileLayout.setVisibility(View.VISIBLE);
            // getLastPathSegment drops the query, so a URL ending in "report.pdf?v=2" shows as
            // report.pdf.
            holder.fileName.setText(Uri.parse(fileUrl).getLastPathSegment());

            int    icon     = R.drawable.ic_document;
            String mimeType = "*/*";
            // Suffixes are tested on the normalized URL, so "report.pdf?v=2" picks ic_pdf and
            // application/pdf. ".pptx", ".docx" and ".xlsx" can never match ".ppt", ".doc" or
            // ".xls", because their last character differs, so the order of the tests does not
            // matter.
            String lower    = normalizeUrl(fileUrl);

            if      (lower.endsWith(".pdf"))  { icon = R.drawable.ic_pdf;  mimeType = "application/pdf"; }
            else if (lower.endsWith(".ppt"))  { icon = R.drawable.ic_ppt;  mimeType = "application/vnd.ms-powerpoint"; }
            else if (lower.endsWith(".pptx")) { icon = R.drawable.ic_ppt;  mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation"; }
            else if (lower.endsWith(".doc"))  { icon = R.drawable.ic_doc;  mimeType = "application/msword"; }
            else if (lower.endsWith(".docx")) { icon = R.drawable.ic_doc;  mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"; }
            else if (lower.endsWith(".xls"))  { icon = R.drawable.ic_xls;  mimeType = "application/vnd.ms-excel"; }
            else if (lower.endsWith(".xlsx")) { icon = R.drawable.ic_xls;  mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"; }
            else if (lower.endsWith(".txt"))  { icon = R.drawable.ic_txt;  mimeType = "text/plain"; }

            holder.fileIcon.setImageResource(icon);

            final String finalFileUrl  = fileUrl;
            final String finalMimeType = mimeType;

            holder.fileLayout.setOnClickListener(v -> {
                try {
                    // The file URL is always a remote http(s) address here
                    Uri uri = Uri.parse(finalFileUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The MIME type from the chain above lets the system offer apps for that kind
                    // of document. createChooser shows the picker every time rather than opening a
                    // default app.
                    intent.setDataAndType(uri, finalMimeType);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(intent, "Open with"));
                } catch (Exception e) {
                    Toast.makeText(context,
                            "No app found to open this file",
                            Toast.LENGTH_SHORT).show();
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
        // The listener goes on the RecyclerView itself, so detachReleaser stops audio when the
        // list leaves the window even while this adapter stays set.
        recyclerView.addOnAttachStateChangeListener(detachReleaser);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the listener means a later detach of that view no longer touches this adapter's
        // player. Releasing here covers the adapter being swapped out.
        recyclerView.removeOnAttachStateChangeListener(detachReleaser);
        releasePlayer();
    }

    /**
     * Does nothing when no player or button is held, so both detach paths can call it in any
     * order.
     */
    private void releasePlayer() {
        if (activePlayer != null) {
            activePlayer.release();
            activePlayer = null;
        }
        if (activePlayBtn != null) {
            // Resets the owning row to the play icon, so no row is left showing pause after its
            // player is gone.
            activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
            activePlayBtn = null;
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // URL HELPERS
    // ─────────────────────────────────────────────────────────────────────────

    private static String normalizeUrl(String url) {
        // Null maps to "", which matches no extension. Otherwise the URL is trimmed, lowercased
        // with Locale.ROOT and cut at the query, so " A/B.JPG?x=1 " becomes "a/b.jpg"; a #fragment
        // is not removed.
        if (url == null) return "";
        String s = url.trim().toLowerCase(Locale.ROOT);
        int q = s.indexOf('?');
        if (q >= 0) s = s.substring(0, q);
        return s;
    }

    private static boolean isVideoUrl(String url) {
        // Each list is tested against the normalized URL. An empty string matches none of them, so
        // an empty file URL never gets reclassified.
        String s = normalizeUrl(url);
        return s.endsWith(".mp4") ||
                s.endsWith(".mov") ||
                s.endsWith(".mkv") ||
                s.endsWith(".webm") ||
                s.endsWith(".3gp") ||
                s.endsWith(".avi");
    }

    private static boolean isImageUrl(String url) {
        String s = normalizeUrl(url);
        return s.endsWith(".jpg") ||
                s.endsWith(".jpeg") ||
                s.endsWith(".png") ||
                s.endsWith(".gif") ||
                s.endsWith(".webp");
    }

    private static boolean isAudioUrl(String url) {
        String s = normalizeUrl(url);
        return s.endsWith(".mp3") ||
                s.endsWith(".wav") ||
                s.endsWith(".m4a") ||
                s.endsWith(".ogg") ||
                s.endsWith(".aac");
    }

    private static boolean isDocumentUrl(String url) {
        String s = normalizeUrl(url);
        return s.endsWith(".pdf") ||
                s.endsWith(".ppt") ||
                s.endsWith(".pptx") ||
                s.endsWith(".doc") ||
                s.endsWith(".docx") ||
                s.endsWith(".xls") ||
                s.endsWith(".xlsx") ||
                s.endsWith(".txt");
    }

    // ─────────────────────────────────────────────────────────────────────────
    // AUDIO TOGGLE
    // ─────────────────────────────────────────────────────────────────────────

    private void toggleAudio(String audioUrl, ImageView playBtn) {
        try {
            // A tap on the playing row's button pauses its clip, and the next tap resumes it.
            if (activePlayer != null && playBtn == activePlayBtn) {
                // isPlaying is false once the clip is paused, so the same button alternates
                // between pause and resume without reloading.
                if (activePlayer.isPlaying()) {
                    activePlayer.pause();
                    playBtn.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    activePlayer.start();
                    playBtn.setImageResource(android.R.drawable.ic_media_pause);
                }
                return;
            }

            // Any other tap stops and releases the clip that is playing. The tapped URL then
            // starts from the beginning.
            if (activePlayer != null) {
                try {
                    activePlayer.stop();
                } catch (IllegalStateException ignored) {
                    // A player that never became ready cannot be stopped; it is released below.
                }
                // The old player is released even when stop threw, before the new one is made. Its
                // button, if any, returns to the play icon.
                activePlayer.release();
                activePlayer = null;

                if (activePlayBtn != null) {
                    activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                }
                activePlayBtn = null;
            }

            // A new player is built for every fresh start. setDataSource throws IOException for a
            // source it cannot open, and the catch at the end handles that.
            activePlayer = new MediaPlayer();
            activePlayer.setDataSource(audioUrl);
            // prepareAsync() loads the source off the UI thread; start() runs once it is ready.
            activePlayer.setOnPreparedListener(mp -> {
                mp.start();
                playBtn.setImageResource(android.R.drawable.ic_media_pause);
                // The button is linked only now. A second tap while the clip is still loading
                // therefore finds no match and restarts loading instead of pausing.
                activePlayBtn = playBtn;
            });
            activePlayer.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                // Each error listener belongs to one player. The check ignores errors from a
                // player that has already been replaced, so they cannot clear the newer player's
                // fields. Returning true marks the error as handled, so no completion callback
                // follows.
                if (activePlayer == mp) {
                    playBtn.setImageResource(android.R.drawable.ic_media_play);
                    activePlayer  = null;
                    activePlayBtn = null;
                    Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
                }
                return true;
            });
            // Listeners set after this call still take effect, because preparation and completion
            // are reported later and asynchronously.
            activePlayer.prepareAsync();

            activePlayer.setOnCompletionListener(mp -> {
                playBtn.setImageResource(android.R.drawable.ic_media_play);
                // Releases through the field, which still points to this player at completion,
                // since any replacement releases the old player first.
                activePlayer.release();
                activePlayer  = null;
                activePlayBtn = null;
            });

        } catch (IOException e) {
            // When setDataSource fails, the half-built player is released and activePlayer is null
            // again, so the next tap starts clean.
            e.printStackTrace();
            if (activePlayer != null) {
                activePlayer.release();
                activePlayer = null;
            }
            Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // VIEW HOLDER
    // ─────────────────────────────────────────────────────────────────────────

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView profileImage;
        TextView userName;
        TextView commentText;

        ImageView imageMessage;
        ImageView videoThumbnail;

        /**
         * Shown or hidden as a whole for the video section. The thumbnail itself is loaded
         * separately into videoThumbnail.
         */
        FrameLayout videoContainer;

        LinearLayout audioLayout;
        ImageView audioPlayBtn;
        TextView audioDuration;

        LinearLayout fileLayout;
        TextView fileName;
        ImageView fileIcon;

        /**
         * Looks up every view once, when the holder is created, so binding only sets content and
         * visibility. All media ids are the "_sent" variants from item_comment_mesage.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            profileImage   = itemView.findViewById(R.id.profile_image);
            userName       = itemView.findViewById(R.id.name);
            commentText    = itemView.findViewById(R.id.text_message_sent);

            imageMessage   = itemView.findViewById(R.id.image_message_sent);

            videoThumbnail = itemView.findViewById(R.id.video_thumbnail_sent);
            videoContainer = itemView.findViewById(R.id.video_container_sent);

            audioLayout    = itemView.findViewById(R.id.audio_container_sent);
            audioPlayBtn   = itemView.findViewById(R.id.audio_play_button_sent);
            audioDuration  = itemView.findViewById(R.id.audio_duration_sent);

            fileLayout     = itemView.findViewById(R.id.file_container_sent);
            fileName       = itemView.findViewById(R.id.file_name_sent);
            fileIcon       = itemView.findViewById(R.id.file_icon_sent);
        }
    }
}
