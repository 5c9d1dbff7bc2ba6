package com.torteno.mobile;

import java.util.List;

/**
 * A {success, message} reply plus the names of the fields the server found missing.
 */
public class PainterChatPagePostResponseModel extends PainterForgotPasswordResponseModel {
    private List<String> missing_fields;

    public List<String> getMissing_fields() {
        return missing_fields;
    }
}
