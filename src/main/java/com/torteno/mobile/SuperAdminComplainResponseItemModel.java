/*
 * Holds one complaint as Gson maps it from JSON, each field filled from the key named in its
 * @SerializedName. Every field is a String, including the date, the read status and the media
 * URLs. A key missing from the JSON leaves its field null.
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class SuperAdminComplainResponseItemModel {

    @SerializedName("complaintid")
    public String complaintid;

    @SerializedName("complaintkeyid")
    public String complaintkeyid;

    @SerializedName("userid")
    public String userid;

    @SerializedName("username")
    public String username;

    @SerializedName("useremail")
    public String useremail;

    @SerializedName("usertelephone")
    public String usertelephone;

    @SerializedName("complaints")
    public String complaints;

    /**
     * Kept as the raw text sent by the server; nothing in this class parses it.
     */
    @SerializedName("complaintdatetime")
    public String complaintdatetime;

    @SerializedName("read_complain_status")
    public String read_complain_status;

    // Media URLs
    @SerializedName("complaintimage_url")
    public String complaintimage_url;

    @SerializedName("complaintvideo_url")
    public String complaintvideo_url;

    @SerializedName("complaintaudio_url")
    public String complaintaudio_url;

    @SerializedName("complaintfile_url")
    public String complaintfile_url;

    @SerializedName("complaintdoc_url")
    public String complaintdoc_url;

    @SerializedName("userpix")
    public String userpix;
}
