package com.torteno.mobile;

/**
 * TrainingVideoPlayer for the tutor's room (TrainingRoomClassMessageAdapter2).
 */
public class TrainingVideoPlayer2 extends TrainingVideoPlayer {
}
