/*
 * Adapts an RxJava Subscriber to one callback. onNext reports success with the value, onError
 * turns any Throwable into a NetworkException and reports failure with a null value, and
 * completion is ignored. A stream emitting several values triggers the callback once per value.
 */
package com.ce.applock.network.rx;

import com.ce.applock.network.error.NetworkException;

import java.io.IOException;

import rx.Subscriber;

/**
 * Hands a request's outcome to one callback: the value on success, else the failure as a
 * NetworkException.
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    public abstract void onRequestCompleted(boolean successful, T response, NetworkException e);

    @Override
    public void onNext(T t) {
        onRequestCompleted(true, t, null);
    }

    @Override
    public void onError(Throwable e) {
        NetworkException networkException;
        // NetworkExceptions thrown earlier in the chain, such as the HTTP and server errors raised
        // in AppRepository's map, pass through unchanged.
        if (e instanceof NetworkException) {
            networkException = (NetworkException) e;
        } else if (e instanceof IOException) {
            networkException = NetworkException.networkError((IOException) e);
        } else {
            networkException = NetworkException.unexpectedError(e);
        }
        onRequestCompleted(false, null, networkException);
    }

    @Override
    public void onCompleted() {
    }
}
