package com.torteno.mobile;

/**
 * The same {success, images} reply as GetPainterImagesResponse.
 */
public class ImageListResponse extends GetPainterImagesResponse {
}
