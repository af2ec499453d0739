// Stand-in for the OkGo HTTP library (com.lzy.okgo): the answer handed to the callbacks.
package com.lzy.okgo.model;

public class Response<T> {

    private T body;
    private int code;
    private Throwable exception;

    /** A converted body with its HTTP code (200 for a body read from the cache). */
    public static <T> Response<T> success(T body, int code) {
        Response<T> response = new Response<>();
        response.body = body;
        response.code = code;
        return response;
    }

    /** A failure: code is the HTTP code, or -1 when no answer came. */
    public static <T> Response<T> error(int code, Throwable exception) {
        Response<T> response = new Response<>();
        response.code = code;
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
