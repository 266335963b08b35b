/*
 * Retrofit POST to user/restpasv with a version query and request body; emits the raw response
 * text.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 修改密码(忘记密码)
 */
public interface ForgetPassword {
    @POST("user/restpasv")
    Observable<String> update(@Query("version") String version, @Body RequestBody body);
}
