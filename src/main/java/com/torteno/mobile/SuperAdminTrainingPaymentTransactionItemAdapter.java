package com.torteno.mobile;

/**
 * This class has no members and does not extend RecyclerView.Adapter.
 */
public class SuperAdminTrainingPaymentTransactionItemAdapter {

}
