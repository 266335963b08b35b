/*
 * Retrofit POST to commo/app/index with no body; version, appid, timestamp, signmethod and
 * signature all travel as query parameters, and the raw text comes back.
 */
package com.briravel.yxsi.service.api;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CommoAppIndex {
    @POST("commo/app/index")
    Observable<String> index(
            @Query("version") String version,
            @Query("appid") String appid,
            @Query("timestamp") String timestamp,
            @Query("signmethod") String signmethod,
            @Query("signature") String signature);
}
