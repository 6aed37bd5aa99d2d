/*
 * Stand-in for OkGo (com.lzy.okgo.request.base.Request): url, tag and parameters of one request;
 * execute() enqueues it on the OkHttpClient and posts the outcome to the callback on the main
 * thread.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    /** Parameters in the order they were added; a key may carry several values. */
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** isReplace (default true): replace the key's earlier values instead of adding to them. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        List<String> values = params.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map, boolean... isReplace) {
        for (Map.Entry<String, String> e : map.entrySet()) {
            params(e.getKey(), e.getValue(), isReplace);
        }
        return (R) this;
    }

    /** The OkHttp request for this url and these parameters. */
    protected abstract okhttp3.Request generateRequest();

    /** Runs the request on OkHttp's threads; the callback is called on the main thread. */
    public void execute(final Callback<T> callback) {
        final okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(-1, e));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(-1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    T body = callback.convertResponse(raw);
                    if (raw.isSuccessful()) {
                        deliver(callback, Response.success(raw.code(), body));
                    } else {
                        deliver(callback, Response.<T>error(raw.code(),
                                new IOException("HTTP " + raw.code() + " " + raw.message())));
                    }
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(raw.code(), t));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
