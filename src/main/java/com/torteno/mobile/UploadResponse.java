package com.torteno.mobile;

/**
 * An upload reply: the stored video's URL (JSON key video_url), as in VideoModel.
 */
public class UploadResponse extends VideoModel {
}
