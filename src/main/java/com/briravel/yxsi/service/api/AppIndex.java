/*
 * Retrofit GET of app/index with a version query, emitting the raw body text.
 */
package com.briravel.yxsi.service.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AppIndex {
    @GET("app/index")
    Observable<String> fetch(@Query("version") String version);
}
