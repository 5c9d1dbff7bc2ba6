package com.torteno.mobile;

/**
 * Plain holder for one transaction. Amounts, statuses and dates are all text and must be parsed
 * before any arithmetic or comparison.
 */
public class ProductTransactionItemModel {
    public String cart_id;
    public String transaction_id ;
    public String transaction_status ;
    public String billingname ;
    public String billingaddress ;
    public String billingemail ;
    public String billingtelephone ;
    public String sub_total ;
    public String admindelivery_status ;
    public String delivery_status ;
    public String ref_number ;
    public  String payment_screenshot ;
    public String payment_type ;
    public String payment_status ;
    public String transaction_date ;
    public String buyerpix ;
    public String deliverymanacceptgoods_status ;
    public String customeracceptgoods_status ;
}
