/*
 * Holds one video's URL, which Gson reads from the JSON key video_url.
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class VideoModel {

    @SerializedName("video_url")
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
