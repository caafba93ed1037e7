/*
 * Gives Rx subscribers an empty completion handler and an error handler that only logs, so a
 * failed request never calls onNext.
 */
package com.misavio.qiyun.vehicleowner.net.api;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber whose callers write only onNext. Errors are logged.
 */
public abstract class MySubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("MySubscriber", "request failed", e);
    }
}
