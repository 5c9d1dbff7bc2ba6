package com.torteno.mobile;

/**
 * A training fee transaction: the participant's fields plus its reference and transaction ids.
 */
public class PainterTrainingTransactionItemModel extends TutorGetTrainingParticipantListModel {

    public String refnumber;
    public String transactionid;
}
