/*
 * Declares three no-argument callbacks named onStart, onNext and onError.
 */
package com.briravel.yxsi.action;

public interface Callback {
    public void onStart();
    public void onNext();
    public void onError();
}
