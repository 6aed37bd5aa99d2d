package com.netease.nim.uikit.tryine.net;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Posts form parameters through OkGo and parses the reply with fastjson into the class the caller
 * names. The listener hears back on the main thread; the reply's code is left to the caller.
 */
public class HttpLoader {
    private static HttpLoader instance;

    public static synchronized HttpLoader getInstance() {
        if (instance == null) {
            instance = new HttpLoader();
        }
        return instance;
    }

    public void post(String url, HttpParams params, final Class<?> clazz, final DisposeDataListener listener) {
        OkGo.<String>post(url).params(params.getParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Object result;
                try {
                    result = JSON.parseObject(response.body(), clazz);
                } catch (Exception e) {
                    // A reply that is not the expected JSON counts as a failed request.
                    listener.onFailure(e);
                    return;
                }
                listener.onSuccess(result);
            }

            @Override
            public void onError(Response<String> response) {
                listener.onFailure(response.getException());
            }
        });
    }
}
