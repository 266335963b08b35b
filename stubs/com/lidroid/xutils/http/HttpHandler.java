// A small working replacement for xUtils' HttpHandler, written for this app: the handle HttpUtils.send
// returns for a request in flight (the app only keeps it).
package com.lidroid.xutils.http;

public class HttpHandler<T> {
}
