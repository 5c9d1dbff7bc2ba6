/*
 * Turns picked content into a multipart file part with one static call. The whole stream is read
 * into memory and typed with the resolver's MIME type, falling back to application/octet-stream.
 * The part is named from the display name column, then the uri's last path segment, then "file",
 * in that order.
 */
package com.torteno.mobile;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

public class FileUtils {

    /**
     * Reads the picked content into a file part named partName, under the content's display name
     * and MIME type. Returns null when the content cannot be read.
     */
    public static MultipartBody.Part prepareFilePart(ContentResolver resolver, String partName, Uri uri) {
        try (InputStream in = resolver.openInputStream(uri)) {
            // A resolver that opens no stream gives a null part, the same as a read error.
            if (in == null) return null;
            String type = resolver.getType(uri);
            RequestBody body = RequestBody.create(Okio.buffer(Okio.source(in)).readByteArray(), MediaType.parse(type == null ? "application/octet-stream" : type));

            String name = uri.getLastPathSegment();
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // getColumnIndex returns -1 when the column is absent, and the last path
                    // segment is then kept.
                    if (idx >= 0) name = cursor.getString(idx);
                }
            }
            return MultipartBody.Part.createFormData(partName, name == null ? "file" : name, body);
        } catch (Exception e) {
            // Any exception, including a failed read or query, ends as null, so callers must check
            // before adding the part.
            return null;
        }
    }
}
