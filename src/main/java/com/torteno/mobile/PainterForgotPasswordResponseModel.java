/*
 * Reply with a success flag and a message; Gson fills the fields, which have no setters.
 */
package com.torteno.mobile;

public class PainterForgotPasswordResponseModel {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
