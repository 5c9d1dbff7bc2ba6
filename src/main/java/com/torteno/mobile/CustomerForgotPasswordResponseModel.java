/*
 * Gson fills these private fields from the reply's success and message keys.
 */
package com.torteno.mobile;

//Models
public class CustomerForgotPasswordResponseModel {
    private boolean success;
    private String message;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
}
