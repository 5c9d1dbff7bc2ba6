/*
 * Declares a Retrofit GET to mobiles/getpainter that returns the full painter list loaded by
 * SuperAdminGetPainterList.
 */
package com.torteno.mobile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SuperAdminGetPainterListApiInterface {
    @GET("mobiles/getpainter")
    Call<List<SuperAdminGetPainterListModel>> getItems();
}
