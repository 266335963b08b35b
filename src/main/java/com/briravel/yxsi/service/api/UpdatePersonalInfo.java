/*
 * Retrofit call that POSTs a request body to user/info, with version as a query parameter, and
 * emits the raw response as a String for the caller to parse.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 要修改的信息
 */
public interface UpdatePersonalInfo {

    @POST("user/info")
    Observable<String> update(@Query("version") String version, @Body RequestBody requestBody);

}
