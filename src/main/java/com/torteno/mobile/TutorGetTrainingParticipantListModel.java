/*
 * Data holder for one entry of the participant list request: a painter's contact details plus that
 * training's amount, payment fields and transaction date, all as strings.
 */
package com.torteno.mobile;

public class TutorGetTrainingParticipantListModel {


    public String painterid;
    public String paintername;
    public String paintertelephone;
    public String painteremail;
    public String trainingid;
    public String painterpix;
    public String training_amount;
    public String payment_type;
    public String payment_status;
    public String payment_screenshot;
    public String transaction_date;
}
