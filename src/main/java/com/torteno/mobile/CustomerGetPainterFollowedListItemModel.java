/*
 * Plain record of one followed painter. The adapter reads its public fields for display, for
 * filtering and for the preference writes.
 */
package com.torteno.mobile;

public class CustomerGetPainterFollowedListItemModel {
    public String painterid;
    public String painterfirstname;
    public String painterlastname;
    public String painteremail;
    public String paintertelephone;
    public String painterpix;
    public String followid;
    public String state;
    public String local_government;
    public String painterskill;
    public String nationality;
    public String sex;

}
