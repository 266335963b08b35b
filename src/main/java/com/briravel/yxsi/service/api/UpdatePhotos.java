/*
 * Retrofit multipart upload to user/update/photos that sends a text part named data plus one file
 * part, with version in the query string.
 */
package com.briravel.yxsi.service.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 上传图片
 */
public interface UpdatePhotos {
    @Multipart
    @POST("user/update/photos")
    Call<String> upload(@Query("version") String version, @Part("data") String body, @Part("photos\"; filename=\"upload.jpg") RequestBody file); //请求类型为 multipart/form-data
}
