package com.briravel.yxsi.service;

/**
 * A failed processing step, carrying the code and the text to show.
 */
public class ProcessException extends RuntimeException {

    private final int code;

    public ProcessException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
