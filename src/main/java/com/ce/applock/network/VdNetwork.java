/*
 * Lazily builds and caches two VdApi clients for the same base URL, differing only in the final
 * flag passed to ServiceGenerator. Each getter creates its client on first call and returns that
 * instance afterwards.
 */
package com.ce.applock.network;

import com.ce.applock.network.middleware.RetrofitInterceptor;

/**
 * Hold instance of network
 */
public class VdNetwork {

    private static VdApi vdApi;
    private static VdApi vdApiNullable;

    public static VdApi getVdApi() {
        if (vdApi == null) {
            vdApi = ServiceGenerator.createService(getServerApi(), VdApi.class, new RetrofitInterceptor(), false);
        }
        return vdApi;
    }

    public static VdApi getVdApiNullable() {
        if (vdApiNullable == null) {
            vdApiNullable = ServiceGenerator.createService(getServerApi(), VdApi.class, new RetrofitInterceptor(), true);
        }
        return vdApiNullable;
    }

    /**
     * VdApi.SERVER_API, unless the system property applock.api.url points the app at another server.
     */
    private static String getServerApi() {
        // The URL is read only when a client is first built, so later property changes never reach
        // a cached client.
        return System.getProperty("applock.api.url", VdApi.SERVER_API);
    }
}
