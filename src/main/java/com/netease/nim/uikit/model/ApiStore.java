/*
 * Builds a Retrofit service whose methods can return RxJava 2 types and whose bodies Gson
 * converts.
 */
package com.netease.nim.uikit.model;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the company's server.
 */
public class ApiStore {
    /**
     * The company's server; by default the stand-in server on this machine.
     */
    public static String BASE_URL = "http://localhost:8808/";

    public static <T> T createApi(Class<T> service) {
        // A new Retrofit is built on every call and reads BASE_URL at that moment, so a changed
        // URL affects only services created afterwards; Retrofit requires the URL to end with "/".
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
