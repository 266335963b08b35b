/*
 * Retrofit call that POSTs a request body to user/login, with version as a query parameter, and
 * emits the raw response text as a String.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 登录
 */
public interface UserLogin {
    @POST("user/login")
    Observable<String> login(@Query("version") String version, @Body RequestBody requestBody);
}
