package com.torteno.mobile;

/**
 * The same {success, message} reply as CustomerForgotPasswordResponseModel.
 */
public class CustomerRegistrationResponseModel extends CustomerForgotPasswordResponseModel {
}
