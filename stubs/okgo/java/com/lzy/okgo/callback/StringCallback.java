/*
 * Stand-in for OkGo (com.lzy.okgo.callback.StringCallback): a callback whose body is the reply
 * text; errors are ignored unless onError is overridden.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }

    @Override
    public void onError(Response<String> response) {
    }
}
