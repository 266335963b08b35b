/*
 * Retrofit POST with no body to a URL the caller builds; emits raw text.
 */
package com.briravel.yxsi.service.api;

import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 根据账号获取个人识别卡接口
 */
public interface SbicAcomaApi {
    @POST("")
    Observable<String> acoma(@Url String url);
}
