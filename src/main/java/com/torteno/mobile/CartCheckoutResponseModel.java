/*
 * Result of the checkout POST, filled by Gson from the success and message fields.
 */
package com.torteno.mobile;

public class CartCheckoutResponseModel {
    private boolean success;
    private String message;

    // Getters
    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
