/*
 * Retrofit interface for the pay/SDKPay endpoint, sending version as a query parameter and
 * returning the raw response as a String.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SbjfSbPay {
    /**
     * init and getSystemOrder hit the same path with the same parameters, so only the body the
     * caller builds tells the server which step is meant.
     */
    @POST("pay/SDKPay")
    Observable<String> init(@Query("version") String version, @Body RequestBody requestBody);



    @POST("pay/SDKPay")
    Observable<String> getSystemOrder(@Query("version") String version, @Body RequestBody requestBody);


}
