/*
 * Retrofit endpoints that post a request body plus a version query to open, list and close tokens,
 * each emitting the raw response text.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface BindCard {
    @POST("BindCard/OpenToken")
    Observable<String> openToken(@Query("version") String version, @Body RequestBody body);

    @POST("BindCard/TokenList")
    Observable<String> tokenList(@Query("version") String version, @Body RequestBody body);

    /**
     * Its path starts with BindToken, not BindCard.
     */
    @POST("BindToken/CloseToken")
    Observable<String> closeToken(@Query("version") String version, @Body RequestBody body);
}
