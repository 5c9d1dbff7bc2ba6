package com.torteno.mobile;

/**
 * One product (the fields of SuperAdminImageModel) with an error text, empty when it was found.
 */
public class ProductModel extends SuperAdminImageModel {
    private String error;

    public String getError() {
        return error;
    }
}
