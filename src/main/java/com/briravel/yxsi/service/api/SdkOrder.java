/*
 * Retrofit call with no fixed path whose full target comes from the url argument; it emits the raw
 * response.
 */
package com.briravel.yxsi.service.api;

import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 获取订单号
 */
public interface SdkOrder {
    @POST("")
    Observable<String> order(@Url String url);
}
