/*
 * Holds one painter's record as public string fields that the list adapter reads directly, shows,
 * copies into preferences, and uses to show a seal when seal_status is "1".
 */
package com.torteno.mobile;

public class CustomerGetPainterListModel {
    public String painterid;
    public String firstname;
    public String lastname;
    public String telephone;
    public String email;
    public String state;
    public String painter_address;
    public String local_government;
    public String nationality;
    public String sex;
    public String maritalstatus;
    public String painterskill;
    public String yearsofexperience;
    public String painter_pix;
    public String seal_status;
    public String verification_status;
}
