/*
 * A single lazily created instance posts the form fields of HttpParams through OkGo and parses the
 * reply body with fastjson into the given class. It calls the listener's onSuccess with the parsed
 * object, or onFailure with the reason.
 */
package com.welvatro.devlibrary.net;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 网络请求: 通过 OkGo 以表单提交参数, 把返回的 JSON 解析为指定的类, 回调在主线程。
 */
public class HttpLoader {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile HttpLoader instance;

    private HttpLoader() {
    }

    public static HttpLoader getInstance() {
        if (instance == null) {
            synchronized (HttpLoader.class) {
                if (instance == null) {
                    instance = new HttpLoader();
                }
            }
        }
        return instance;
    }

    public void post(String url, HttpParams params, final Class<?> clazz, final HttpListener listener) {
        // tag(this) tags every request with the loader, so OkGo can cancel them all through that
        // tag.
        OkGo.<String>post(url)
                .tag(this)
                .params(params.getParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Object parsed;
                        try {
                            parsed = JSON.parseObject(response.body(), clazz);
                        } catch (Exception e) {
                            listener.onFailure(e);
                            return;
                        }
                        // fastjson returns null for an empty or "null" body. That case is reported
                        // as a failure with a string reason instead of a parsed object.
                        if (parsed == null) {
                            listener.onFailure("empty response");
                            return;
                        }
                        listener.onSuccess(parsed);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Throwable e = response.getException();
                        // The reason is the exception when OkGo has one, otherwise a string such
                        // as "http 500" built from the status code. onFailure therefore receives
                        // either a Throwable or a String.
                        listener.onFailure(e != null ? e : "http " + response.code());
                    }
                });
    }
}
