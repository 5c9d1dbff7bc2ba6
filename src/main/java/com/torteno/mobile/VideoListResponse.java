/*
 * Gson target for a video list reply; a missing success reads false and missing videos stays null.
 */
package com.torteno.mobile;

import java.util.List;

public class VideoListResponse {
    private boolean success;
    private List<VideoModel> videos;

    // Getters
    public boolean isSuccess() {
        return success;
    }

    public List<VideoModel> getVideos() {
        return videos;
    }
}
