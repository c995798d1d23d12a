package com.ce.applock.network.repositories;

import com.ce.applock.model.SuggestedAppModel;
import com.ce.applock.network.ServiceGenerator;
import com.ce.applock.network.VdNetwork;
import com.ce.applock.network.error.NetworkException;
import com.ce.applock.network.response.SuggestedAppResponse;

import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Requests of the app's API, delivered on the main thread.
 */
public class AppRepository {

    /**
     * The list of suggested apps; a non-2xx reply fails with an HTTP NetworkException, a body that
     * holds an error with a server one.
     */
    public Observable<List<SuggestedAppModel>> getSuggestedApp() {
        // Only delivery moves to the main thread. The request and the mapping below run on the io
        // thread.
        return VdNetwork.getVdApi().getSuggestedApp()
                .map(new Func1<Response<SuggestedAppResponse>, List<SuggestedAppModel>>() {
                    @Override
                    public List<SuggestedAppModel> call(Response<SuggestedAppResponse> response) {
                        // An exception thrown here reaches the subscriber's onError rather than
                        // crashing.
                        if (!response.isSuccessful()) {
                            throw NetworkException.httpError(response.raw().request().url().toString(), response,
                                    ServiceGenerator.getRetrofit());
                        }
                        SuggestedAppResponse body = response.body();
                        if (body != null && body.hasError()) {
                            throw NetworkException.serverError(body);
                        }
                        // An empty 2xx body yields null rather than an error, so subscribers must
                        // handle a null list.
                        return body == null ? null : body.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
