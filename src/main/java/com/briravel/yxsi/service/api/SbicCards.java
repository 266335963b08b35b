/*
 * Retrofit POST to sbic/cards with a version query and request body; emits raw text.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SbicCards {
    @POST("sbic/cards")
    Observable<String> cards(@Query("version") String version, @Body RequestBody body);
}
