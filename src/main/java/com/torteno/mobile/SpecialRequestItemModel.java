/*
 * Plain Gson data holder for one special request message; every field is a public String named
 * exactly as its JSON key, and any missing key stays null.
 */
package com.torteno.mobile;

public class SpecialRequestItemModel {
    public String specialrequestid;
    public String specialrequestkeyid;
    public String specialrequest;
    public String specialrequestimage_url;
    public String specialrequestvideo_url;
    public String specialrequestdoc_url;
    public String read_complain_status;
    public String specialrequestfile_url;
    public String specialrequestdatetime;
    public String specialrequestaudio_url;
    public String userpix;
    public String userid;
    public String username;
    public String useremail;
    public String usertelephone;

}
