/*
 * Public-field record of a followed painter's id, name, contact details, photo and follow id.
 */
package com.torteno.mobile;

public class CustomerGetPainterFollowedListModel {
    public String painterid;
    public String painterfirstname;
    public String painterlastname;
    public String painteremail;
    public String paintertelephone;
    public String painterpix;
    public String followid;

}
