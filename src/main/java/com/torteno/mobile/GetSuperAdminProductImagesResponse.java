/*
 * Gson target for a product image list reply: a success flag and a list of SuperAdminImageModel
 * entries, readable through getters only.
 */
package com.torteno.mobile;

import java.util.List;

public class GetSuperAdminProductImagesResponse {
    private boolean success;
    private List<SuperAdminImageModel> images;

    public boolean isSuccess() {
        return success;
    }

    public List<SuperAdminImageModel> getImages() {
        return images;
    }
}
