/*
 * Exception holding a numeric code and the text to display; codes 1000 to 1003 mark unknown,
 * parse, network and HTTP failures.
 */
package com.briravel.yxsi.service;

import com.briravel.yxsi.constant.ApiContant;

/**
 * An error as shown to the user: its text and code formatted with ApiContant.ERR_MSG.
 */
public class ApiException extends Exception {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    private final int code;
    private final String displayMessage;

    public ApiException(Throwable cause, int code) {
        // With PARSE_ERROR the fixed parse text is used; any other code takes the cause's own
        // message, so cause must not be null here.
        this(cause, code, code == PARSE_ERROR ? "解析错误" : cause.getMessage());
    }

    public ApiException(Throwable cause, int code, String displayMessage) {
        super(cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getDisplayMessage() {
        return String.format(ApiContant.ERR_MSG, displayMessage, code);
    }

    @Override
    public String getMessage() {
        // Returning the formatted text means any code that logs or shows getMessage gets the same
        // string as getDisplayMessage.
        return getDisplayMessage();
    }
}
