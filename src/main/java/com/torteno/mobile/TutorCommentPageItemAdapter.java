/*
 * RecyclerView adapter that renders each comment with the sender's name, text and round avatar,
 * plus optional image, video thumbnail, audio clip and document sections. For every row,
 * onBindViewHolder first hides all four sections and turns null URLs into empty strings. It then
 * prefixes relative paths with BASE_URL, lets file_url fill any still-empty kind by its extension,
 * and shows each section that has a URL. Audio uses one player shared by all rows through
 * activePlayer and activePlayBtn. toggleAudio starts, pauses and switches clips, and releasePlayer
 * frees the player when the list leaves the window or the adapter is detached.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class TutorCommentPageItemAdapter extends RecyclerView.Adapter<TutorCommentPageItemAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; the positions in onBindViewHolder and the size in
     * getItemCount read this list directly.
     */
    private final List<CommentPageItemModel> commentList;
    private final Context context;

    /**
     * Prefix for media paths that do not start with "http". Image, video, audio and file paths all
     * resolve against this one folder, e.g. "a.jpg" becomes ApiClient.BASE_URL +
     * "public/errandcategoryimage/a.jpg".
     */
    private static final String BASE_URL = ApiClient.BASE_URL + "public/errandcategoryimage/";

    public TutorCommentPageItemAdapter(List<CommentPageItemModel> commentList, Context context) {
        this.commentList = commentList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent so it gets layout params, but it is not attached
        // (false), because RecyclerView adds the view itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_comment_mesage, parent, false);
        return new ViewHolder(view);
    }
    /**
     * Player and play button of the clip shared by all rows, so at most one clip exists at a time.
     * activePlayBtn is set only once the clip is prepared, and both fields are cleared on
     * completion or release.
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

        holder.userName.setText(model.paintername);
        holder.commentText.setText(model.comments);

        // The avatar is circle-cropped, with ic_user shown while loading and when the load fails.
        Glide.with(context)
                .load(model.painterpix)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user))
                .into(holder.profileImage);

        // ===== RESET (IMPORTANT because RecyclerView reuse) =====
        holder.imageMessage.setVisibility(View.GONE);
        holder.videoContainer.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.GONE);
        holder.fileLayout.setVisibility(View.GONE);
        // The play icon is reset because a recycled row may still show the pause icon from the
        // comment it held before.
        holder.audioPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        // If this row's button was the active one, it is dropped from the shared state. Later
        // pause, completion or release calls then leave alone the icon of a row that now shows
        // another comment, while the player itself keeps running until the next toggle or release.
        if (activePlayBtn == holder.audioPlayBtn) activePlayBtn = null;

        // ===== GET INDIVIDUAL URLS =====
        String videoUrl = model.commentvideo_url != null ? model.commentvideo_url : "";
        // Null fields become empty strings so every later test is a plain isEmpty, where empty
        // means no media of that kind.
        String imageUrl = model.commentimage_url != null ? model.commentimage_url : "";
        String audioUrl = model.commentaudio_url != null ? model.commentaudio_url : "";
        String fileUrl = model.file_url != null ? model.file_url : "";

        // ===== NORMALIZE URLS =====
        if (!imageUrl.isEmpty() && !imageUrl.startsWith("http")) {
            // Any value not starting with "http" (which also covers "https") is treated as a
            // server path, so "v/clip.mp4" becomes BASE_URL + "v/clip.mp4".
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

        // ===== FALLBACK: infer media type from file_url by extension =====
        if (videoUrl.isEmpty() && isVideoUrl(fileUrl)) {
            // file_url only fills kinds that are still empty, matched by extension after
            // normalizeUrl. The three extension lists share no entry, so one file_url fills at
            // most one kind. For example, "x/Talk.MP3?s=1" normalizes to "x/talk.mp3" and is
            // copied to audioUrl unchanged, query included. Documents such as .pdf match none of
            // the three and are handled further down.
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
            holder.imageMessage.setClickable(true);
            holder.imageMessage.setFocusable(true);
            // bringToFront raises the image above its siblings in the same parent, and
            // requestLayout asks for a layout pass so the new order is applied.
            holder.imageMessage.bringToFront();
            holder.imageMessage.requestLayout();

            // Lambdas need an effectively final copy. Glide gets the trimmed URL, while the click
            // handler stores and shows this untrimmed one.
            String finalImageUrl = imageUrl;

            Glide.with(context)
                    .load(imageUrl.trim())
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(holder.imageMessage);

            // A new listener replaces the old one on every bind, so it always sees this row's
            // model. "1".equals also handles a null salescode, which falls through to the toast.
            holder.imageMessage.setOnClickListener(v -> {

                // ✅ Only when salescode == 1 → open ProductDetail
                if ("1".equals(model.salescode)) {

                    // Save image URL to SharedPreferences
                    SharedPreferences sharedPreferences =
                            context.getSharedPreferences("product_data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("productimage", finalImageUrl); // store URL
                    editor.putString("productid", model.imageid);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the activity started next can read productimage and
                    // productid.
                    editor.apply();

                    // Open ProductDetail page
                    Intent intent = new Intent(context, ProductDetail.class);
                    context.startActivity(intent);

                } else {

                    // ❌ For other salescode values → show image clicked message
                    Toast.makeText(context,
                            "Image clicked: " + finalImageUrl,
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
        // ================= VIDEO =================
        if (!videoUrl.isEmpty()) {

            holder.videoContainer.setVisibility(View.VISIBLE);

            // The video section only shows a still frame: the container is made non-clickable and
            // no listener is attached. Glide decodes a bitmap taken about one second into the
            // video, with ic_video as placeholder and error image.
            holder.videoContainer.setClickable(false);
            holder.videoContainer.setFocusable(false);

            // 🔥 Load actual video frame
            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(videoUrl))
                    .apply(new RequestOptions().frame(1000000)) // ~1 sec
                    .placeholder(R.drawable.ic_video)
                    .error(R.drawable.ic_video)
                    .into(holder.videoThumbnail);

        }

        // ================= AUDIO =================
        if (!audioUrl.isEmpty()) {

            holder.audioLayout.setVisibility(View.VISIBLE);

            // Copy for the lambda; since the listener is replaced on each bind, it plays this
            // row's URL.
            String finalAudioUrl = audioUrl;

            // Tap to play
            holder.audioPlayBtn.setOnClickListener(v -> {
                // Tapping the playing clip's button again pauses it, and the next tap resumes it.
                toggleAudio(finalAudioUrl, holder.audioPlayBtn);
            });
        }

        // ================= DOCUMENT =================
        if (!fileUrl.isEmpty() && isDocumentUrl(fileUrl)) {

            // The document section depends only on fileUrl having one of the eight document
            // extensions, independent of the media sections above.
            holder.fileLayout.setVisibility(View.VISIBLE);

            // Shows the decoded last path segment without the query, e.g.
            // ".../docs/Report%20Q1.pdf?x=1" shows "Report Q1.pdf".
            String fileName = Uri.parse(fileUrl).getLastPathSegment();
            holder.fileName.setText(fileName);

            // Default values
            int iconRes = R.drawable.ic_document;
            // isDocumentUrl guarantees one of the eight extensions, and the chain below tests each
            // of them, so these defaults are always replaced. ".ppt" never matches a name ending
            // in ".pptx", so the order of the tests does not matter.
            String mimeType = "*/*";

            // Lowercased and cut before the query, so "A.PDF?dl=1" is tested as "a.pdf".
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

            String finalMimeType = mimeType;
            String finalFileUrl = fileUrl;

            // Opens the URL in a chooser with the MIME type picked above; any exception while
            // parsing or launching shows a toast instead.
            holder.fileLayout.setOnClickListener(v -> {
                try {
                    // The file is always a remote http(s) URL at this point
                    Uri uri = Uri.parse(finalFileUrl);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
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
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registered while this adapter is attached and removed in onDetachedFromRecyclerView, so
        // a list that no longer uses this adapter cannot release its player.
        recyclerView.addOnAttachStateChangeListener(detachReleaser);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(detachReleaser);
        // Also released here because swapping out the adapter does not detach the list from the
        // window, so detachReleaser alone would leave the clip playing.
        releasePlayer();
    }

    /**
     * Both fields are nulled, so a second call does nothing; the last active button is set back to
     * the play icon.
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
     * Trims, lowercases with Locale.ROOT and drops everything from the first '?', e.g. "
     * Doc.PDF?v=2 " becomes "doc.pdf"; null becomes "". A fragment after '#' is kept, so
     * "a.pdf#p=2" matches no extension.
     */
    private static String normalizeUrl(String url) {
        if (url == null) return "";
        String cleaned = url.trim().toLowerCase(Locale.ROOT);
        int queryIndex = cleaned.indexOf('?');
        if (queryIndex >= 0) {
            cleaned = cleaned.substring(0, queryIndex);
        }
        return cleaned;
    }

    /**
     * The kind is decided only by the URL's final extension; the content is never checked.
     */
    private static boolean isVideoUrl(String url) {
        String lowerUrl = normalizeUrl(url);
        return lowerUrl.endsWith(".mp4")
                || lowerUrl.endsWith(".mov")
                || lowerUrl.endsWith(".mkv")
                || lowerUrl.endsWith(".webm")
                || lowerUrl.endsWith(".3gp")
                || lowerUrl.endsWith(".avi");
    }

    private static boolean isImageUrl(String url) {
        String lowerUrl = normalizeUrl(url);
        return lowerUrl.endsWith(".jpg")
                || lowerUrl.endsWith(".jpeg")
                || lowerUrl.endsWith(".png")
                || lowerUrl.endsWith(".gif")
                || lowerUrl.endsWith(".webp");
    }

    private static boolean isAudioUrl(String url) {
        String lowerUrl = normalizeUrl(url);
        return lowerUrl.endsWith(".mp3")
                || lowerUrl.endsWith(".wav")
                || lowerUrl.endsWith(".m4a")
                || lowerUrl.endsWith(".ogg")
                || lowerUrl.endsWith(".aac");
    }

    private static boolean isDocumentUrl(String url) {
        String lowerUrl = normalizeUrl(url);
        return lowerUrl.endsWith(".pdf")
                || lowerUrl.endsWith(".ppt")
                || lowerUrl.endsWith(".pptx")
                || lowerUrl.endsWith(".doc")
                || lowerUrl.endsWith(".docx")
                || lowerUrl.endsWith(".xls")
                || lowerUrl.endsWith(".xlsx")
                || lowerUrl.endsWith(".txt");
    }

    /**
     * Pauses the playing clip when its own button is tapped, and resumes it on the next tap.
     * Otherwise stops and releases any current clip, resets its button to play, then prepares url
     * in the background and plays it from the start once it is ready.
     */
    private void toggleAudio(String url, ImageView playBtn) {

        try {

            // Only a prepared clip has activePlayBtn set. A second tap while the clip is still
            // preparing misses this branch, so the preparing player is released and a new one is
            // prepared.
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

            // A different button was tapped, so the old clip is released and its button reset
            // before the new player is created.
            if (activePlayer != null) {
                activePlayer.release();
                activePlayer = null;

                if (activePlayBtn != null) {
                    activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                }
                activePlayBtn = null;
            }

            activePlayer = new MediaPlayer();
            activePlayer.setDataSource(url);
            // Runs when preparation ends: playback starts, and only now does playBtn become the
            // active button.
            activePlayer.setOnPreparedListener(mp -> {
                mp.start();
                playBtn.setImageResource(android.R.drawable.ic_media_pause);
                activePlayBtn = playBtn;
            });
            // Returning false makes MediaPlayer call the completion listener next, which resets
            // the button and releases the player.
            activePlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
                return false;
            });
            activePlayer.prepareAsync();

            // Set after prepareAsync. The player's callbacks are posted to the creating thread's
            // looper, so this listener is in place before any of them runs.
            activePlayer.setOnCompletionListener(mp -> {
                playBtn.setImageResource(android.R.drawable.ic_media_play);
                // Releases the player held in the shared field and clears both fields, so the next
                // tap creates a new player and plays from the start.
                activePlayer.release();
                activePlayer = null;
                activePlayBtn = null;
            });

        } catch (IOException e) {
            // Only IOException is caught; the failed player is released, the failure is shown and
            // the button keeps the play icon.
            e.printStackTrace();
            // The player that could not take the URL is released and the field cleared, so no
            // unusable instance stays shared.
            if (activePlayer != null) {
                activePlayer.release();
                activePlayer = null;
            }
            Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
        }
    }

    // ================= VIEW HOLDER =================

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

        /**
         * Looks each view up once per inflated row, so binding only has to set content.
         */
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
