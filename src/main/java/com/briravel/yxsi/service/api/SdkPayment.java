/*
 * Retrofit POST whose address is supplied entirely by the url argument at call time; the body goes
 * unchanged and the response arrives as a raw String.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 缴费申请
 */
public interface SdkPayment {
    @POST("")
    Observable<String>payment(@Url String url,@Body RequestBody requestBody);
}
