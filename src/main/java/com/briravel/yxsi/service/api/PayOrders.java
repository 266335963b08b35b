/*
 * Retrofit endpoints under Order/ for listing orders, fetching one and paying; each posts a
 * request body with a version query and emits raw text.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PayOrders {
    @POST("Order/List")
    Observable<String> orders(@Query("version") String version, @Body RequestBody body);

    @POST("Order/Info")
    Observable<String> info(@Query("version") String version, @Body RequestBody body);

    @POST("Order/Payment")
    Observable<String> payment(@Query("version") String version, @Body RequestBody body);
}
