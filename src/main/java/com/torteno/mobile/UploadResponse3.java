package com.torteno.mobile;

/**
 * The same {success, message} reply as CustomerForgotPasswordResponseModel, plus the stored file
 * name of the new picture (customer_data/customerpix).
 */
public class UploadResponse3 extends CustomerForgotPasswordResponseModel {
    private String customerpix;

    public String getCustomerpix() {
        return customerpix;
    }
}
