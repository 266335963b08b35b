/*
 * Generic Retrofit POST of any request body to a URL the caller supplies; emits raw text.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface CommonPostApi {
    @POST("")
    Observable<String> post(@Url String url, @Body RequestBody body);
}
