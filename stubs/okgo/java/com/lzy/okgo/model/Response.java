/*
 * Stand-in for OkGo (com.lzy.okgo.model.Response): the outcome handed to a callback, with the
 * converted body, the HTTP code and the exception of a failed request.
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private final int code;
    private final T body;
    private final Throwable exception;

    private Response(int code, T body, Throwable exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(int code, T body) {
        return new Response<>(code, body, null);
    }

    public static <T> Response<T> error(int code, Throwable exception) {
        return new Response<>(code, null, exception);
    }

    public T body() {
        return body;
    }

    /** HTTP status code, or -1 when no reply came. */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
