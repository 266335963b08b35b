/*
 * Retrofit multipart POST to a caller-supplied URL, sending two text parts and one file part.
 */
package com.melvetix.network.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface UpdatePhotos {

    /**
     * The quotes inside the photos part name insert a filename into the part header, so the server
     * receives the file as upload.jpg.
     */
    @Multipart
    @POST("")
    Call<String> upload(
            @Url String url ,
            @Part("method") String method,
            @Part("data") String data,
            @Part("photos\"; filename=\"upload.jpg")RequestBody photos);
}
