package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

/**
 * Gson sets the private fields by reflection. With no setters, values come only from
 * deserialization, and absent keys stay null.
 */
public class TrainingVideoModel {

    // Mapped to video_url in API response
    @SerializedName("video_url")
    private String videoUrl;

    // Mapped to videoid in API response
    @SerializedName("videoid")
    private String videoid;

    // Mapped to videotitle in API response
    @SerializedName("videotitle")
    private String videotitle;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoTitle() {
        return videotitle;
    }

    public String getVideoId() {
        return videoid;
    }
}
