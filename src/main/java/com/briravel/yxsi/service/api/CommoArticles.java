/*
 * Retrofit POST to commo/articles that sends a request body plus version, appid, timestamp,
 * signmethod and signature query parameters, emitting the raw response text unparsed.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 独立接口-商品信息内容列表
 */
public interface CommoArticles {
    @POST("commo/articles")
    Observable<String> articles(
            @Query("version") String version,
            @Query("appid") String appid,
            @Query("timestamp") String timestamp,
            @Query("signmethod") String signmethod,
            @Query("signature") String signature,
            @Body RequestBody body);
}
