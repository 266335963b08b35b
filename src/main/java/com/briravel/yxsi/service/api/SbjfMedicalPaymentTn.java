/*
 * Retrofit call that POSTs a request body to sbjf/paymentcx, with version as a query parameter,
 * and emits the unparsed response body as a String.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 医疗缴费申请
 */
public interface SbjfMedicalPaymentTn {
    @POST("sbjf/paymentcx")
    Observable<String> payment(@Query("version") String version,@Body RequestBody requestBody);
}
