/*
 * Subscriber base whose onCompleted does nothing and whose onError only prints the stack trace;
 * subclasses supply onNext.
 */
package com.melvetix.network;

import rx.Subscriber;

public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
