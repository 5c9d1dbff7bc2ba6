/*
 * Shows the community comments to the super admin inside an AlertDialog whose only view is a
 * RecyclerView. The dialog opens empty at once, and the list fills when the asynchronous fetch
 * from SuperAdminCommentPageItemApiService returns. Each show call builds its own dialog, list and
 * request, with nothing shared between calls.
 */
package com.torteno.mobile;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The super admin's view of the community feed, opened by the dashboard's comment button: the
 * comments in a dialog, bound by SuperAdminCommentPageAdapter, whose rows can be deleted.
 */
public class SuperAdminCommentFeed {

    /**
     * Needs a context that can host a dialog, such as the calling activity; the same context also
     * serves the toasts and the adapter.
     */
    public static void show(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        new AlertDialog.Builder(context)
                .setTitle("Comments")
                .setView(recyclerView)
                .setNegativeButton("Close", null)
                .show();

        SuperAdminCommentPageItemApiService apiService = RetrofitClient.getClient().create(SuperAdminCommentPageItemApiService.class);
        apiService.getItems().enqueue(new Callback<List<CommentPageItemModel>>() {
            @Override
            public void onResponse(Call<List<CommentPageItemModel>> call, Response<List<CommentPageItemModel>> response) {
                // Retrofit on Android runs these callbacks on the main thread, so the views can be
                // touched here. An empty but non-null list still gets an adapter, which leaves an
                // empty dialog and shows no toast.
                if (response.isSuccessful() && response.body() != null) {
                    recyclerView.setAdapter(new SuperAdminCommentPageAdapter(response.body(), context));
                } else {
                    Toast.makeText(context, "No comments found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<CommentPageItemModel>> call, Throwable t) {
                Toast.makeText(context, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
