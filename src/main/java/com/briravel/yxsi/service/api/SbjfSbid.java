/*
 * Retrofit call that POSTs a request body to sbjf/sbid, with version as a query parameter, and
 * emits the raw response text as one String.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 查询社保号 sbjf/sbid
 */
public interface SbjfSbid {
    @POST("sbjf/sbid")
    Observable<String> getSbids(@Query("version") String version, @Body RequestBody requestBody);
}
