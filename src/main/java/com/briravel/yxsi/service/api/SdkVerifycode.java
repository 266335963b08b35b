/*
 * Retrofit POST whose full address comes from the url argument and whose body is sent as given;
 * the response arrives as an unparsed String.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 获取验证码
 */
public interface SdkVerifycode {
    @POST("")
    Observable<String> verifycode(@Url String url,@Body RequestBody requestBody);
}
