package com.torteno.mobile;

import android.content.SharedPreferences;

import java.util.List;

import retrofit2.Call;

/**
 * The painters the signed-in painter follows (painter_data/painterid), on the painter list's screen
 * with its search box and rows.
 */
public class PainterGetPainterFollowedList extends PainterGetPainterList {
    {
        layout = R.layout.activity_painter_get_painter_followed_list;
    }

    @Override
    Call<List<CustomerGetPainterListModel>> painters() {
        SharedPreferences sharedPref = getSharedPreferences("painter_data", MODE_PRIVATE);
        return ChatUsersApiClient.getClient().create(PainterGetPainterFollowedListApiService.class)
                .getItems(sharedPref.getString("painterid", "defaultValue"));
    }
}
