/*
 * Response holder with a success flag and a list of training videos, readable only through
 * getters.
 */
package com.torteno.mobile;

import java.util.List;

public class TutorTrainingVideoResponse {
    private boolean success;
    private List<TrainingVideoModel> videos;

    public boolean isSuccess() { return success; }
    public List<TrainingVideoModel> getVideos() { return videos; }
}
