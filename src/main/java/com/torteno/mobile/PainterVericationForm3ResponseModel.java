package com.torteno.mobile;

/**
 * The same {success, message} reply as PainterForgotPasswordResponseModel.
 */
public class PainterVericationForm3ResponseModel extends PainterForgotPasswordResponseModel {
}
