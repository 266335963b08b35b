/*
 * Retrofit POST with an empty path, so the url argument gives the whole address; the response is
 * emitted as a String.
 */
package com.briravel.yxsi.service.api;

import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface SdkTn {
    @POST("")
    Observable<String>tn(@Url String url);
}
