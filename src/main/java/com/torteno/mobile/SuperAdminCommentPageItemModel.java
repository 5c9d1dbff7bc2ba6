/*
 * Gson maps one comment record into these public fields. Each field is bound by @SerializedName to
 * the JSON key of the same spelling, and a key missing from the JSON leaves its field null. Every
 * value, including the ids and the date, is kept as a String, so no number or date parsing happens
 * here.
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class SuperAdminCommentPageItemModel {
    @SerializedName("commentid")
    public String commentid;
    @SerializedName("commentdatetime")
    public String commentdatetime;
    @SerializedName("comments")
    public String comments;
    @SerializedName("painterid")
    public String painterid;
    @SerializedName("salescode")
    public String salescode;
    @SerializedName("imageid")
    public String imageid;
    @SerializedName("commentimage_url")
    public String commentimage_url;
    @SerializedName("commentvideo_url")
    public String commentvideo_url;
    @SerializedName("commentdoc_url")
    public String commentdoc_url;
    @SerializedName("commentaudio_url")
    public String commentaudio_url;
    @SerializedName("file_url")
    public String file_url;
    @SerializedName("paintername")
    public String paintername;
    @SerializedName("painterpix")
    public String painterpix;



}
