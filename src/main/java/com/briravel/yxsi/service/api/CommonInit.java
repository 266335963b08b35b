/*
 * Retrofit POST to app/startup with a version query and a request body, emitting the raw response
 * text.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 客户端启动初始化接口
 */
public interface CommonInit {
    @POST("app/startup")
    Observable<String> init(@Query("version") String version, @Body RequestBody body);
}
