/*
 * Shows a chat's messages in a RecyclerView, giving each one a sent or received row depending on
 * whether its Usecode is "0". On each bind, the row first hides every content block and shows the
 * text if there is any. It then shows the first non-empty content of image, video, audio or
 * document, and a FileUrl with a matching extension fills in any empty media field. Audio playback
 * lives in two fields shared by all rows, and releasePlayer clears them when the adapter leaves
 * its RecyclerView or that view leaves the window. Tapping a remote document downloads it into the
 * cache with an AsyncTask, then hands it to another app through a FileProvider URI.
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

public class PainterChatCustomerMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes: getItemViewType returns them, and onCreateViewHolder and onBindViewHolder
     * switch on them.
     */
    private static final int TYPE_SENT = 0;
    private static final int TYPE_RECEIVED = 1;
    /**
     * Used for inflating layouts, Glide loads, starting activities and toasts, and handed on to
     * each download task.
     */
    private final Context context;
    /**
     * The caller's list is kept by reference, and size and items are read from it on every call,
     * so changes to it appear once the adapter is notified.
     */
    private final List<PainterChatMessageModel> messageList;

    // Adapter-wide reference to track the currently playing audio and its button
    private MediaPlayer activePlayer = null;
    /**
     * Set only inside the prepared callback, so while a clip is still loading activePlayer is
     * non-null but this stays null; a second tap during loading therefore releases that player and
     * starts a new one.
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
            // Stops and frees the shared player and puts the play icon back on the active row, if
            // there is one.
            releasePlayer();
        }
    };

    public PainterChatCustomerMessageAdapter(List<PainterChatMessageModel> messageList, Context context) {
        this.messageList = messageList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        PainterChatMessageModel message = messageList.get(position);
        // Only the exact string "0" gives a sent row; "1", "" or any other value gives a received
        // row.
        return message.Usecode.equals("0") ? TYPE_SENT : TYPE_RECEIVED;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is always one of the two codes from getItemViewType, so everything other than
        // TYPE_SENT uses the received layout.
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
        // Uses the holder's own view type rather than re-reading the message, so the cast always
        // matches the class that onCreateViewHolder built for that type.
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

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Listening on the RecyclerView itself means playback stops when its view leaves the
        // window, even if the adapter is never detached from it.
        recyclerView.addOnAttachStateChangeListener(detachReleaser);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the listener keeps a RecyclerView that later gets another adapter from calling
        // into this one.
        recyclerView.removeOnAttachStateChangeListener(detachReleaser);
        releasePlayer();
    }

    /**
     * Both fields end up null, so a second call does nothing. The icon reset keeps a row that is
     * still visible from showing pause after its player is gone.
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
     * Declared as an inner class so that bind and toggleAudio can reach context and the adapter's
     * shared player fields; the two subclasses differ only in the view IDs they pass in.
     */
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

        /**
         * bind and resetVisibility use these views without null checks, so every ID they touch
         * must exist in the inflated layout.
         */
        public BaseMessageViewHolder(View itemView,
                                     int textId, int imageId, int videoThumbId, int videoContainerId,
                                     int audioLayoutId, int audioBtnId, int audioDurationId,
                                     int fileLayoutId, int fileNameId, int fileIconId) {

            super(itemView);

            messageText = itemView.findViewById(textId);
            imageMessage = itemView.findViewById(imageId);

            videoThumbnail = itemView.findViewById(videoThumbId);
            videoContainer = itemView.findViewById(videoContainerId);

            audioLayout = itemView.findViewById(audioLayoutId);
            audioPlayBtn = itemView.findViewById(audioBtnId);
            audioDuration = itemView.findViewById(audioDurationId);

            fileLayout = itemView.findViewById(fileLayoutId);
            fileName = itemView.findViewById(fileNameId);
            fileIcon = itemView.findViewById(fileIconId);
        }

        public void bind(PainterChatMessageModel message) {

            // Holders are recycled, so anything the previous message turned on has to be hidden
            // before this message's content is shown.
            resetVisibility();

            // The text stays visible alongside any media, because the media branches below never
            // hide it.
            if (message.ChatMessage != null && !message.ChatMessage.isEmpty()) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(message.ChatMessage);
            }

            // Null fields become "" so the isEmpty checks and the FileUrl fallback can treat
            // missing and empty the same way.
            String videoUrl = message.VideoUrl != null ? message.VideoUrl : "";
            String imageUrl = message.ImageUrl != null ? message.ImageUrl : "";
            String audioUrl = message.AudioUrl != null ? message.AudioUrl : "";
            String fileUrl = message.FileUrl != null ? message.FileUrl : "";

            // Fall back to FileUrl when the dedicated video/image/audio fields are empty.
            if (videoUrl.isEmpty() && isVideoUrl(fileUrl)) {
                videoUrl = fileUrl;
            }
            if (imageUrl.isEmpty() && isImageUrl(fileUrl)) {
                imageUrl = fileUrl;
            }
            if (audioUrl.isEmpty() && isAudioUrl(fileUrl)) {
                audioUrl = fileUrl;
            }

            // IMAGE
            if (!imageUrl.isEmpty()) {
                // Each branch returns when it finishes, so only one kind of media is shown: a
                // message with both ImageUrl and AudioUrl shows just the image.
                imageMessage.setVisibility(View.VISIBLE);
                String finalImageUrl = imageUrl.trim();

                // "https" also passes this check. Any other value, such as a local path, gets the
                // placeholder icon instead of a Glide load.
                if (finalImageUrl.startsWith("http")) {
                    Glide.with(context)
                            .load(finalImageUrl)
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user)
                            .into(imageMessage);
                } else {
                    imageMessage.setImageResource(R.drawable.ic_user);
                }

                // A new listener replaces the one left from the row's previous message, and the
                // fullscreen screen receives the trimmed URL under "url".
                imageMessage.setOnClickListener(v -> {
                    Intent i = new Intent(context, ChatFullscreenImageActivity2.class);
                    i.putExtra("url", finalImageUrl);
                    context.startActivity(i);
                });

                return;
            }

            // VIDEO
            if (!videoUrl.isEmpty()) {
                videoContainer.setVisibility(View.VISIBLE);
                videoThumbnail.setVisibility(View.VISIBLE);

                // Copied into a local that is never reassigned so the click lambda can capture it.
                String finalVideoUrl = videoUrl;

                // Glide's frame option takes microseconds, so 1000000L asks for the frame at one
                // second into the video.
                Glide.with(context)
                        .asBitmap()
                        .load(Uri.parse(finalVideoUrl))
                        .apply(new RequestOptions().frame(1000000L))
                        .placeholder(R.drawable.ic_video)
                        .error(R.drawable.ic_video)
                        .into(videoThumbnail);

                // One listener is shared by the container and the thumbnail, so tapping either one
                // opens the player screen.
                View.OnClickListener openVideo = v -> {
                    Intent i = new Intent(context, ChatVideoPlayerActivity2.class);
                    i.putExtra("url", finalVideoUrl);
                    context.startActivity(i);
                };

                videoContainer.setOnClickListener(openVideo);
                videoThumbnail.setOnClickListener(openVideo);
                return;
            }

            // AUDIO
            if (!audioUrl.isEmpty()) {
                audioLayout.setVisibility(View.VISIBLE);
                String finalAudioUrl = audioUrl;
                // A recycled row may still show the pause icon of another message.
                audioPlayBtn.setImageResource(android.R.drawable.ic_media_play);
                // If this recycled button was marked active, clearing the mark means its next tap
                // starts this message's clip instead of pausing or resuming another message's
                // player.
                if (activePlayBtn == audioPlayBtn) {
                    activePlayBtn = null;
                }

                // Passes this row's own button so the player callbacks change the icon on the row
                // that was tapped.
                audioPlayBtn.setOnClickListener(v -> toggleAudio(finalAudioUrl, audioPlayBtn));
                return;
            }

            // DOCUMENT
            // Shows document/PPT/PDF in chat. Tap downloads remote files first, then opens them.
            if (!fileUrl.isEmpty() && isDocumentUrl(fileUrl)) {
                // Only the extensions that isDocumentUrl accepts reach this branch; a FileUrl with
                // any other extension shows nothing beyond the text.
                fileLayout.setVisibility(View.VISIBLE);
                fileName.setText(fileUrl);

                int iconRes = R.drawable.ic_document;
                String mimeType = "*/*";
                // Lowercasing and dropping the query lets the extension match, e.g.
                // "Report.PDF?t=1" gets the PDF icon and "application/pdf".
                String normalized = normalizeUrl(fileUrl);

                if (normalized.endsWith(".pdf")) {
                    iconRes = R.drawable.ic_pdf;
                    mimeType = "application/pdf";
                } else if (normalized.endsWith(".ppt") || normalized.endsWith(".pptx")) {
                    iconRes = R.drawable.ic_ppt;
                    mimeType = "application/vnd.ms-powerpoint";
                } else if (normalized.endsWith(".doc") || normalized.endsWith(".docx")) {
                    iconRes = R.drawable.ic_doc;
                    mimeType = "application/msword";
                } else if (normalized.endsWith(".xls") || normalized.endsWith(".xlsx")) {
                    iconRes = R.drawable.ic_xls;
                    mimeType = "application/vnd.ms-excel";
                } else if (normalized.endsWith(".txt")) {
                    iconRes = R.drawable.ic_txt;
                    mimeType = "text/plain";
                }

                fileIcon.setImageResource(iconRes);

                String finalFileUrl = fileUrl;
                String finalMimeType = mimeType;

                fileLayout.setOnClickListener(v -> {
                    // The prefix check runs on the raw URL; "https" passes it as well.
                    if (finalFileUrl.startsWith("http")) {
                        // Download/cache remote file first, then open it with an external app.
                        new DownloadAndOpenFileTask(context, finalMimeType).execute(finalFileUrl);
                    } else {
                        // Non-http values are treated as local file paths.
                        try {
                            File file = new File(finalFileUrl);
                            // The authority must match the provider declared for this package.
                            // getUriForFile throws if the file is outside that provider's
                            // configured paths, and the catch below shows the toast.
                            Uri uri = FileProvider.getUriForFile(
                                    context,
                                    context.getPackageName() + ".provider",
                                    file
                            );
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, finalMimeType);
                            // Without this flag the receiving app could not read the content URI.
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
         * Pauses the clip when its own button is tapped while it plays, and resumes it on the next
         * tap. Otherwise starts the clip at url from the beginning. Any clip already playing is
         * stopped and released first, and its button goes back to the play icon, so at most one
         * clip plays across all rows.
         */
        private void toggleAudio(String url, ImageView playBtn) {
            try {
                // Same row as the current clip: toggles between pause and resume and keeps the
                // player's position.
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

                if (activePlayer != null) {
                    if (activePlayer.isPlaying()) {
                        // Only stopped while it is playing; a paused player is released directly.
                        activePlayer.stop();
                    }
                    activePlayer.release();
                    activePlayer = null;

                    if (activePlayBtn != null) {
                        activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                    }
                    activePlayBtn = null;
                }

                activePlayer = new MediaPlayer();
                activePlayer.setDataSource(url);
                // prepareAsync() loads the source off the main thread, and start() runs once it is ready.
                activePlayer.setOnPreparedListener(mp -> {
                    mp.start();
                    playBtn.setImageResource(android.R.drawable.ic_media_pause);
                    activePlayBtn = playBtn;
                });
                activePlayer.prepareAsync();

                // Clearing the shared fields here makes the next tap prepare the clip again from
                // the start.
                activePlayer.setOnCompletionListener(mp -> {
                    playBtn.setImageResource(android.R.drawable.ic_media_play);
                    activePlayer.release();
                    activePlayer = null;
                    activePlayBtn = null;
                });
                activePlayer.setOnErrorListener((mp, what, extra) -> {
                    playBtn.setImageResource(android.R.drawable.ic_media_play);
                    mp.release();
                    activePlayer = null;
                    activePlayBtn = null;
                    Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener.
                    return true;
                });

            } catch (IOException e) {
                // setDataSource can throw IOException; the player created just before is released
                // so the shared fields are not left pointing at it.
                e.printStackTrace();
                if (activePlayer != null) {
                    activePlayer.release();
                    activePlayer = null;
                }
                activePlayBtn = null;
                Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * bind turns back on only the blocks the current message uses.
         */
        private void resetVisibility() {
            messageText.setVisibility(View.GONE);
            imageMessage.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            fileLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies the view IDs from the sent layout inflated in onCreateViewHolder.
     */
    class SentMessageViewHolder extends BaseMessageViewHolder {
        public SentMessageViewHolder(View itemView) {
            super(itemView,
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
     * Supplies the view IDs from the received layout inflated in onCreateViewHolder.
     */
    class ReceivedMessageViewHolder extends BaseMessageViewHolder {
        public ReceivedMessageViewHolder(View itemView) {
            super(itemView,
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

    /**
     * Locale.ROOT keeps lowercasing the same in every device locale. Only a query is stripped, so
     * a "#" fragment stays and "a.pdf#p2" matches no extension; null gives "".
     */
    private static String normalizeUrl(String url) {
        if (url == null) return "";
        String clean = url.trim().toLowerCase(Locale.ROOT);

        int queryIndex = clean.indexOf('?');
        if (queryIndex >= 0) {
            clean = clean.substring(0, queryIndex);
        }

        return clean;
    }

    /**
     * Example: "Clip.MP4?x=1" becomes "clip.mp4" and returns true.
     */
    private static boolean isVideoUrl(String url) {
        String clean = normalizeUrl(url);
        return clean.endsWith(".mp4")
                || clean.endsWith(".mov")
                || clean.endsWith(".mkv")
                || clean.endsWith(".webm")
                || clean.endsWith(".3gp")
                || clean.endsWith(".avi");
    }

    private static boolean isImageUrl(String url) {
        String clean = normalizeUrl(url);
        return clean.endsWith(".jpg")
                || clean.endsWith(".jpeg")
                || clean.endsWith(".png")
                || clean.endsWith(".gif")
                || clean.endsWith(".webp");
    }

    private static boolean isAudioUrl(String url) {
        String clean = normalizeUrl(url);
        return clean.endsWith(".mp3")
                || clean.endsWith(".wav")
                || clean.endsWith(".m4a")
                || clean.endsWith(".ogg")
                || clean.endsWith(".aac");
    }

    /**
     * Covers exactly the extensions that bind's icon and MIME chain maps.
     */
    private static boolean isDocumentUrl(String url) {
        String clean = normalizeUrl(url);
        return clean.endsWith(".pdf")
                || clean.endsWith(".ppt")
                || clean.endsWith(".pptx")
                || clean.endsWith(".doc")
                || clean.endsWith(".docx")
                || clean.endsWith(".xls")
                || clean.endsWith(".xlsx")
                || clean.endsWith(".txt");
    }

    // Downloads a remote document into cache, then opens it using FileProvider.
    private static class DownloadAndOpenFileTask extends AsyncTask<String, Void, File> {
        /**
         * Being static, the task keeps no reference to the adapter; it holds only this context and
         * the MIME type chosen in bind.
         */
        private final Context context;
        private final String mimeType;
        private ProgressDialog progressDialog;

        DownloadAndOpenFileTask(Context context, String mimeType) {
            this.context = context;
            this.mimeType = mimeType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built and shown on the main thread before the download starts, and not cancelable,
            // so it stays up until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading file...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected File doInBackground(String... urls) {
            // Only the first argument is used; bind always passes exactly one URL.
            String fileUrl = urls[0];

            HttpURLConnection connection = null;
            try {
                URL url = new URL(fileUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // Keep only the bare file name so a decoded segment cannot leave the cache directory.
                String safeName = new File(Uri.parse(fileUrl).getLastPathSegment()).getName();
                // FileOutputStream overwrites by default, so two URLs ending in "/report.pdf"
                // share and replace the same cache file.
                File file = new File(context.getCacheDir(), safeName);

                try (InputStream input = connection.getInputStream();
                     FileOutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[4096];
                    int len;

                    // read returns -1 at the end of the stream, which ends the loop.
                    while ((len = input.read(buffer)) > 0) {
                        output.write(buffer, 0, len);
                    }
                }

                return file;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (connection != null) {
                    // Runs on success and on failure alike.
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (file != null) {
                try {
                    // This works only if the cache directory is among the provider's configured
                    // paths; otherwise the call throws and the catch shows the toast.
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
