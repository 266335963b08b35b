/*
 * Retrofit call that POSTs a request body to user/photos, with version as a query parameter, and
 * emits the raw response as one String.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 要下载的图片
 */
public interface UserPhotos {
    @POST("user/photos")
    Observable<String> fetch(@Query("version") String version, @Body RequestBody requestBody);
}
