/*
 * Plain data holder whose public fields Gson fills from JSON keys with the same names.
 */
package com.torteno.mobile;

public class SpecialRequestUsersItemModel {

    public String SpecialRequestKeyId;
    public String UserId;
    public String UserName;
    public String UserPix;
    public String UserTelephone;
    public String UserEmail;
    public String LastMessage;
    public String Timestamp;
    public String UnreadMessages;
    public String LoginStatus;
}
