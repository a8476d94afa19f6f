package com.android.xutils.http;

import retrofit2.Retrofit;

/**
 * One Retrofit for the retrofit models. No converter is added, so service methods return
 * ResponseBody.
 */
public class Retrofit2Utils {

    private static final String BASE_URL = "http://api.shop.example/api/";

    private static Retrofit2Utils instance;
    private final Retrofit retrofit;

    private Retrofit2Utils() {
        retrofit = new Retrofit.Builder().baseUrl(BASE_URL).build();
    }

    public static synchronized Retrofit2Utils getInstance() {
        if (instance == null) {
            instance = new Retrofit2Utils();
        }
        return instance;
    }

    public <T> T createRequest(Class<T> service) {
        return retrofit.create(service);
    }
}
