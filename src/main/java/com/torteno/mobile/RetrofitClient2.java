package com.torteno.mobile;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient2 {
    /**
     * Built on first use and reused. Unlike ProductDetail4, it uses a default, non-lenient Gson.
     */
    private static Retrofit retrofit = null;
    private static final String BASE_URL = ApiClient.BASE_URL;

    public static StateCapitalApiService getApiService() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create()) // Convert JSON responses into models
                    .build();
        }
        // Each call creates a new service proxy over the shared Retrofit instance.
        return retrofit.create(StateCapitalApiService.class);
    }
}
