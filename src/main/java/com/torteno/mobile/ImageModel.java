/*
 * Gson target for one image entry; SerializedName maps the JSON keys image_url and uploaded_at
 * onto the camel-case fields.
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class ImageModel {

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("uploaded_at")
    private String uploadedAt;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUploadedAt() {
        return uploadedAt;
    }
}
