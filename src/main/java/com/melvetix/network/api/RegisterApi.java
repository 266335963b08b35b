/*
 * Retrofit POST to a caller-supplied URL, returning an RxJava Observable<String>.
 */
package com.melvetix.network.api;

import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface RegisterApi {

    @POST("")
    Observable<String > register(@Url String url ) ;
}
