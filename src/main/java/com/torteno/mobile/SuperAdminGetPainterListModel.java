/*
 * Holds one painter as strings filled from the painter list response. The list adapter shows the
 * seal only when seal_status is "1", and openDetail copies most fields into preferences.
 */
package com.torteno.mobile;

public class SuperAdminGetPainterListModel {
    public String painterid;
    public String firstname;
    public String lastname;
    public String email;
    public String telephone;
    public String painter_pix;
    public String painter_address;
    public String yearsofexperience;
    public String painterskill;
    public String maritalstatus;
    public String local_government;
    public String seal_status;
    public String verification_status;
    public String state;
    public String nationality;
    public String sex;

}
