/*
 * Retrofit call that POSTs a request body to user/register, with version as a query parameter, and
 * emits the raw response text as a String.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 注册
 */
public interface UserRegister {
    @POST("user/register")
    Observable<String> register(@Query("version") String version, @Body RequestBody requestBody);
}
