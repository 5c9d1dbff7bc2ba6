/*
 * Holds one comment of a complaint thread as Gson maps it from the server's JSON, each field
 * filled from the key in its annotation and left null when that key is absent. Every field is a
 * String. ComplainAdapter reads the name, text, avatar and four attachment URLs, and treats a null
 * URL as no attachment.
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class ComplainItemModel {
    @SerializedName("complaintid") public String complaintid;
    @SerializedName("complaintdatetime") public String complaintdatetime;
    @SerializedName("username") public String username;
    @SerializedName("complaints") public String complaints;
    @SerializedName("userpix") public String userpix;
    @SerializedName("useremail") public String useremail;
    @SerializedName("usertelephone") public String usertelephone;
    @SerializedName("userid") public String userid;
    @SerializedName("complaintvideo_url") public String complaintvideo_url;
    @SerializedName("complaintimage_url") public String complaintimage_url;
    @SerializedName("complaintaudio_url") public String complaintaudio_url;
    @SerializedName("complaintkeyid") public String complaintkeyid;
    @SerializedName("complaintdoc_url") public String complaintdoc_url;
    @SerializedName("complaintfile_url") public String complaintfile_url;
    @SerializedName("read_complain_status") public String read_complain_status;
}
