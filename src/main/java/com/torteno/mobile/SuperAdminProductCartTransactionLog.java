/*
 * The super admin's cart transaction log, covering every buyer's cart purchases. The inherited
 * screen supplies the layout, date search and reference search, and these overrides swap in the
 * super admin calls. Each override builds a service from ChatUsersApiClient and returns its Call
 * without sending it.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;

/**
 * The cart product transactions of every buyer, customers and painters, on the customer's cart log
 * with the super admin's calls; back goes to SuperAdminTransactionLinks.
 */
public class SuperAdminProductCartTransactionLog extends CustomerProductCartTransactionLog {
    {
        // Set in the instance initializer, which runs when the activity object is built, so both
        // values are in place before any lifecycle method runs.
        layout = R.layout.activity_super_admin_product_cart_transaction_log;
        hub = SuperAdminTransactionLinks.class;
    }

    @Override
    Call<List<CartProductTransactionItemModel>> all() {
        // Each query shape has its own service interface: all, then day, month, year and reference
        // in numbered order.
        return ChatUsersApiClient.getClient().create(SuperAdminGetCartProductTransactionLogApiService.class).getItems();
    }

    @Override
    Call<List<CartProductTransactionItemModel>> byDay(String day, String month, String year) {
        return ChatUsersApiClient.getClient().create(SuperAdminGetCartProductTransactionLogApiService1.class).getItems(day, month, year);
    }

    @Override
    Call<List<CartProductTransactionItemModel>> byMonth(String month, String year) {
        return ChatUsersApiClient.getClient().create(SuperAdminGetCartProductTransactionLogApiService2.class).getItems(month, year);
    }

    @Override
    Call<List<CartProductTransactionItemModel>> byYear(String year) {
        return ChatUsersApiClient.getClient().create(SuperAdminGetCartProductTransactionLogApiService3.class).getItems(year);
    }

    @Override
    Call<List<CartProductTransactionItemModel>> byReference(String refnumber) {
        return ChatUsersApiClient.getClient().create(SuperAdminGetCartProductTransactionLogApiService4.class).getItems(refnumber);
    }
}
