// A small working replacement for xUtils' RequestParams, written for this app: the form fields of a
// POST, sent URL-encoded as application/x-www-form-urlencoded.
package com.lidroid.xutils.http;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class RequestParams {

    private final FormBody.Builder form = new FormBody.Builder();

    public void addBodyParameter(String name, String value) {
        form.add(name, value);
    }

    public RequestBody getRequestBody() {
        return form.build();
    }
}
