/*
 * Holds one training's data as public strings that the adapters read directly.
 */
package com.torteno.mobile;

public class TrainingLogItemModel {

    public String trainingtitle, amount, trainingdate, venue, trainingid, financial_implication_status, facilitatorid, trainingbanner;

}
