package com.netease.nim.uikit.tryine.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form fields of a request, kept in the order they were put.
 */
public class HttpParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void put(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public Map<String, String> getParams() {
        return params;
    }
}
