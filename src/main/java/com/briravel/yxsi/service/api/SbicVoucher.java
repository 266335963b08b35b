/*
 * Retrofit POST with no body to a URL the caller supplies; emits raw text.
 */
package com.briravel.yxsi.service.api;

import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface SbicVoucher {
    @POST("")
    Observable<String> voucher(@Url String url);
}
