/*
 * Gson target that holds one local government name, read from the JSON field localgovernment.
 */
package com.torteno.mobile;

public class LocalGovernment {
    private String localgovernment;

    public String getLocalgovernment() { return localgovernment; }
}
