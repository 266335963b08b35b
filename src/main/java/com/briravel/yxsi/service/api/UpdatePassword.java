/*
 * Retrofit call that POSTs a request body to user/update/pasv, with version as a query parameter,
 * and emits the raw response text as a String.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 修改密码
 */
public interface UpdatePassword {
    @POST("user/update/pasv")
    Observable<String> update(@Query("version") String version, @Body RequestBody requestBody);
}
