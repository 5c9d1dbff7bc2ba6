/*
 * Shows a training room's messages in a RecyclerView in read-only form: each row has the sender's
 * name, round avatar and text, plus optional image, video, audio and document attachments, and the
 * delete button is hidden. onBindViewHolder passes the four attachment URLs through safeUrl, lets
 * the generic file URL fill a missing image, video or audio URL when its extension fits, and
 * reveals only the sections that have a URL. Images and videos open in their own activities, and
 * documents are downloaded to the cache directory by DownloadAndOpenFileTask and opened with a
 * chooser. Audio plays inline through one MediaPlayer shared by all rows, tracked by activePlayer
 * and activePlayBtn, which toggleAudio, onBindViewHolder and releasePlayer all update, and the
 * player is released when the list view leaves the window or the adapter is detached.
 */
package com.torteno.mobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrainingRoomClassMessageAdapter2 extends RecyclerView.Adapter<TrainingRoomClassMessageAdapter2.ViewHolder> {


    /**
     * The one player for the whole list, null when no clip is loaded.
     */
    private MediaPlayer activePlayer = null;
    /**
     * Button of the row whose clip is loaded. It is set only once preparation completes, and it is
     * cleared when that button's row is rebound, on completion and in releasePlayer.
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

    /**
     * Held by reference, not copied; this adapter never changes it.
     */
    private final List<TrainingRoomClassMessageModel> commentList;
    private final Context context;


    public TrainingRoomClassMessageAdapter2(List<TrainingRoomClassMessageModel> commentList, Context context) {
        this.commentList = commentList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_comment_mesage, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TrainingRoomClassMessageModel model = commentList.get(position);
        // Hidden on every bind, since this list offers no delete action and rows may be recycled.
        holder.deletecomment.setVisibility(View.GONE);

        holder.userName.setText(model.username);
        holder.commentText.setText(model.trainingmessage);

        Glide.with(context)
                .load(model.userpix)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user))
                .into(holder.profileImage);


        // Every section is hidden again because a recycled row would otherwise keep the previous
        // message's attachments.
        holder.imageMessage.setVisibility(View.GONE);
        holder.videoContainer.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.GONE);
        holder.fileLayout.setVisibility(View.GONE);

        // After safeUrl, a missing value is "" and a relative path carries BASE_URL, so the checks
        // below only test isEmpty().
        String videoUrl = safeUrl(model.trainingvideo_url);
        String imageUrl = safeUrl(model.trainingimage_url);
        String audioUrl = safeUrl(model.trainingaudio_url);
        String fileUrl  = safeUrl(model.trainingfile_url);

        // A typed URL always takes priority. A file URL such as "lesson.webm" becomes the video
        // only when trainingvideo_url is empty; because its extension is not a document type, it
        // is not shown again as a file.
        if (videoUrl.isEmpty() && isVideoUrl(fileUrl)) videoUrl = fileUrl;
        if (imageUrl.isEmpty() && isImageUrl(fileUrl)) imageUrl = fileUrl;
        if (audioUrl.isEmpty() && isAudioUrl(fileUrl)) audioUrl = fileUrl;


        if (!imageUrl.isEmpty()) {
            String finalImageUrl = imageUrl;
            holder.imageMessage.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl).into(holder.imageMessage);

            holder.imageMessage.setOnClickListener(v -> {
                Intent i = new Intent(context, TrainingFullscreenImageActivity2.class);
                i.putExtra("url", finalImageUrl);
                context.startActivity(i);
            });
        }


        if (!videoUrl.isEmpty()) {
            String finalVideoUrl = videoUrl;
            holder.videoContainer.setVisibility(View.VISIBLE);

            // The frame time is in microseconds, so this takes the frame one second in as the
            // thumbnail.
            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(videoUrl))
                    .apply(new RequestOptions().frame(1000000))
                    .into(holder.videoThumbnail);

            // The same listener goes on both the container and the thumbnail, so a tap on either
            // opens the player.
            View.OnClickListener play = v -> {
                Intent i = new Intent(context, TrainingVideoPlayer2.class);
                i.putExtra("url", finalVideoUrl);
                context.startActivity(i);
            };

            holder.videoContainer.setOnClickListener(play);
            holder.videoThumbnail.setOnClickListener(play);
        }


        // Rebinding a row that held the active button unlinks it, so the new message's taps do not
        // control the old clip. The next tap on a play button releases that player and starts
        // over.
        holder.audioPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        if (activePlayBtn == holder.audioPlayBtn) activePlayBtn = null;

        if (!audioUrl.isEmpty()) {
            String finalAudioUrl = audioUrl;
            holder.audioLayout.setVisibility(View.VISIBLE);
            holder.audioPlayBtn.setOnClickListener(v ->
                    toggleAudio(finalAudioUrl, holder.audioPlayBtn)
            );
        }

        // Only the eight document extensions reach the file row; other extensions are not shown
        // here.
        if (!fileUrl.isEmpty() && isDocumentUrl(fileUrl)) {

            holder.fileLayout.setVisibility(View.VISIBLE);
            // The query is not part of the last path segment, so "guide.docx?t=1" is shown as
            // "guide.docx".
            holder.fileName.setText(Uri.parse(fileUrl).getLastPathSegment());

            int icon = R.drawable.ic_document;
            String mime = "*/*";
            // Lowercased and stripped of any query so the endsWith checks match "Sheet.XLSX?x" as
            // ".xlsx".
            String clean = normalizeUrl(fileUrl);

            if (clean.endsWith(".pdf")) { icon = R.drawable.ic_pdf; mime="application/pdf"; }
            else if (clean.endsWith(".ppt") || clean.endsWith(".pptx")) { icon = R.drawable.ic_ppt; mime="application/vnd.ms-powerpoint"; }
            else if (clean.endsWith(".doc") || clean.endsWith(".docx")) { icon = R.drawable.ic_doc; mime="application/msword"; }
            else if (clean.endsWith(".xls") || clean.endsWith(".xlsx")) { icon = R.drawable.ic_xls; mime="application/vnd.ms-excel"; }
            else if (clean.endsWith(".txt")) { icon = R.drawable.ic_txt; mime="text/plain"; }

            holder.fileIcon.setImageResource(icon);

            String mimeType = mime;

            // Each tap starts a separate task, which overwrites any cached file with the same
            // name.
            holder.fileLayout.setOnClickListener(v ->
                    new DownloadAndOpenFileTask(context, mimeType)
                            .execute(fileUrl)
            );
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registered here because the adapter only learns which RecyclerView shows it once it is
        // attached.
        recyclerView.addOnAttachStateChangeListener(detachReleaser);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed so it stops firing for a view this adapter no longer serves, and
        // the player is released here instead.
        recyclerView.removeOnAttachStateChangeListener(detachReleaser);
        releasePlayer();
    }

    /**
     * Frees any loaded clip and restores its play icon. A repeated call does nothing because both
     * fields are nulled.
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


    private static final String BASE_URL =
            ApiClient.BASE_URL + "public/errandcategoryimage/";

    private static String safeUrl(String url) {
        if (url == null || url.isEmpty()) return "";
        // Any value starting with "http" is kept as it is; anything else, e.g. "abc.png", becomes
        // BASE_URL + "abc.png".
        return url.startsWith("http") ? url : BASE_URL + url;
    }

    private static String normalizeUrl(String url) {
        if (url == null) return "";
        // Locale.ROOT keeps the lowercasing the same on every device language.
        String clean = url.toLowerCase(Locale.ROOT);
        int q = clean.indexOf('?');
        if (q >= 0) clean = clean.substring(0, q);
        return clean;
    }

    private static boolean isVideoUrl(String url) {
        // The extension must close the whole string: "a.mov" matches, "a.mov.bak" does not.
        return normalizeUrl(url).matches(".*\\.(mp4|mov|mkv|webm|3gp|avi)$");
    }

    private static boolean isImageUrl(String url) {
        return normalizeUrl(url).matches(".*\\.(jpg|jpeg|png|gif|webp)$");
    }

    private static boolean isAudioUrl(String url) {
        return normalizeUrl(url).matches(".*\\.(mp3|wav|m4a|ogg|aac)$");
    }

    private static boolean isDocumentUrl(String url) {
        return normalizeUrl(url).matches(".*\\.(pdf|ppt|pptx|doc|docx|xls|xlsx|txt)$");
    }


    /**
     * A tap on the playing clip's button pauses it, and the next tap resumes it. Any other tap
     * releases any playing clip, restores its play icon, and starts the new URL from the beginning.
     */
    private void toggleAudio(String url, ImageView btn) {
        try {
            // Only reachable after preparation, since activePlayBtn is set in the prepared
            // callback; a tap while preparing falls through and restarts with a new player.
            if (activePlayer != null && btn == activePlayBtn) {
                if (activePlayer.isPlaying()) {
                    activePlayer.pause();
                    btn.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    activePlayer.start();
                    btn.setImageResource(android.R.drawable.ic_media_pause);
                }
                return;
            }

            if (activePlayer != null) {
                activePlayer.release();
                if (activePlayBtn != null)
                    activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                activePlayBtn = null;
            }

            // Created from a click handler; any exception from setDataSource is caught below.
            activePlayer = new MediaPlayer();
            activePlayer.setDataSource(url);

            activePlayer.setOnPreparedListener(mp -> {
                mp.start();
                btn.setImageResource(android.R.drawable.ic_media_pause);
                activePlayBtn = btn;
            });
            // Returning false makes MediaPlayer call the completion listener next, which releases
            // the player and clears both fields.
            activePlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(context, "Audio error", Toast.LENGTH_SHORT).show();
                return false;
            });
            // Returns immediately; playback starts in the prepared callback.
            activePlayer.prepareAsync();

            activePlayer.setOnCompletionListener(mp -> {
                // Uses the field rather than the tapped button, so if that row was rebound (and
                // activePlayBtn nulled), the recycled row's icon is left alone.
                if (activePlayBtn != null)
                    activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                mp.release();
                activePlayer = null;
                activePlayBtn = null;
            });

        } catch (Exception e) {
            // If setDataSource throws, the unprepared player is released at once.
            if (activePlayer != null) {
                activePlayer.release();
                activePlayer = null;
            }
            Toast.makeText(context, "Audio error", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Looks up the row's child views once per inflated row, so binding does not search again.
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

    /**
     * Single-use: each instance downloads one file on its own single-thread executor, with a
     * progress dialog that cannot be cancelled until the main-thread callback dismisses it.
     */
    private static class DownloadAndOpenFileTask {

        private final Context context;
        private final String mime;
        private final ProgressDialog dialog;
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        /**
         * Main-looper handler so the dialog, toasts and activity start run on the UI thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        DownloadAndOpenFileTask(Context c, String m) {
            context = c;
            mime = m;
            dialog = new ProgressDialog(c);
            dialog.setMessage("Downloading file...");
            dialog.setCancelable(false);
        }

        void execute(String urlStr) {
            dialog.show();
            executor.execute(() -> {
                File file = null;
                try {
                    File cacheDir = context.getCacheDir();
                    file = new File(cacheDir,
                            Uri.parse(urlStr).getLastPathSegment());
                    // Rejects a segment that resolves outside the cache directory or to the
                    // directory itself, such as ".." or ".". A URL with no path yields a null
                    // segment, and the File constructor then throws, which also ends in "Download
                    // failed".
                    if (!file.getCanonicalPath().startsWith(
                            cacheDir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid file name");
                    }

                    URL url = new URL(urlStr);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    // Both streams close even on failure, and finally disconnects; HTTP error
                    // statuses make getInputStream throw.
                    try (InputStream in = con.getInputStream();
                         FileOutputStream out = new FileOutputStream(file)) {

                        byte[] buf = new byte[4096];
                        int len;
                        while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
                    } finally {
                        con.disconnect();
                    }
                } catch (Exception e) {
                    // an interrupted download leaves an incomplete file behind
                    file = null;
                }

                File finalFile = file;
                handler.post(() -> {
                    // Closed first, so the dialog goes away whether or not the download succeeded.
                    dialog.dismiss();

                    if (finalFile == null) {
                        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        // Needs a FileProvider declared with this authority whose paths include
                        // the cache directory; otherwise the exception is caught and shown as "No
                        // app found".
                        Uri uri = FileProvider.getUriForFile(
                                context,
                                context.getPackageName() + ".provider",
                                finalFile
                        );
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setDataAndType(uri, mime);
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(Intent.createChooser(i, "Open with"));
                    } catch (Exception e) {
                        Toast.makeText(context, "No app found", Toast.LENGTH_SHORT).show();
                    }
                });
            });
            // The queued download still runs, then the thread exits; the instance accepts no
            // further work.
            executor.shutdown();
        }
    }
}
