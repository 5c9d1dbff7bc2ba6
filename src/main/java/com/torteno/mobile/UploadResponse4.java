package com.torteno.mobile;

/**
 * The same {success, message} reply as CustomerForgotPasswordResponseModel, plus the URL of the
 * new picture (painter_data/painter_pix and painterpix).
 */
public class UploadResponse4 extends CustomerForgotPasswordResponseModel {
    private String painter_pix;

    public String getPainterPix() {
        return painter_pix;
    }
}
