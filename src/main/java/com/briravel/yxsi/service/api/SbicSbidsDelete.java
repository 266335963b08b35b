/*
 * Retrofit POST to sbic/delete/sbid that sends a request body plus version, appid, timestamp,
 * signmethod and signature query parameters, emitting raw text.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * sbic/delete/sbid
 * 删除识别卡
 */
public interface SbicSbidsDelete {
    /**
     * Callers invoke it by the name dekete.
     */
    @POST("sbic/delete/sbid")
    Observable<String> dekete(
            @Query("version") String version,
            @Query("appid") String appid,
            @Query("timestamp") String timestamp,
            @Query("signmethod") String signmethod,
            @Query("signature") String signature,
            @Body RequestBody body);
}
