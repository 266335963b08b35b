/*
 * Retrofit call that POSTs a request body to sbjf/freecxbd, with version in the query string, and
 * emits the raw response as one String for the caller to parse.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 身份证查询要补缴的个人（单个）
 * sbjf/freecxbd
 */
public interface SbjfMedicalQfPersonQuery {
    @POST("sbjf/freecxbd")
    Observable<String> query(@Query("version") String version, @Body RequestBody requestBody);
}
