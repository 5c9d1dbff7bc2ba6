/*
 * Gson target for the painter image list reply: a success flag and a list of ImageModel entries.
 */
package com.torteno.mobile;

import java.util.List;

public class GetPainterImagesResponse {
    private boolean success;
    private List<ImageModel> images;

    public boolean isSuccess() {
        return success;
    }

    public List<ImageModel> getImages() {
        return images;
    }
}
