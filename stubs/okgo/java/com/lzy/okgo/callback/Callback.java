/*
 * Stand-in for OkGo (com.lzy.okgo.callback.Callback): turns the raw reply into T (on OkHttp's
 * thread) and receives the outcome (on the main thread).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
