/*
 * Retrofit call that POSTs a request body to sbjf/freecx, with version in the query string, and
 * emits the raw response as one String for the caller to parse.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 *根据身份证号码查询要补缴的人 计算需补缴的金额及金额明细
 sbjf/freecx
 */

public interface SbjfMedicalQfQuery {
    @POST("sbjf/freecx")
    Observable<String> query(@Query("version") String version, @Body RequestBody requestBody);
}
