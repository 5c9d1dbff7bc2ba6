package com.torteno.mobile;

/**
 * The same {success, message} reply as CustomerForgotPasswordResponseModel.
 */
public class UploadResponse4 extends CustomerForgotPasswordResponseModel {
}
