/*
 * Gson reply holding an "error" string and a login_status string, matched by its field name, both
 * read through getters.
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class PainterLoginStatusModel {

    @SerializedName("error")
    private String error;

    private String login_status; // Field to hold the login_status

    // Getters
    public String getError() {
        return error;
    }

    public String getLoginStatus() {
        return login_status;
    }
}
