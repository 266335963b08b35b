/*
 * Retrofit call that POSTs a caller-built request body to sbjf/freexnb, sends version as a query
 * parameter and emits the raw response text as one String.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 养老补缴明细查询
 * sbjf/freexnb
 */
public interface SbjfEndowmntQfQuery {
    @POST("sbjf/freexnb")
    Observable<String> query(@Query("version") String version, @Body RequestBody requestBody);
}
