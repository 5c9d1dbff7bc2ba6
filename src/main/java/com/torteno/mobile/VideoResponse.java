/*
 * Gson target shaped like VideoListResponse: a success flag and a video list that stays null when
 * absent.
 */
package com.torteno.mobile;

import java.util.List;

public class VideoResponse {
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
