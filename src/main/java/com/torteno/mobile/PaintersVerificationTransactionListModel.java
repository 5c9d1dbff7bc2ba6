/*
 * Data holder for one verification transaction row as returned by the list API; every field is a
 * public String, amounts and dates included, so any parsing is left to its users.
 */
package com.torteno.mobile;

public class PaintersVerificationTransactionListModel {

    public String painterid;
    public String paintername;
    public String painteremail;
    public String paintertelephone;
    public String refnumber;
    public String transaction_date;

    public String payment_status;
    public String verification_amount;

    public String payment_screenshot;

    public String painterpix;

    public String payment_type;

}
