/*
 * Retrofit POST to sbjf/paymentxnb with a version query and a request body; emits the raw response
 * text unparsed.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 申请养老金发放微信，支付宝支付
 */
public interface SbjfEndowmntPaymentTn {
    @POST("sbjf/paymentxnb")
    Observable<String> payment(@Query("version") String version, @Body RequestBody body);
}
