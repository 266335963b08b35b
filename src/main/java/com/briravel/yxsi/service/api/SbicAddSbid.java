/*
 * Retrofit POST to sbic/add/sbid with a version query and request body; emits raw response text.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SbicAddSbid {
    @POST("sbic/add/sbid")
    Observable<String> add(@Query("version") String version, @Body RequestBody body);
}
