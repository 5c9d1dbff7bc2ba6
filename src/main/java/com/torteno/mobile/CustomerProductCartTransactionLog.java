package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;

/**
 * The signed-in customer's cart product transactions, as PainterProductCartTransactionLog shows a
 * painter's: the full list on creation, then by day, month and year, by month and year, by year,
 * or by reference number, and narrowed by the text typed in the search box.
 */
public class CustomerProductCartTransactionLog extends TransactionLog<CartProductTransactionItemModel> {
    SuperAdminProductCartTransactionItemAdapter adapter;

    {
        layout = R.layout.activity_customer_product_cart_transaction_log;
        hub = CustomerTransactionLink.class;
    }

    String customerid() {
        return getSharedPreferences("customer_data", MODE_PRIVATE).getString("customerid", "defaultValue");
    }

    @Override
    Call<List<CartProductTransactionItemModel>> all() {
        return ChatUsersApiClient.getClient().create(PainterGetCartProductTransactionLogApiService.class).getItems(customerid());
    }

    @Override
    Call<List<CartProductTransactionItemModel>> byDay(String day, String month, String year) {
        return ChatUsersApiClient.getClient().create(PainterGetCartProductTransactionLogApiService1.class).getItems(customerid(), day, month, year);
    }

    @Override
    Call<List<CartProductTransactionItemModel>> byMonth(String month, String year) {
        return ChatUsersApiClient.getClient().create(PainterGetCartProductTransactionLogApiService2.class).getItems(customerid(), month, year);
    }

    @Override
    Call<List<CartProductTransactionItemModel>> byYear(String year) {
        return ChatUsersApiClient.getClient().create(PainterGetCartProductTransactionLogApiService3.class).getItems(customerid(), year);
    }

    @Override
    Call<List<CartProductTransactionItemModel>> byReference(String refnumber) {
        return ChatUsersApiClient.getClient().create(PainterGetCartProductTransactionLogApiService4.class).getItems(customerid(), refnumber);
    }

    @Override
    void show(List<CartProductTransactionItemModel> items) {
        adapter = new SuperAdminProductCartTransactionItemAdapter(items, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    void filter(String name) {
        if (adapter != null) {
            adapter.filter(name);
        }
    }
}
