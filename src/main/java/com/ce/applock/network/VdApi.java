/*
 * Declares the Retrofit endpoint for the suggested-app list, returned as an Observable of the full
 * HTTP Response.
 */
package com.ce.applock.network;

import com.ce.applock.network.response.SuggestedAppResponse;

import retrofit2.Response;
import retrofit2.http.GET;

import rx.Observable;

/**
 * Define all api
 */
public interface VdApi {

    String SERVER_API = "https://www.dropbox.com";

    @GET("s/j2i0crsyg2bku1f/tools_ceal.txt?dl=1")
    Observable<Response<SuggestedAppResponse>> getSuggestedApp();

}
