/*
 * Base RxJava subscriber for API calls: onCompleted does nothing, and the Throwable form of
 * onError converts the error and forwards it to the abstract ApiException form, which is the only
 * error hook subclasses implement.
 */
package com.briravel.yxsi.service;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.text.ParseException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Turns every error into an ApiException and hands it to onError(ApiException).
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onError(toApiException(e));
    }

    protected abstract void onError(ApiException e);

    /**
     * The checks run top to bottom and the first match wins, so an error that is already an
     * ApiException keeps its code and text instead of being wrapped again.
     */
    private static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof ProcessException) {
            return new ApiException(e, ((ProcessException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            return new ApiException(e, ApiException.HTTP_ERROR, "网络错误");
        } else if (e instanceof IOException) {
            return new ApiException(e, ApiException.NETWORK_ERROR, "网络错误");
        } else if (e instanceof JSONException || e instanceof JsonParseException || e instanceof ParseException) {
            return new ApiException(e, ApiException.PARSE_ERROR, "解析错误");
        } else {
            // Falls back to toString when the message is null, for example for a bare
            // NullPointerException, so the display text is never null.
            return new ApiException(e, ApiException.UNKNOWN, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }
}
