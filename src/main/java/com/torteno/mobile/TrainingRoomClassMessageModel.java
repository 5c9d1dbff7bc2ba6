/*
 * Gson data holder for one training-room class message: each public field is filled from the JSON
 * key named in its @SerializedName, and a key missing from the response leaves that field null.
 * The media URL fields are independent strings, so any mix of them may be present or absent.
 */
package com.torteno.mobile;

import com.google.gson.annotations.SerializedName;

public class TrainingRoomClassMessageModel {

    @SerializedName("trainingmessageid")
    public String trainingmessageid;
    @SerializedName("trainingid")
    public  String trainingid;
    @SerializedName("userid")
    public  String userid;
    @SerializedName("trainingmessage")
    public  String trainingmessage;
    @SerializedName("username")
    public  String username;
    @SerializedName("userpix")
    public  String userpix;
    @SerializedName("trainingdatetime")
    public String trainingdatetime;
    @SerializedName("trainingimage_url")
    public String trainingimage_url;
    @SerializedName("trainingvideo_url")
    public String trainingvideo_url;
    @SerializedName("trainingfile_url")
    public String trainingfile_url;
    @SerializedName("trainingaudio_url")
    public String trainingaudio_url;
    @SerializedName("trainingdoc_url")
    public String trainingdoc_url;

}
