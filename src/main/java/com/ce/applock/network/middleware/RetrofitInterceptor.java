/*
 * Copies each outgoing request with its Accept header set to application/json. header() replaces
 * any earlier Accept value instead of adding another.
 */
package com.ce.applock.network.middleware;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the API for JSON on every request.
 */
public class RetrofitInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
