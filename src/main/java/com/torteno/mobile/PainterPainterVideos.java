package com.torteno.mobile;

/**
 * CustomerPainterVideos for a painter picked by another painter: PainterGetPainterListItemAdapter
 * hands the painter over in "painterfollowedpainter_data".
 */
public class PainterPainterVideos extends CustomerPainterVideos {
    {
        prefsName = "painterfollowedpainter_data";
        backTo = PainterGetPainterList.class;
    }
}
