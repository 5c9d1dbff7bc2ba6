/*
 * Binds chat messages to RecyclerView rows, choosing a sent or received layout from each message's
 * Usecode and showing its text plus at most one media block: image, video, audio or document. The
 * media kind comes from the explicit URL fields, or from the extension of FileUrl when those are
 * empty. All rows share one MediaPlayer and the play button that controls it, so only one clip
 * plays at a time; it is released when the list leaves the window or the adapter is detached.
 * Tapping a document either downloads it into the cache on an AsyncTask and then opens it, or
 * opens a local path directly, both through FileProvider and an app chooser.
 */
package com.torteno.mobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

public class PainterChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_SENT = 0;
    private static final int TYPE_RECEIVED = 1;

    /**
     * Held by reference, not copied, so the caller's later changes to this list are what the
     * adapter reads.
     */
    private final List<PainterChatMessageModel> messageList;
    private final Context context;

    /**
     * The context is used for inflating rows, Glide loads, starting activities and toasts.
     */
    public PainterChatMessageAdapter(List<PainterChatMessageModel> messageList, Context context) {
        this.messageList = messageList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        PainterChatMessageModel message = messageList.get(position);
        // Only the exact string "0" maps to the sent layout; any other value, including an empty
        // one, gives the received layout. Usecode must be non-null or equals throws.
        return (message.Usecode.equals("0")) ? TYPE_SENT : TYPE_RECEIVED;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_message_sent, parent, false);
            return new SentMessageViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_message_received, parent, false);
            return new ReceivedMessageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PainterChatMessageModel message = messageList.get(position);
        // The holder's own view type decides the cast, so it always matches the class built for
        // that type in onCreateViewHolder.
        if (holder.getItemViewType() == TYPE_SENT) {
            ((SentMessageViewHolder) holder).bind(message);
        } else {
            ((ReceivedMessageViewHolder) holder).bind(message);
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    // =====================================================
    // AUDIO PLAYBACK
    // =====================================================

    private MediaPlayer activePlayer = null;
    /**
     * Together with activePlayer above, this is shared by every row of the adapter. It is set only
     * once a clip has been prepared, so it stays null while a new clip is still loading.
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
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Ties player cleanup to the list's view leaving the window, not just to the adapter being
        // removed.
        recyclerView.addOnAttachStateChangeListener(detachReleaser);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the listener stops a RecyclerView this adapter no longer serves from releasing
        // the player later.
        recyclerView.removeOnAttachStateChangeListener(detachReleaser);
        releasePlayer();
    }

    /**
     * Each null check lets this run any number of times; the icon reset stops a row from keeping a
     * pause icon after its player is gone.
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
     * Returns a trimmed, lower-cased copy cut at the first '?', so a query string does not hide
     * the extension. For example " Clip.MP4?t=5 " gives "clip.mp4". Null gives "".
     */
    private static String normalizeUrl(String url) {
        if (url == null) return "";
        String lower = url.trim().toLowerCase(Locale.ROOT);
        int queryIndex = lower.indexOf('?');
        return queryIndex >= 0 ? lower.substring(0, queryIndex) : lower;
    }

    /**
     * This and the three checks below go by the normalized URL's ending only; an empty URL matches
     * none of them.
     */
    private static boolean isVideoUrl(String url) {
        String lower = normalizeUrl(url);
        return lower.endsWith(".mp4") || lower.endsWith(".mov")
                || lower.endsWith(".mkv") || lower.endsWith(".webm")
                || lower.endsWith(".3gp") || lower.endsWith(".avi");
    }

    private static boolean isImageUrl(String url) {
        String lower = normalizeUrl(url);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                || lower.endsWith(".png") || lower.endsWith(".gif")
                || lower.endsWith(".webp");
    }

    private static boolean isAudioUrl(String url) {
        String lower = normalizeUrl(url);
        return lower.endsWith(".mp3") || lower.endsWith(".wav")
                || lower.endsWith(".m4a") || lower.endsWith(".ogg")
                || lower.endsWith(".aac");
    }

    /**
     * The extensions here are the same ones the file branch of bind maps to icons and MIME types.
     */
    private static boolean isDocumentUrl(String url) {
        String lower = normalizeUrl(url);
        return lower.endsWith(".pdf") || lower.endsWith(".ppt")
                || lower.endsWith(".pptx") || lower.endsWith(".doc")
                || lower.endsWith(".docx") || lower.endsWith(".xls")
                || lower.endsWith(".xlsx") || lower.endsWith(".txt");
    }

    // =====================================================
    // BASE VIEW HOLDER
    // =====================================================

    abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {

        TextView messageText;
        ImageView imageMessage;
        ImageView videoThumbnail;
        FrameLayout videoContainer;
        LinearLayout audioLayout;
        ImageView audioPlayBtn;
        TextView audioDuration;

        LinearLayout fileLayout;
        TextView fileName;
        ImageView fileIcon;

        public BaseMessageViewHolder(
                View itemView,
                int messageTextId,
                int imageMessageId,
                int videoThumbId,
                int videoContainerId,
                int audioLayoutId,
                int audioPlayBtnId,
                int audioDurationId,
                int fileLayoutId,
                int fileNameId,
                int fileIconId) {

            super(itemView);

            // Each layout passed in must hold all ten IDs, because bind and resetVisibility call
            // these views without null checks.
            messageText = itemView.findViewById(messageTextId);
            imageMessage = itemView.findViewById(imageMessageId);
            videoThumbnail = itemView.findViewById(videoThumbId);
            videoContainer = itemView.findViewById(videoContainerId);
            audioLayout = itemView.findViewById(audioLayoutId);
            audioPlayBtn = itemView.findViewById(audioPlayBtnId);
            audioDuration = itemView.findViewById(audioDurationId);

            fileLayout = itemView.findViewById(fileLayoutId);
            fileName = itemView.findViewById(fileNameId);
            fileIcon = itemView.findViewById(fileIconId);
        }

        /**
         * Shows text when present, then at most one media block, chosen in this order: image, then
         * video, then audio, then document.
         */
        public void bind(PainterChatMessageModel message) {

            // Holders are recycled, so every block is hidden first; without this, a row that once
            // showed an image would keep showing it for a text-only message.
            resetVisibility();

            // Text is independent of the media chain, so a message can show both its text and one
            // media block.
            if (message.ChatMessage != null && !message.ChatMessage.isEmpty()) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(message.ChatMessage);
            }

            // Nulls become "" so every later test only needs isEmpty.
            String videoUrl = message.VideoUrl != null ? message.VideoUrl : "";
            String imageUrl = message.ImageUrl != null ? message.ImageUrl : "";
            String audioUrl = message.AudioUrl != null ? message.AudioUrl : "";
            String fileUrl = message.FileUrl != null ? message.FileUrl : "";

            // Prefer explicit model fields, but infer type from URL extension when media is stored in FileUrl.
            if (videoUrl.isEmpty() && isVideoUrl(fileUrl)) {
                videoUrl = fileUrl;
            }
            // An explicit field always wins over FileUrl. With ImageUrl set and FileUrl ending in
            // ".mp4", both image and video are filled, and the image branch below is the one
            // shown.
            if (imageUrl.isEmpty() && isImageUrl(fileUrl)) {
                imageUrl = fileUrl;
            }
            if (audioUrl.isEmpty() && isAudioUrl(fileUrl)) {
                audioUrl = fileUrl;
            }

            // Image
            if (!imageUrl.isEmpty()) {
                imageMessage.setVisibility(View.VISIBLE);
                final String imageFullscreenUrl = imageUrl.trim();
                // Only values starting with "http" are loaded; anything else gets the placeholder
                // but still opens the fullscreen screen on tap.
                if (imageFullscreenUrl.startsWith("http")) {
                    Glide.with(context).load(imageFullscreenUrl)
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user)
                            .into(imageMessage);
                } else {
                    imageMessage.setImageResource(R.drawable.ic_user);
                }

                // Listeners are set again on each bind so a recycled row opens the URL of its
                // current message.
                imageMessage.setOnClickListener(v -> {
                    Intent intent = new Intent(context, ChatFullscreenImageActivity.class);
                    intent.putExtra("url", imageFullscreenUrl);
                    context.startActivity(intent);
                });


            }
            // Video
            else if (!videoUrl.isEmpty()) {
                videoContainer.setVisibility(View.VISIBLE);
                videoThumbnail.setVisibility(View.VISIBLE);
                final String videoFullscreenUrl = videoUrl;

                // Glide takes a still from the video as the thumbnail; frame() is in microseconds,
                // so 1000000 asks for the frame one second in.
                Glide.with(context)
                        .asBitmap()
                        .load(Uri.parse(videoFullscreenUrl))
                        .apply(new RequestOptions().frame(1000000))
                        .placeholder(R.drawable.ic_video)
                        .error(R.drawable.ic_video)
                        .into(videoThumbnail);

                View.OnClickListener openVideo = v -> {
                    Intent intent = new Intent(context, ChatVideoPlayerActivity.class);
                    intent.putExtra("url", videoFullscreenUrl);
                    context.startActivity(intent);
                };
                // Both the container and the thumbnail open the player, so a tap anywhere on the
                // video block works.
                videoContainer.setOnClickListener(openVideo);
                videoThumbnail.setOnClickListener(openVideo);


            }
            // Audio
            else if (!audioUrl.isEmpty()) {
                audioLayout.setVisibility(View.VISIBLE);
                final String audioPlaybackUrl = audioUrl;
                // If this recycled row's button was tied to the playing clip, the tie is dropped.
                // A tap then no longer finds a matching button in toggleAudio, so it stops the
                // other clip and starts this message's own.
                if (audioPlayBtn == activePlayBtn) activePlayBtn = null;
                // A freshly bound row always starts with the play icon, whatever it showed before.
                audioPlayBtn.setImageResource(android.R.drawable.ic_media_play);
                audioPlayBtn.setOnClickListener(v -> toggleAudio(audioPlaybackUrl, audioPlayBtn));
            }
            // File
            else if (!fileUrl.isEmpty() && isDocumentUrl(fileUrl)) {

                fileLayout.setVisibility(View.VISIBLE);
                // The full URL or path is shown as the name.
                fileName.setText(fileUrl);

                int iconRes = R.drawable.ic_document;
                String mimeType = "*/*";

                String lowerFileUrl = normalizeUrl(fileUrl);
                // Checked against the normalized URL so "Report.PDF?x=1" still picks the PDF icon
                // and type.
                if (lowerFileUrl.endsWith(".pdf")) {
                    iconRes = R.drawable.ic_pdf;
                    mimeType = "application/pdf";
                } else if (lowerFileUrl.endsWith(".ppt") || lowerFileUrl.endsWith(".pptx")) {
                    iconRes = R.drawable.ic_ppt;
                    mimeType = "application/vnd.ms-powerpoint";
                } else if (lowerFileUrl.endsWith(".doc") || lowerFileUrl.endsWith(".docx")) {
                    iconRes = R.drawable.ic_doc;
                    mimeType = "application/msword";
                } else if (lowerFileUrl.endsWith(".xls") || lowerFileUrl.endsWith(".xlsx")) {
                    iconRes = R.drawable.ic_xls;
                    mimeType = "application/vnd.ms-excel";
                } else if (lowerFileUrl.endsWith(".txt")) {
                    iconRes = R.drawable.ic_txt;
                    mimeType = "text/plain";
                }

                fileIcon.setImageResource(iconRes);

                final String finalUrl = fileUrl;
                final String finalMimeType = mimeType;
                fileLayout.setOnClickListener(v -> {
                    // Values starting with "http" are downloaded first; anything else is treated
                    // as a path on the device.
                    if (finalUrl.startsWith("http")) {
                        new DownloadAndOpenFileTask(context, finalMimeType).execute(finalUrl);
                    } else {
                        // Local file
                        try {
                            File file = new File(finalUrl);
                            // The authority is the package name plus ".provider". Any failure here
                            // or in startActivity, including a path the provider does not share,
                            // lands in the catch and shows the same toast.
                            Uri uri = FileProvider.getUriForFile(
                                    context,
                                    context.getPackageName() + ".provider",
                                    file
                            );
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, finalMimeType);
                            // Lets the chosen app read the content URI without holding storage
                            // permission itself.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(Intent.createChooser(intent, "Open with"));
                        } catch (Exception e) {
                            Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }

        /**
         * The video thumbnail is not hidden here; it stays inside the video container, which is.
         */
        private void resetVisibility() {
            messageText.setVisibility(View.GONE);
            imageMessage.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            fileLayout.setVisibility(View.GONE);
        }

        /**
         * Any other playing clip is stopped and released first, then url starts from the
         * beginning. Tapping the button of the clip that is playing pauses it; the next tap
         * resumes it.
         */
        private void toggleAudio(String url, ImageView playBtn) {
            try {
                // Same button and a player that exists: the tap only pauses or resumes and never
                // rebuilds the player.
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

                // A different clip was active: it is stopped and released, and its old button goes
                // back to the play icon, before the new one is built.
                if (activePlayer != null) {
                    try {
                        activePlayer.stop();
                    } catch (IllegalStateException e) {
                        // A player still preparing cannot be stopped; release below frees it.
                    }
                    activePlayer.release();
                    activePlayer = null;
                    if (activePlayBtn != null)
                        activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                    activePlayBtn = null;
                }

                activePlayer = new MediaPlayer();
                // Can throw IOException for a bad source; the catch below releases the half-built
                // player.
                activePlayer.setDataSource(url);

                // prepareAsync() readies the source without blocking the thread that handled the
                // tap; playback starts once the source is prepared.
                activePlayer.setOnPreparedListener(mp -> {
                    mp.start();
                    playBtn.setImageResource(android.R.drawable.ic_media_pause);
                    activePlayBtn = playBtn;
                });
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener for this failure.
                activePlayer.setOnErrorListener((mp, what, extra) -> {
                    if (activePlayBtn != null)
                        activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                    mp.release();
                    activePlayer = null;
                    activePlayBtn = null;
                    Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
                    return true;
                });

                // Releasing on completion clears both fields, so the next tap on this button
                // builds a new player and plays from the start instead of resuming.
                activePlayer.setOnCompletionListener(mp -> {
                    if (activePlayBtn != null)
                        activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                    activePlayer.release();
                    activePlayer = null;
                    activePlayBtn = null;
                });
                activePlayer.prepareAsync();
            } catch (IOException e) {
                // activePlayBtn was already cleared above, so no row is left showing a pause icon
                // after this failure.
                e.printStackTrace();
                if (activePlayer != null) {
                    activePlayer.release();
                    activePlayer = null;
                }
                Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Supplies only the view IDs of the sent layout; all behaviour lives in BaseMessageViewHolder.
     */
    class SentMessageViewHolder extends BaseMessageViewHolder {
        public SentMessageViewHolder(View itemView) {
            super(
                    itemView,
                    R.id.text_message_sent,
                    R.id.image_message_sent,
                    R.id.video_thumbnail_sent,
                    R.id.video_container_sent,
                    R.id.audio_container_sent,
                    R.id.audio_play_button_sent,
                    R.id.audio_duration_sent,
                    R.id.file_container_sent,
                    R.id.file_name_sent,
                    R.id.file_icon_sent
            );
        }
    }

    /**
     * Same as the sent holder, with the IDs of the received layout.
     */
    class ReceivedMessageViewHolder extends BaseMessageViewHolder {
        public ReceivedMessageViewHolder(View itemView) {
            super(
                    itemView,
                    R.id.text_message_received,
                    R.id.image_message_received,
                    R.id.video_thumbnail_received,
                    R.id.video_container_received,
                    R.id.audio_container_received,
                    R.id.audio_play_button_received,
                    R.id.audio_duration_received,
                    R.id.file_container_received,
                    R.id.file_name_received,
                    R.id.file_icon_received
            );
        }
    }

    // =====================================================
    // FILE DOWNLOAD ASYNC TASK
    // =====================================================

    private static class DownloadAndOpenFileTask extends AsyncTask<String, Void, File> {

        /**
         * Used for the cache directory, the progress dialog, FileProvider and starting the viewer.
         */
        private final Context context;
        /**
         * MIME type chosen in bind from the extension and passed to the viewer intent.
         */
        private final String mimeType;
        private ProgressDialog progressDialog;

        DownloadAndOpenFileTask(Context context, String mimeType) {
            this.context = context;
            this.mimeType = mimeType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading file...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected File doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            String fileUrl = urls[0];
            try {
                // The file name is the URL's last path segment cut down to its final name
                // component. For example ".../docs/report.pdf?x=1" gives "report.pdf", saved as
                // report.pdf in the cache dir and overwriting any earlier download with that name.
                String segment = Uri.parse(fileUrl).getLastPathSegment();
                String name = segment != null ? new File(segment).getName() : "";
                File cacheDir = context.getCacheDir();
                File file = new File(cacheDir, name);
                File parent = file.getCanonicalFile().getParentFile();
                // An empty name, or a canonical parent that is not the cache dir itself, returns
                // null before any network call, which leads to the failure toast.
                if (name.isEmpty() || parent == null
                        || !parent.equals(cacheDir.getCanonicalFile())) {
                    return null;
                }

                URL url = new URL(fileUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                try (InputStream input = connection.getInputStream();
                     FileOutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[4096];
                    int len;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((len = input.read(buffer)) > 0) {
                        output.write(buffer, 0, len);
                    }
                } finally {
                    // Runs after the try-with-resources has closed both streams, and also when
                    // reading or writing throws.
                    connection.disconnect();
                }

                return file;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // The dialog is closed before any toast or chooser, on success and failure alike.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (file != null) {
                try {
                    Uri uri = FileProvider.getUriForFile(
                            context,
                            context.getPackageName() + ".provider",
                            file
                    );
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, mimeType);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(intent, "Open with"));
                } catch (Exception e) {
                    Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Failed to download file", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
