package com.torteno.mobile;

/**
 * The same {success, message} reply as PainterForgotPasswordResponseModel.
 */
public class PainterOtpResponseModel extends PainterForgotPasswordResponseModel {
}
