package com.torteno.mobile;

/**
 * One product line of a checked-out cart. Every field is a String, as the row adapter reads them.
 */
public class CartProductTransactionItemModel {

    public String specific_product_name;
    public String quantity;
    public String price;
    public String ref_number;
    public String transaction_id;
    public String sub_total;
    public String transaction_date;
    public String img_front;
    public String payment_status;
}
