package com.torteno.mobile;

/**
 * CustomerPainterVideos opened from the followed list, which it returns to.
 */
public class CustomerFollowPainterVideos extends CustomerPainterVideos {
    {
        backTo = CustomerGetPainterFollowedList.class;
    }
}
