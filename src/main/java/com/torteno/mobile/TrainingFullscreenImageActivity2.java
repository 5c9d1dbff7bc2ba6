package com.torteno.mobile;

/**
 * TrainingFullscreenImageActivity for the tutor's room (TrainingRoomClassMessageAdapter2).
 */
public class TrainingFullscreenImageActivity2 extends TrainingFullscreenImageActivity {
}
