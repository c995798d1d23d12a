package com.ce.applock.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

/**
 * Builds the Retrofit services: OkHttp with the given interceptor, Gson reading only exposed fields,
 * and RxJava calls made off the main thread.
 */
public class ServiceGenerator {

    /**
     * The Retrofit of the service built last; NetworkException converts error bodies with it.
     */
    private static Retrofit retrofit;

    /**
     * With nullable true, null fields are written to request bodies too.
     */
    public static <S> S createService(String baseUrl, Class<S> serviceClass, Interceptor interceptor,
            boolean nullable) {
        // Fields without @Expose are skipped both when reading replies and when writing request
        // bodies.
        GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
        if (nullable) {
            gsonBuilder.serializeNulls();
        }
        Gson gson = gsonBuilder.create();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // Retrofit rejects a baseUrl that does not end in a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        return retrofit.create(serviceClass);
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }
}
