// Stand-in for the NetEase IM SDK: an IM request, finished now or later by the client's worker; its callback is
// called on the main thread once both the result and the callback are there.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class ImFuture<T> implements AbortableFuture<T> {
    private boolean done;
    private int code;
    private T result;
    private RequestCallback<T> callback;

    /** A request still running. */
    ImFuture() {
    }

    /** A finished request. @param code 200 for success, else the failure code */
    public ImFuture(int code, T result) {
        finish(code, result);
    }

    synchronized void finish(int code, T result) {
        this.done = true;
        this.code = code;
        this.result = result;
        deliver();
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    private void deliver() {
        final RequestCallback<T> callback = this.callback;
        if (!done || callback == null) {
            return;
        }
        this.callback = null;
        final int code = this.code;
        final T result = this.result;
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
