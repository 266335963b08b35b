/*
 * Retrofit POST to order/query that sends a request body plus version, appid, timestamp,
 * signmethod and signature query parameters, emitting the raw response text unparsed.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 微信，支付宝，云闪付订单查询
 */
public interface OrderQuery {
    @POST("order/query")
    Observable<String> query(
            @Query("version") String version,
            @Query("appid") String appid,
            @Query("timestamp") String timestamp,
            @Query("signmethod") String signmethod,
            @Query("signature") String signature,
            @Body RequestBody body);
}
