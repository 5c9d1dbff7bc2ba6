/*
 * Holds one comment as Gson maps it from the JSON list: each field is filled from the key named in
 * its annotation and stays null when that key is absent. The adapter reads the name, text,
 * picture, media URLs, salescode and imageid.
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class CommentPageItemModel {

    @SerializedName("commentid")
    public String commentid;

    @SerializedName("commentdatetime")
    public String commentdatetime;

    @SerializedName("imageid")
    public String imageid;

    @SerializedName("salescode")
    public String salescode;

    @SerializedName("painterid")
    public String painterid;

    @SerializedName("paintername")
    public String paintername;

    @SerializedName("painterpix")
    public String painterpix;

    @SerializedName("comments")
    public String comments;

    @SerializedName("commentvideo_url")
    public String commentvideo_url;

    @SerializedName("commentimage_url")
    public String commentimage_url;

    @SerializedName("commentaudio_url")
    public String commentaudio_url;

    @SerializedName("commentdoc_url")
    public String commentdoc_url;

    @SerializedName("file_url")
    public String file_url;
}
