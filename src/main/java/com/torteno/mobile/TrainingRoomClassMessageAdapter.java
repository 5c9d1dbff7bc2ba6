/*
 * Shows a training room's messages in a RecyclerView, each row with the sender's name, round
 * avatar and text, plus optional image, video, audio and document attachments, and lets the user
 * delete a message after a confirm dialog and a server call. onBindViewHolder passes the four
 * attachment URLs through safeUrl, lets the generic file URL stand in for a missing image, video
 * or audio URL when its extension fits, and reveals only the sections that end up with a URL.
 * Images and videos open in their own activities. Audio plays inline through one MediaPlayer for
 * the whole list, held in activePlayer and activePlayBtn, which toggleAudio, onBindViewHolder and
 * releasePlayer all update. Documents are downloaded to the cache directory by
 * DownloadAndOpenFileTask and handed to a viewer app, and the player is freed when the list view
 * leaves the window or the adapter is detached.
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
import androidx.appcompat.app.AlertDialog;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingRoomClassMessageAdapter extends RecyclerView.Adapter<TrainingRoomClassMessageAdapter.ViewHolder> {

    /**
     * The single player for the whole list, or null when no clip is loaded; toggleAudio sets it
     * before preparation, and the completion listener, the setup catch block and releasePlayer
     * clear it.
     */
    private MediaPlayer activePlayer = null;
    /**
     * Button of the row whose clip is loaded. It is assigned only in the prepared callback, so
     * while a clip is still preparing activePlayer is non-null but this is null. onBindViewHolder
     * also clears it when that button's row is rebound.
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
     * Built once in the constructor and used only by showDeleteDialog to send the delete request.
     */
    private final DeleteTrainingMessageApiInterface deleteTrainingMessageApiInterface;

    /**
     * The caller's list reference is kept, not copied, so a successful delete removes the item
     * from the caller's list as well.
     */
    private final List<TrainingRoomClassMessageModel> commentList;
    private final Context context;

    public TrainingRoomClassMessageAdapter(List<TrainingRoomClassMessageModel> commentList, Context context) {
        this.commentList = commentList;
        this.context = context;
        deleteTrainingMessageApiInterface = RetrofitClient.getClient().create(DeleteTrainingMessageApiInterface.class);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds item views to itself; the parent is
        // passed only so the layout params are resolved.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_comment_mesage, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TrainingRoomClassMessageModel model = commentList.get(position);

        holder.userName.setText(model.username);
        holder.commentText.setText(model.trainingmessage);

        Glide.with(context)
                .load(model.userpix)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user))
                .into(holder.profileImage);

        // Rows are recycled, so every section is hidden again first; otherwise a row reused from
        // an image message would keep showing that image on a text-only message.
        holder.imageMessage.setVisibility(View.GONE);
        holder.videoContainer.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.GONE);
        holder.fileLayout.setVisibility(View.GONE);
        // If the recycled row held the active button, it is unlinked so that taps on this row
        // cannot pause or resume the old clip. The player keeps running, and the next tap on any
        // play button releases it and starts that row's clip.
        holder.audioPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        if (activePlayBtn == holder.audioPlayBtn) activePlayBtn = null;

        // The listener captures the holder, not the position, so the dialog reads the row's
        // current position when the user confirms.
        holder.deletecomment.setOnClickListener(v -> showDeleteDialog(holder));
        // The delete button and its word are hidden in the layout; this list deletes.
        holder.itemView.findViewById(R.id.deleterow).setVisibility(View.VISIBLE);

        // safeUrl turns null or empty values into "" and prefixes relative paths, so each check
        // below only needs isEmpty().
        String videoUrl = safeUrl(model.trainingvideo_url);
        String imageUrl = safeUrl(model.trainingimage_url);
        String audioUrl = safeUrl(model.trainingaudio_url);
        String fileUrl  = safeUrl(model.trainingfile_url);

        // An explicit typed URL always wins. Example: with an empty video URL and a file URL
        // ending in "clip.MP4?x=1", normalizeUrl gives "...clip.mp4", so the file URL becomes the
        // video. fileUrl itself is left unchanged, but isDocumentUrl later rejects a media
        // extension, so the attachment is not shown twice.
        if (videoUrl.isEmpty() && isVideoUrl(fileUrl)) videoUrl = fileUrl;
        if (imageUrl.isEmpty() && isImageUrl(fileUrl)) imageUrl = fileUrl;
        if (audioUrl.isEmpty() && isAudioUrl(fileUrl)) audioUrl = fileUrl;

        if (!imageUrl.isEmpty()) {
            // Copied to an effectively final local so the click lambda can capture it.
            String finalImageUrl = imageUrl;
            holder.imageMessage.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl).into(holder.imageMessage);

            holder.imageMessage.setOnClickListener(v -> {
                Intent i = new Intent(context, TrainingFullscreenImageActivity.class);
                i.putExtra("url", finalImageUrl);
                context.startActivity(i);
            });
        }

        if (!videoUrl.isEmpty()) {
            String finalVideoUrl = videoUrl;
            holder.videoContainer.setVisibility(View.VISIBLE);

            // Glide's frame option is in microseconds, so 1000000 asks for the frame one second
            // into the video as the thumbnail.
            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(videoUrl))
                    .apply(new RequestOptions().frame(1000000))
                    .into(holder.videoThumbnail);

            // One listener is shared by the container and the thumbnail, so a tap on either opens
            // the player.
            View.OnClickListener play = v -> {
                Intent i = new Intent(context, TrainingVideoPlayer.class);
                i.putExtra("url", finalVideoUrl);
                context.startActivity(i);
            };

            holder.videoContainer.setOnClickListener(play);
            holder.videoThumbnail.setOnClickListener(play);
        }

        if (!audioUrl.isEmpty()) {
            String finalAudioUrl = audioUrl;
            holder.audioLayout.setVisibility(View.VISIBLE);
            // The holder's own button is passed so toggleAudio can compare it with activePlayBtn
            // by identity.
            holder.audioPlayBtn.setOnClickListener(v ->
                    toggleAudio(finalAudioUrl, holder.audioPlayBtn));
        }

        // Only the eight document extensions get the file row. A media URL here was already routed
        // to its own section above, and a URL with any other extension is not shown.
        if (!fileUrl.isEmpty() && isDocumentUrl(fileUrl)) {

            holder.fileLayout.setVisibility(View.VISIBLE);
            // getLastPathSegment leaves out the query, e.g. ".../notes.pdf?v=2" is shown as
            // "notes.pdf".
            holder.fileName.setText(Uri.parse(fileUrl).getLastPathSegment());

            int icon = R.drawable.ic_document;
            String mime = "*/*";
            // Lowercased and cut at '?', so "Report.PDF?dl=1" becomes "report.pdf" and the
            // endsWith checks match regardless of case or query. Each older and newer extension
            // pair shares one icon and MIME type.
            String clean = normalizeUrl(fileUrl);

            if (clean.endsWith(".pdf")) {
                icon = R.drawable.ic_pdf;
                mime = "application/pdf";
            } else if (clean.endsWith(".ppt") || clean.endsWith(".pptx")) {
                icon = R.drawable.ic_ppt;
                mime = "application/vnd.ms-powerpoint";
            } else if (clean.endsWith(".doc") || clean.endsWith(".docx")) {
                icon = R.drawable.ic_doc;
                mime = "application/msword";
            } else if (clean.endsWith(".xls") || clean.endsWith(".xlsx")) {
                icon = R.drawable.ic_xls;
                mime = "application/vnd.ms-excel";
            } else if (clean.endsWith(".txt")) {
                icon = R.drawable.ic_txt;
                mime = "text/plain";
            }

            holder.fileIcon.setImageResource(icon);

            String mimeType = mime;

            // Each tap creates a new task with its own dialog and thread. The download is written
            // to the cache directory under its last path segment, overwriting any earlier file
            // with the same name.
            holder.fileLayout.setOnClickListener(v ->
                    new DownloadAndOpenFileTask(context, mimeType).execute(fileUrl));
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registered here because the adapter only learns which view shows it once it is attached.
        recyclerView.addOnAttachStateChangeListener(detachReleaser);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed first so it no longer fires for a view this adapter does not
        // serve, and the player is then released directly because that view's detach event will no
        // longer reach this adapter.
        recyclerView.removeOnAttachStateChangeListener(detachReleaser);
        releasePlayer();
    }

    /**
     * Frees any loaded clip and puts its button back to the play icon. Both fields are nulled, so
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

    private void showDeleteDialog(ViewHolder holder) {
        new AlertDialog.Builder(context)
                .setTitle("Delete Message")
                .setMessage("Are you sure you want to delete this message?")
                .setPositiveButton("Yes", (d, w) -> {

                    // The position is read at confirm time because earlier deletes may have
                    // shifted rows. NO_POSITION means the holder no longer maps to an item, and
                    // then no request is sent.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;

                    // The model object itself is kept so that the reply can find it again even if
                    // positions change while the request is in flight.
                    TrainingRoomClassMessageModel item = commentList.get(pos);

                    deleteTrainingMessageApiInterface
                            .submitForm(item.trainingmessageid)
                            .enqueue(new Callback<PainterRegistrationResponseModel>() {
                                @Override
                                public void onResponse(
                                        @NonNull Call<PainterRegistrationResponseModel> call,
                                        @NonNull Response<PainterRegistrationResponseModel> response) {
                                    // isSuccessful covers HTTP codes 200 to 299 only. The response
                                    // body is not inspected.
                                    if (!response.isSuccessful()) {
                                        Toast.makeText(context, "Delete failed", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The index is looked up again because the list may have
                                    // changed during the call. indexOf compares with equals, and
                                    // -1 means the item is already gone, so only the toast is
                                    // shown.
                                    int idx = commentList.indexOf(item);
                                    if (idx >= 0) {
                                        commentList.remove(idx);
                                        notifyItemRemoved(idx);
                                    }
                                    Toast.makeText(context, "Training Message deleted", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(
                                        @NonNull Call<PainterRegistrationResponseModel> call,
                                        @NonNull Throwable t) {
                                    // Network or conversion failure: the list is left as it was.
                                    Toast.makeText(context, "Network error", Toast.LENGTH_SHORT).show();
                                }
                            });

                    // The row is removed only after a successful reply. The toasts report the
                    // outcome.
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Prefix for attachment paths that are not absolute. It is built once, when the class is
     * initialised.
     */
    private static final String BASE_URL =
            ApiClient.BASE_URL + "public/errandcategoryimage/";

    private static String safeUrl(String url) {
        if (url == null || url.isEmpty()) return "";
        return url.startsWith("http") ? url : BASE_URL + url;
    }

    private static String normalizeUrl(String url) {
        if (url == null) return "";
        // Locale.ROOT keeps lowercasing independent of the device language, so extension matching
        // gives the same result on every locale.
        String clean = url.toLowerCase(Locale.ROOT);
        int q = clean.indexOf('?');
        if (q >= 0) clean = clean.substring(0, q);
        return clean;
    }

    private static boolean isVideoUrl(String url) {
        // matches() must cover the whole string, hence the leading ".*" and the final "$": "x.mp4"
        // matches but "x.mp4.txt" does not.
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
     * releases any current player, resets its button to play, and starts the given URL from the
     * beginning in a new player.
     */
    private void toggleAudio(String url, ImageView btn) {
        try {
            // This branch can only be taken after preparation, because activePlayBtn is set in the
            // prepared callback. A second tap while the clip is still preparing falls through and
            // starts over with a new player.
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

            // activePlayer is not nulled here because it is reassigned on the next statement.
            if (activePlayer != null) {
                activePlayer.release();
                if (activePlayBtn != null)
                    activePlayBtn.setImageResource(android.R.drawable.ic_media_play);
                activePlayBtn = null;
            }

            activePlayer = new MediaPlayer();
            // setDataSource may throw, for example an IOException for a bad source; the catch
            // block below releases the new player.
            activePlayer.setDataSource(url);

            activePlayer.setOnPreparedListener(mp -> {
                mp.start();
                btn.setImageResource(android.R.drawable.ic_media_pause);
                activePlayBtn = btn;
            });
            // Returning false tells MediaPlayer the error was not handled, so it then calls the
            // completion listener, which releases the player and clears both fields.
            activePlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(context, "Audio error", Toast.LENGTH_SHORT).show();
                return false;
            });
            // Returns at once; playback begins only in the prepared callback above.
            activePlayer.prepareAsync();

            // Resets the button that was tapped to start this clip, frees the player and clears
            // the shared state, so the next tap starts fresh.
            activePlayer.setOnCompletionListener(mp -> {
                btn.setImageResource(android.R.drawable.ic_media_play);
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
     * Looks up each row's views once per inflated row, so binding does not search the view tree
     * again.
     */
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
     * One-shot helper: each instance runs a single download on its own single-thread executor. Its
     * progress dialog cannot be cancelled and stays up until the main-thread callback dismisses
     * it.
     */
    private static class DownloadAndOpenFileTask {

        private final Context context;
        private final String mime;
        private final ProgressDialog dialog;
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        /**
         * Bound to the main looper so that dismissing the dialog, showing toasts and starting the
         * activity all happen on the UI thread.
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
                    // If the URL has no path, getLastPathSegment returns null and the File
                    // constructor throws NullPointerException, which the outer catch turns into
                    // "Download failed".
                    file = new File(cacheDir,
                            Uri.parse(urlStr).getLastPathSegment());
                    // The canonical path must lie strictly inside the cache directory. A segment
                    // such as ".." resolves outside it, and "." resolves to the directory itself
                    // without the trailing separator, so both are rejected.
                    if (!file.getCanonicalPath().startsWith(
                            cacheDir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid file name");
                    }

                    URL url = new URL(urlStr);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    // try-with-resources closes both streams even on failure, and finally
                    // disconnects. getInputStream throws for HTTP error statuses, which also ends
                    // in "Download failed".
                    try (InputStream in = con.getInputStream();
                         FileOutputStream out = new FileOutputStream(file)) {

                        // read returns -1 at the end of the stream; each pass copies up to 4096
                        // bytes.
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

                // Copied to a final local so the posted lambda can capture the outcome.
                File finalFile = file;
                handler.post(() -> {
                    // Dismissed before the outcome is checked, so the dialog closes on success and
                    // on failure.
                    dialog.dismiss();

                    if (finalFile == null) {
                        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        // The authority must match a FileProvider declared for this package, and
                        // its paths must cover the cache directory, or getUriForFile throws
                        // IllegalArgumentException, which lands in the catch below.
                        Uri uri = FileProvider.getUriForFile(
                                context,
                                context.getPackageName() + ".provider",
                                finalFile
                        );
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setDataAndType(uri, mime);
                        // Lets the chosen app read the content URI without holding a storage
                        // permission.
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(Intent.createChooser(i, "Open with"));
                    } catch (Exception e) {
                        Toast.makeText(context, "No app found", Toast.LENGTH_SHORT).show();
                    }
                });
            });
            // shutdown lets the already queued download finish and then ends the thread. No
            // further tasks are accepted, so an instance cannot be reused.
            executor.shutdown();
        }
    }
}
