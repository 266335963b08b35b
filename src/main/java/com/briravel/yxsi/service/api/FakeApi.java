/*
 * Retrofit POST to a fixed path that carries its own query string, adding the argument as a "data"
 * parameter.
 */
package com.briravel.yxsi.service.api;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface FakeApi {
    @POST("jeecg/appInterfaceCtrl.do?load&method=/user/fetch")
    Observable<String> fake(@Query("data") String login);
}
