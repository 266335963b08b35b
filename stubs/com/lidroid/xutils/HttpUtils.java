// A small working replacement for xUtils' HttpUtils, written for this app: sends a form with okhttp3
// off the main thread and reports the answer to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int connectTimeout;
    private int soTimeout;
    private OkHttpClient client;

    public HttpUtils(int connTimeout) {
        connectTimeout = connTimeout;
        soTimeout = connTimeout;
    }

    public void configTimeout(int timeout) {
        connectTimeout = timeout;
        client = null;
    }

    public void configSoTimeout(int timeout) {
        soTimeout = timeout;
        client = null;
    }

    public void configCurrentHttpCacheExpiry(long curHttpCacheExpiry) {
        // Only POST is sent here, and POST answers are never cached, so there is nothing to keep.
    }

    /**
     * Only onSuccess and onFailure are ever called. xUtils also calls the callback's onStart
     * before sending and onLoading while data arrives, and this stub never does.
     */
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   final RequestCallBack<T> callBack) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(soTimeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        Request request = new Request.Builder()
                .url(url)
                .method(method.name(), params.getRequestBody())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    fail(callBack, new HttpException(response.code() + " " + response.message()));
                    return;
                }
                final T body;
                try {
                    @SuppressWarnings("unchecked")
                    T text = (T) response.body().string();
                    body = text;
                } catch (IOException e) {
                    fail(callBack, new HttpException(e));
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(new ResponseInfo<T>(body));
                    }
                });
            }
        });
        return new HttpHandler<T>();
    }

    private <T> void fail(final RequestCallBack<T> callBack, final HttpException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, error.getMessage());
            }
        });
    }
}
