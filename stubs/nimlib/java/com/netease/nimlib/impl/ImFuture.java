// Stand-in for the NetEase IM SDK: a finished IM request; its callback is called on the main thread.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class ImFuture<T> implements AbortableFuture<T> {
    private final int code;
    private final T result;

    /** @param code 200 for success, else the failure code */
    public ImFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        ImClient.post(new Runnable() {
            @Override
            public void run() {
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }

    @Override
    public boolean abort() {
        return false;
    }
}
