package com.torteno.mobile;

/**
 * PainterDetail for a painter picked by another painter: PainterGetPainterListItemAdapter hands the
 * painter over in "painterfollowedpainter_data".
 */
public class PainterDetail3 extends PainterDetail {
    {
        prefsName = "painterfollowedpainter_data";
        layout = R.layout.activity_painter_detail3;
    }
}
