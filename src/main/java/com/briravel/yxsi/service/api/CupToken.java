/*
 * Retrofit endpoints under Cup/ that each post a request body with a version query and emit raw
 * text: token open, list and close, plus a QR number request.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CupToken {
    @POST("Cup/OpenToken")
    Observable<String> openToken(@Query("version") String version, @Body RequestBody body);

    @POST("Cup/TokenList")
    Observable<String> tokenList(@Query("version") String version, @Body RequestBody body);

    @POST("Cup/CloseToken")
    Observable<String> closeToken(@Query("version") String version, @Body RequestBody body);

    /**
     * Named payQrCode but posts to C2BApplyQrNo.
     */
    @POST("Cup/C2BApplyQrNo")
    Observable<String> payQrCode(@Query("version") String version, @Body RequestBody body);
}
