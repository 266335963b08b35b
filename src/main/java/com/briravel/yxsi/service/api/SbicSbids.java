/*
 * Retrofit POST sending a version query and a request body; emits the raw response text unparsed.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * sbic/sbids
 * 获取识别卡列表
 */
public interface SbicSbids {
    @POST("sbic/sbids")
    Observable<String> sbids(@Query("version") String version, @Body RequestBody body);
}
