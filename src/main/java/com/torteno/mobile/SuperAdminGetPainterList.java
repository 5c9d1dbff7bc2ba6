/*
 * Shows the painter list to the admin. onCreate sets up the layout, insets and a vertical
 * RecyclerView, and intercepts the system back action. It then calls fetchItems, which loads the
 * painters asynchronously and sets a new SuperAdminGetPainterListAdapter only when a response body
 * arrives. The on-screen back button leaves by opening SuperAdminDashboard and finishing this
 * activity.
 */
package com.torteno.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuperAdminGetPainterList extends AppCompatActivity {

    private ImageButton backButton;
    /**
     * Stays empty of rows until fetchItems sets an adapter on it.
     */
    RecyclerView recyclerView;
    /**
     * Starts as an empty list and is replaced, not filled, by the list in the response body.
     */
    List<SuperAdminGetPainterListModel> itemList = new ArrayList<>();
    SuperAdminGetPainterListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The night-mode setting applies to the whole process, so this forces the light theme for
        // every screen, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_super_admin_get_painter_list);
        // Edge-to-edge drawing puts content under the status and navigation bars, so the root view
        // is padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.painterslist);

        // The layout manager is set now, but rows appear only after the response callback sets an
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Disable physical back button
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The callback is enabled from creation, so every system back press shows this
                // toast instead of closing the screen.
                Toast.makeText(SuperAdminGetPainterList.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });

        // The call is asynchronous and returns at once. The screen stays empty until onResponse
        // runs on the main thread.
        fetchItems();

        // Screen back button returns to the dashboard
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(SuperAdminGetPainterList.this, SuperAdminDashboard.class);
                startActivity(intent);
                // Finishing removes this screen, so back from the dashboard does not return here.
                finish();
            }
        });
    }

    private void fetchItems() {
        SuperAdminGetPainterListApiInterface apiService = ChatUsersApiClient.getClient().create(SuperAdminGetPainterListApiInterface.class);
        Call<List<SuperAdminGetPainterListModel>> call = apiService.getItems();
        call.enqueue(new Callback<List<SuperAdminGetPainterListModel>>() {
            @Override
            public void onResponse(Call<List<SuperAdminGetPainterListModel>> call,
                                   Response<List<SuperAdminGetPainterListModel>> response) {
                // A non-2xx status or a null body ends in the toast below. A successful empty list
                // still sets an adapter with zero rows and shows no toast.
                if (response.isSuccessful() && response.body() != null) {
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());


                    // A new adapter is built from the response list each time the callback runs.
                    adapter = new SuperAdminGetPainterListAdapter(itemList,SuperAdminGetPainterList.this);  // Pass item list to the adapter
                    recyclerView.setAdapter(adapter);  // Set the adapter to the RecyclerView

                } else {
                    Toast.makeText(SuperAdminGetPainterList.this, "No Painters found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<SuperAdminGetPainterListModel>> call, Throwable t) {
                // Runs on network or conversion failures, when no HTTP response was read. The list
                // keeps whatever it showed before.
                Toast.makeText(SuperAdminGetPainterList.this, "Failed to fetch Painters", Toast.LENGTH_SHORT).show();
                Log.e("API_ERROR", "Failed to fetch Painters", t);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default behaviour routes through the back-press dispatcher, so the callback
        // registered in onCreate still handles the press.
        super.onBackPressed();
    }
}
