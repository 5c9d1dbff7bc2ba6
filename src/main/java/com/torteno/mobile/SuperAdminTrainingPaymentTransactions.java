/*
 * Training fee log for the super admin, covering every painter and built on the generic
 * TransactionLog. The five query overrides return unsent Calls from the super admin training
 * services. show() puts each result in a new SuperAdminPainterTrainingTransactionItemAdapter, and
 * filter() passes the name search to it.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;

/**
 * The training fees every painter paid or registered, as PainterTrainingPaymentTransactions shows
 * one painter's; back goes to SuperAdminTransactionLinks.
 */
public class SuperAdminTrainingPaymentTransactions extends TransactionLog<PainterTrainingTransactionItemModel> {
    /**
     * Stays null until show() first runs, which is why filter() checks it.
     */
    SuperAdminPainterTrainingTransactionItemAdapter adapter;

    {
        // The instance initializer sets these as soon as the activity object exists, before the
        // inherited screen's lifecycle methods run.
        layout = R.layout.activity_super_admin_training_payment_transactions;
        hub = SuperAdminTransactionLinks.class;
    }

    @Override
    Call<List<PainterTrainingTransactionItemModel>> all() {
        return ChatUsersApiClient.getClient().create(SuperAdminGetTrainingTransactionLogApiService.class).getItems();
    }

    @Override
    Call<List<PainterTrainingTransactionItemModel>> byDay(String day, String month, String year) {
        // Day, month and year are sent as separate strings, in that order.
        return ChatUsersApiClient.getClient().create(SuperAdminGetTrainingTransactionLogApiService1.class).getItems(day, month, year);
    }

    @Override
    Call<List<PainterTrainingTransactionItemModel>> byMonth(String month, String year) {
        return ChatUsersApiClient.getClient().create(SuperAdminGetTrainingTransactionLogApiService2.class).getItems(month, year);
    }

    @Override
    Call<List<PainterTrainingTransactionItemModel>> byYear(String year) {
        return ChatUsersApiClient.getClient().create(SuperAdminGetTrainingTransactionLogApiService3.class).getItems(year);
    }

    @Override
    Call<List<PainterTrainingTransactionItemModel>> byReference(String refnumber) {
        return ChatUsersApiClient.getClient().create(SuperAdminGetTrainingTransactionLogApiService4.class).getItems(refnumber);
    }

    @Override
    void show(List<PainterTrainingTransactionItemModel> items) {
        // Replaced on each show(), so a new query never mixes old and new rows.
        adapter = new SuperAdminPainterTrainingTransactionItemAdapter(items, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    void filter(String name) {
        if (adapter != null) {
            adapter.filter(name);
        }
    }
}
