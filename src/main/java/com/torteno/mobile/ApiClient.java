package com.torteno.mobile;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one server setting: the system property server.url, by default http://127.0.0.1:8080/.
 * Every base URL, media folder and payment page of the app is built from BASE_URL.
 */
public class ApiClient {
    public static final String BASE_URL = System.getProperty("server.url", "http://127.0.0.1:8080/");
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
