// A small working replacement for xUtils' HttpRequest, written for this app: names the HTTP method
// HttpUtils.send uses.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        POST
    }
}
