/*
 * Streams a file as an OkHttp request body, reading it in segments of up to 2048 bytes and telling
 * the UploadCallbacks listener the whole percentage sent after each segment is written to the
 * sink. contentLength reports the file size, so the declared length and the percentage base are
 * the same number.
 */
package com.torteno.mobile;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file as an upload body that reports the percentage written after each 2 KB segment.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int SEGMENT_SIZE = 2048;
    private final File file;
    private final String contentType;
    private final UploadCallbacks listener;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long uploaded = 0;
        try (Source source = Okio.source(file)) {
            Buffer buffer = new Buffer();
            long read;
            // Source.read copies at most SEGMENT_SIZE bytes and returns -1 at end of file; an
            // empty file ends the loop at once, so the division below never runs with a zero
            // total.
            while ((read = source.read(buffer, SEGMENT_SIZE)) != -1) {
                sink.write(buffer, read);
                uploaded += read;
                // Integer division rounds down: for a 5000-byte file the listener hears 40, 81 and
                // 100. It is called on whichever thread writes the body.
                listener.onProgressUpdate((int) (100L * uploaded / total));
            }
        }
    }
}
