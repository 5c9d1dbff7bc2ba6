/*
 * Gson target for a followed-painters reply, holding a success flag, the painter list and a
 * message; it exposes them through getters only, with no setters.
 */
package com.torteno.mobile;

import java.util.List;

public class CustomerPainterFollowedResponse {
    private boolean success;
    private List<CustomerGetPainterFollowedListItemModel> painters;
    private String message;

    // Getters
    public boolean isSuccess() { return success; }
    public List<CustomerGetPainterFollowedListItemModel> getPainters() { return painters; }
    public String getMessage() { return message; }
}
