/*
 * Wraps one lazily created xUtils HttpUtils that every static call shares. The constructor sets
 * connect and socket timeouts to 20 seconds and caches each response for 5 seconds, so a repeat of
 * the same request within that window can be answered from cache. requestData sends POSTs through
 * it, and setHttpUtils replaces it for all later callers.
 */
package com.briravel.yxsi.util;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 网络请求
 *
 */

public class HelpForNet {

    public static final int CONN_TIMEOUT = 20000;

    /**
     * Copied from CONN_TIMEOUT and used for the HttpUtils constructor as well as both timeout
     * settings, all in milliseconds.
     */
    private int timeout = CONN_TIMEOUT;
    private HttpUtils httpUtils;

    private long currRequestExpiry = 5000L;

    private static HelpForNet instance;

    private HelpForNet() {
        httpUtils = new HttpUtils(timeout);
        httpUtils.configTimeout(timeout);
        httpUtils.configSoTimeout(timeout);
        // 把上次请求的结果缓存5秒
        httpUtils.configCurrentHttpCacheExpiry(currRequestExpiry);
    }

    /**
     * The null check is repeated inside the lock so two threads that both saw null do not each
     * create an instance.
     */
    public static HelpForNet getInstance() {
        if (instance == null) {
            synchronized (HelpForNet.class) {
                if (instance == null) {
                    instance = new HelpForNet();
                }
            }
        }
        return instance;
    }


    /**
     * 发送请求
     *
     * @param url
     * @param params
     * @param callBack
     */
    public static HttpHandler<String> requestData(String url, RequestParams params,
                                                  RequestCallBack<String> callBack) {
        // Sends asynchronously and returns the handler, which the caller can keep to cancel the
        // request; results arrive through callBack.
        return getInstance().httpUtils.send(HttpRequest.HttpMethod.POST, url,
                params, callBack);
    }

    public static HttpUtils getHttpUtils() {
        return getInstance().httpUtils;
    }

    public static void setHttpUtils(HttpUtils httpUtils) {
        getInstance().httpUtils = httpUtils;
    }

}
