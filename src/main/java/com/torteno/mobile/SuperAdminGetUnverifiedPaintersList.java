/*
 * Shows a super admin the unverified painters fetched from the server as a vertical list. onCreate
 * sets up the layout, the window insets and the RecyclerView, then calls fetchItems. fetchItems
 * runs the request asynchronously and, when the response is usable, passes its body to a new
 * SuperAdminGetUnverifiedPaintersListItemAdapter. A system back press only shows a toast. The way
 * off this screen is the on-screen back button, which opens SuperAdminDashboard and finishes this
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

public class SuperAdminGetUnverifiedPaintersList extends AppCompatActivity {
    RecyclerView recyclerView;
    List<SuperAdminGetUnverifiedPaintersListModel> itemList = new ArrayList<>();
    SuperAdminGetUnverifiedPaintersListItemAdapter adapter;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets light mode for the whole app process, not just for this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_super_admin_get_unverified_painters_list);
        // EdgeToEdge lets content draw behind the status and navigation bars, so the root view is
        // padded by the system bar insets to keep its content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.painterslist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // An enabled callback consumes system back presses, so the back gesture shows the toast
        // and never pops this activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(SuperAdminGetUnverifiedPaintersList.this, "Back button disabled on this screen", Toast.LENGTH_SHORT).show();
            }
        });
        // The request starts before the list has an adapter, so the RecyclerView stays empty until
        // the response arrives.
        fetchItems();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuperAdminGetUnverifiedPaintersList.this, SuperAdminDashboard.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Runs the request in the background; Retrofit on Android delivers the callback on the main
     * thread, so the views are updated directly inside it.
     */
    private void fetchItems() {
        SuperAdminGetUnverifiedPaintersListApiService apiService = ChatUsersApiClient.getClient().create(SuperAdminGetUnverifiedPaintersListApiService.class);
        Call<List<SuperAdminGetUnverifiedPaintersListModel>> call = apiService.getItems();

        call.enqueue(new Callback<List<SuperAdminGetUnverifiedPaintersListModel>>() {
            @Override
            public void onResponse(Call<List<SuperAdminGetUnverifiedPaintersListModel>> call, Response<List<SuperAdminGetUnverifiedPaintersListModel>> response) {
                // A successful but empty list still builds an adapter with zero rows and shows no
                // toast; the toast covers only error status codes or a null body.
                if (response.isSuccessful() && response.body() != null) {
                    // Replaces the initial empty list with the response body, and the adapter is
                    // given this same list reference.
                    itemList = response.body();
                    Log.d("Painters_RESPONSE", "Count: " + itemList.size());

                    adapter = new SuperAdminGetUnverifiedPaintersListItemAdapter(itemList, SuperAdminGetUnverifiedPaintersList.this);
                    recyclerView.setAdapter(adapter);
                } else {
                    Toast.makeText(SuperAdminGetUnverifiedPaintersList.this, "No Painters found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<SuperAdminGetUnverifiedPaintersListModel>> call, Throwable t) {
                Toast.makeText(SuperAdminGetUnverifiedPaintersList.this, "Failed to fetch Painters", Toast.LENGTH_SHORT).show();
                // String.valueOf turns a null message into the text "null" so the log call always
                // gets a string.
                Log.e("API_ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Calls the superclass, which routes the press to the back dispatcher, so the toast callback
     * registered in onCreate still handles it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
