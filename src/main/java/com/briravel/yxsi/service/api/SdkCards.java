/*
 * Retrofit call that POSTs a request body to sdk/cardList, with version as a query parameter, and
 * emits the unparsed response body as a String.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取银行卡列表
 */
public interface SdkCards {
    @POST("sdk/cardList")
    Observable<String> cards(@Query("version") String version,@Body RequestBody requestBody);
}
