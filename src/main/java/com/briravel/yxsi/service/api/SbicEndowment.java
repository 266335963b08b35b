/*
 * Retrofit POST to sbic/endowment with a version query and request body; emits the raw response
 * text.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 个人账户信息接口
 */
public interface SbicEndowment {
    @POST("sbic/endowment")
    Observable<String> info(@Query("version") String version, @Body RequestBody body);
}
