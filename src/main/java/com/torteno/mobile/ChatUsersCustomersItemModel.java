/*
 * Public-field record for one customer row; the adapter reads its id, name and picture URL
 * directly.
 */
package com.torteno.mobile;

public class ChatUsersCustomersItemModel {
    public String customerid;
    public String customername;
    public String customerpix;
    public String customertelephone;
    public String customeremail;
    public String LoginStatus;
    public String UnreadMessages;
}
