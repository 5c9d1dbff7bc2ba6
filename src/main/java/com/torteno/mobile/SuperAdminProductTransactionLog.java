/*
 * Product order log for the super admin, covering every buyer and built on the generic
 * TransactionLog. The overrides supply the five queries (all, day, month, year and reference),
 * each returning an unsent Call from its own service interface. show() and filter() hand the
 * results and the name search to the row adapter.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;

/**
 * The product orders of every buyer, customers and painters, as CustomerProductTransactionLog and
 * PainterProductTransactionLog show one buyer's; back goes to SuperAdminTransactionLinks.
 */
public class SuperAdminProductTransactionLog extends TransactionLog<ProductTransactionItemModel> {
    /**
     * Null until the first list arrives through show().
     */
    SuperAdminProductTransactionItemAdapter adapter;

    {
        layout = R.layout.activity_super_admin_product_transaction_log;
        hub = SuperAdminTransactionLinks.class;
    }

    @Override
    Call<List<ProductTransactionItemModel>> all() {
        return ChatUsersApiClient.getClient().create(SuperAdminGetProductTransactionLogApiService.class).getItems();
    }

    @Override
    Call<List<ProductTransactionItemModel>> byDay(String day, String month, String year) {
        return ChatUsersApiClient.getClient().create(SuperAdminGetProductTransactionLogApiService1.class).getItems(day, month, year);
    }

    @Override
    Call<List<ProductTransactionItemModel>> byMonth(String month, String year) {
        return ChatUsersApiClient.getClient().create(SuperAdminGetProductTransactionLogApiService2.class).getItems(month, year);
    }

    @Override
    Call<List<ProductTransactionItemModel>> byYear(String year) {
        return ChatUsersApiClient.getClient().create(SuperAdminGetProductTransactionLogApiService3.class).getItems(year);
    }

    @Override
    Call<List<ProductTransactionItemModel>> byReference(String refnumber) {
        return ChatUsersApiClient.getClient().create(SuperAdminGetProductTransactionLogApiService4.class).getItems(refnumber);
    }

    @Override
    void show(List<ProductTransactionItemModel> items) {
        // Builds a new adapter for each result set, so a later query replaces the rows rather than
        // adding to them.
        adapter = new SuperAdminProductTransactionItemAdapter(items, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    void filter(String name) {
        // The null check covers a name search made before any list has been shown.
        if (adapter != null) {
            adapter.filter(name);
        }
    }
}
