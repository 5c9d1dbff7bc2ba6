/*
 * Holds one unverified painter record from the getpainterunverified endpoint. All its fields are
 * public Strings that the adapter reads directly. The adapter displays a few of them and copies 23
 * into SharedPreferences. verification_status, maritalstatus and registration_status are neither
 * displayed nor stored there.
 */
package com.torteno.mobile;

public class SuperAdminGetUnverifiedPaintersListModel {
    public String painterid;
    public String firstname;
    public String lastname;
    public String email;
    public String telephone;
    public String painter_pix;
    public String verification_status;
    public String nationality;
    public String state;
    public String  painter_address;
    public String  yearsofexperience;
    public String  painterskill;
    public String   local_government;
    public String   maritalstatus;
    public String sex;
    public String addressproofimg_url;
    public String ninproofimg_url;
    public String referee1fullname;
    public String referee1telephone;
    public String referee1relationship;
    public String referee2fullname;
    public String referee2telephone;
    public String referee2relationship;
    public String   registration_status;
    public String  socialmedia;
    public String seal_status;
}
