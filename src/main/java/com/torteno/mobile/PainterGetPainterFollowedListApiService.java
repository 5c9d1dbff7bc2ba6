package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * GET request listing the painters that a painter follows, keyed by the "painterid" query
 * parameter; the rows are those of mobiles/getpainter.
 */
public interface PainterGetPainterFollowedListApiService {
    @GET("mobiles/getpainterpainterfollowed")
    Call<List<CustomerGetPainterListModel>> getItems(@Query("painterid") String painterId);
}
