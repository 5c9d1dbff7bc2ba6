package com.torteno.mobile;

/**
 * CustomerFollowPainterImages for a painter picked by another painter: PainterGetPainterListItemAdapter
 * hands the painter over in "painterfollowedpainter_data". No full-screen viewer is named for this
 * side, so a tap on an image does nothing.
 */
public class PainterPainterImages extends CustomerFollowPainterImages {
    {
        prefsName = "painterfollowedpainter_data";
        layout = R.layout.activity_painter_painter_images;
        backTo = PainterGetPainterList.class;
        viewer = null;
    }
}
